/*
 * Feeds a ViewPager one page per file, each a layout_pager view whose image Glide loads from the
 * file's absolute path. instantiateItem adds the inflated view to the container and returns that
 * same view as the page key. isViewFromObject therefore compares by identity, and destroyItem
 * casts the key back to a View to remove it.
 */
package app.gallery.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.ralvizo.whatsweb.R;

import java.io.File;
import java.util.ArrayList;

public class ImagePagerAdapter extends PagerAdapter {
    public ArrayList<File> files;
    public Context context;
    public LayoutInflater inflater;
    /**
     * Overwritten by every instantiateItem call, so it refers to the most recently built page,
     * which may not be the one on screen.
     */
    public ImageView imageView;


    public ImagePagerAdapter(Context context, ArrayList<File> files){

        this.context = context;
        this.files = files;
        this.inflater = LayoutInflater.from(this.context);
    }

    @Override
    public int getCount() {
        return files.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes the view that instantiateItem added and returned.
        container.removeView((View) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View v = inflater.inflate(R.layout.layout_pager, container, false);
        imageView = v.findViewById(R.id.pager_image);
        // load the image file into the page
        Glide.with(context).asDrawable().load(files.get(position).getAbsolutePath()).into(imageView);
        container.addView(v);
        return v;
    }


}
