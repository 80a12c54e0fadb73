/*
 * Saves a copy of one list row's video. On click it builds a target file in the same external
 * folder used for saved images, then hands the row's file and that target to the adapter's
 * copyFile.
 */
package app.gallery.adapters;

import android.os.Environment;
import android.view.View;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Random;

public class VideoSaveClickListener implements View.OnClickListener {

    public final VideoListAdapter adapter;
    public final int position;


    public VideoSaveClickListener(VideoListAdapter adapter, int position){
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        String root = Environment.getExternalStorageDirectory().toString();

        File myDir = new File(root + "/Whatsapp Saver");
        myDir.mkdirs();
        Random random = new Random();

        SimpleDateFormat sdf = new SimpleDateFormat("MMddHHmmss", Locale.getDefault());
        String strDate = sdf.format(new Date());

        // Follows the image naming pattern with a Video prefix and .mp4, for example
        // Video0314153045 followed by a number up to 9999.
        String fname = "Video"+strDate +random.nextInt(10000)+ ".mp4";
        File file = new File(myDir, fname);
        try {
            adapter.copyFile(adapter.files.get(position),file);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
