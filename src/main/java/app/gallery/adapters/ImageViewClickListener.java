/*
 * Launches ViewActivity from an ImageListAdapter row. The position is fixed when the listener is
 * made at bind time, but intentCode is read at click time, so a change to it after binding still
 * applies.
 */
package app.gallery.adapters;

import android.content.Intent;
import android.view.View;

import com.ralvizo.whatsweb.ViewActivity;

/**
 * Opens ViewActivity at this row's position, tagged with the adapter's intentCode
 * (ViewActivity.imageMode unless changed).
 */
public class ImageViewClickListener implements View.OnClickListener {
    public final ImageListAdapter adapter;
    public final int position;

    public  ImageViewClickListener(ImageListAdapter adapter, int position){
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        adapter.context.startActivity(new Intent(adapter.context, ViewActivity.class).
                putExtra("intentcode",adapter.intentCode).
                putExtra("position",position));
    }
}
