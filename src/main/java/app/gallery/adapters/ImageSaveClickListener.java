/*
 * Saves one list row's image. On click, Glide decodes the row's file into a Bitmap delivered to a
 * CustomTarget instead of an ImageView, and when it is ready the bitmap goes to the adapter's
 * saveBitmap.
 */
package app.gallery.adapters;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

public class ImageSaveClickListener implements View.OnClickListener {
    public final ImageListAdapter adapter;
    public final int position;

    public ImageSaveClickListener(ImageListAdapter adapter,int position){
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {

        Glide.with(adapter.context).asBitmap().load(Uri.fromFile(adapter.files.get(position))).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                adapter.saveBitmap(resource);
            }

            @Override
            public void onLoadCleared(Drawable placeholder) {

            }
        });
    }
}
