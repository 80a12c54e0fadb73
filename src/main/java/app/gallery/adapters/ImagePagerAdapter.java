package app.gallery.adapters;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.ralvizo.whatsweb.R;

import e.b.a.k;

import java.io.File;
import java.util.ArrayList;

/**
 * Builds one inflated page per image file.
 */
public class ImagePagerAdapter extends b.c0.a.a_2 {
    public ArrayList<File> files;
    public Context context;
    public LayoutInflater inflater;
    /**
     * Holds only the most recently inflated page's image, since each new page overwrites it.
     */
    public ImageView imageView;


    public ImagePagerAdapter(Context context, ArrayList<File> files){

        this.context = context;
        this.files = files;
        this.inflater = LayoutInflater.from(this.context);
    }

    @Override
    public int a() {
        return files.size();
    }

    @Override
    public boolean a(View view, Object object) {
        // A page object is the inflated view itself, so matching is by identity.
        return view==((View)object);
    }

    @Override
    public void a(ViewGroup container, int position, Object object) {
        // Removes the view that the page-creating a(ViewGroup, int) added and returned.
        container.removeView(((View)object));
    }

    @Override
    public Object a(ViewGroup container, int position) {
        View v = inflater.inflate(R.layout.layout_pager, container, false);
        imageView = v.findViewById(R.id.pager_image);
        // load the image file into the page
        String newImageUri = files.get(position).getAbsolutePath();
        // The path goes through a file Uri and back, and request.G receives the plain path string.
        Uri imageUri = Uri.fromFile(new File(newImageUri));
        k requestManager = e.b.a.b_2.b(context);
        String path = imageUri.getPath();
        e.b.a.j request = requestManager.c();
        request.G = path;
        request.M = true;
        request.a(imageView);
        container.addView(v);
        return v;
    }


}
