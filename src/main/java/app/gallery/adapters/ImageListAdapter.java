/*
 * Lists image files as RecyclerView rows with Glide thumbnails, inflating layout_list into
 * ImageViewHolder. Each bind attaches two listeners that capture this adapter and the position.
 * ImageSaveClickListener decodes the file to a bitmap and hands it back to saveBitmap, and
 * ImageViewClickListener opens ViewActivity with intentCode and the position. saveBitmap writes a
 * JPEG copy under a fixed folder in external storage.
 */
package app.gallery.adapters;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.ralvizo.whatsweb.R;
import com.ralvizo.whatsweb.ViewActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.Random;

public class ImageListAdapter  extends RecyclerView.Adapter{
    public Context context;
    public LayoutInflater inflater;
    public ArrayList<File> files;
    /**
     * Sent as "intentcode" to ViewActivity. VideoViewClickListener sends ViewActivity.videoMode
     * instead.
     */
    public int intentCode = ViewActivity.imageMode;

    public ImageListAdapter(Context context, ArrayList<File> files) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.files = files;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        ImageViewHolder imageViewHolder = (ImageViewHolder)viewHolder;

        Glide.with(context).load(Uri.fromFile(files.get(position))).into(imageViewHolder.thumbnail);

        // Listeners are recreated on each bind, so a recycled holder carries the position it is
        // now showing.
        imageViewHolder.saveButton.setOnClickListener(new ImageSaveClickListener(this, position));

        imageViewHolder.container.setOnClickListener(new ImageViewClickListener(this, position) );

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = inflater.inflate(R.layout.layout_list, parent, false);
        return new ImageViewHolder(v);
    }

    @Override
    public int getItemCount() {
        return files.size();
    }

    public class ImageViewHolder extends RecyclerView.ViewHolder {
        public ImageView thumbnail;
        public ImageView saveButton;
        public LinearLayout container;

        public ImageViewHolder(View itemView) {
            super(itemView);

            thumbnail = itemView.findViewById(R.id.list_image_thumb);
            saveButton = itemView.findViewById(R.id.savefromlist);
            container = itemView.findViewById(R.id.ll_image_);

        }
    }

    // Saves the bitmap as a JPEG in external storage
    public final void saveBitmap ( Bitmap bitmap){

        String root = Environment.getExternalStorageDirectory().toString();

        // mkdirs runs on every save and does nothing if the folder already exists; its result is
        // not checked.
        File myDir = new File(root + "/Whatsapp Saver");
        myDir.mkdirs();
        int n = new Random().nextInt(10000);

        SimpleDateFormat sdf = new SimpleDateFormat("MMddHHmmss", Locale.getDefault());
        String strDate = sdf.format(new Date());

        // The name joins month, day, hour, minute and second with a random number from 0 to 9999,
        // so 0314153045 and 42 give Image031415304542.jpg. If two saves pick the same name, the
        // later one overwrites the file.
        String fname = "Image"+strDate +n+ ".jpg";
        File file = new File(myDir, fname);

        Log.e("nameee",fname);
        // try-with-resources closes the stream even if compress throws. Any failure is only
        // printed, so the caller gets no sign that nothing was written.
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            out.flush();
            out.close();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }



}
