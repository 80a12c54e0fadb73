package app.gallery.adapters;

import android.view.View;

import app.media.DownloadFragment;

/**
 * Deletes one row. The position is fixed at bind time, and the adapter's callback must be a
 * DownloadFragment or the cast throws.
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
        ((DownloadFragment) adapter.callback).deleteFile(adapter.items.get(position).file.getAbsolutePath(), position);
    }
}
