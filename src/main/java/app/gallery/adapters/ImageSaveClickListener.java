package app.gallery.adapters;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;

public class ImageSaveClickListener implements View.OnClickListener {
    public final ImageListAdapter adapter;
    public final int position;

    public ImageSaveClickListener(ImageListAdapter adapter,int position){
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {

        // Loads the file into the bitmap request and saves the image only once loading completes.
        // The other callback is left empty.
        e.b.a.j<Bitmap> bm = e.b.a.b_2.b(adapter.context).b();
        bm.a(Uri.fromFile(adapter.files.get(position)));

        bm.a(new e.b.a.s.j.c_2() {
            @Override
            public void a(Object resource, e.b.a.s.k.b_2 transition) {
                adapter.saveBitmap((Bitmap) resource);
            }

            @Override
            public void c(Drawable placeholder) {

            }
        });
    }
}
