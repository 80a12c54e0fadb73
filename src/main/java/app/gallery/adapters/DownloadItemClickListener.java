package app.gallery.adapters;

import android.view.View;

/**
 * Deletes one row through the adapter's callback. The position is fixed at bind time.
 */
public class DownloadItemClickListener implements View.OnClickListener {
    public final DownloadAdapter adapter;
    public final int position;

    public DownloadItemClickListener(DownloadAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        adapter.callback.deleteFile(adapter.items.get(position).file.getAbsolutePath(), position);
    }
}
