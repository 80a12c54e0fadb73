/*
 * Lists video files as RecyclerView rows with Glide thumbnails, inflating layout_list_video into
 * VideoViewHolder. The constructor reads the screen size once, and each bind sizes the row's
 * container from that width. Each bind also attaches a VideoSaveClickListener, which builds a
 * target file and calls copyFile, and a VideoViewClickListener, which opens ViewActivity in video
 * mode. copyFile copies a file's bytes through NIO channels and shows a toast on success.
 */
package app.gallery.adapters;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.ralvizo.whatsweb.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.util.ArrayList;

public class VideoListAdapter extends RecyclerView.Adapter {

    public Context context;
    public LayoutInflater inflater;

    public ArrayList<File> files;

    public int screenHeight;
    public int screenWidth;

    public VideoListAdapter(Context context, ArrayList<File> files){
        this.context = context;
        this.files = files;
        this.inflater = LayoutInflater.from(context);


        DisplayMetrics displaymetrics = new DisplayMetrics();
        ((Activity)context).getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        screenHeight = displaymetrics.heightPixels;
        screenWidth = displaymetrics.widthPixels;

        Log.e("dsagf",screenHeight+"  "+screenWidth);

    }

    @Override
    public int getItemCount() {
        return files.size();
    }


    public class VideoViewHolder extends RecyclerView.ViewHolder {
        public ImageView thumbnail;
        public ImageView saveButton;
        public LinearLayout container;

        public VideoViewHolder(View itemView) {
            super(itemView);

            thumbnail = itemView.findViewById(R.id.list_image_thumb);
            saveButton = itemView.findViewById(R.id.savefromlist);
            container = itemView.findViewById(R.id.ll_video_list);

        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        VideoViewHolder videoViewHolder = (VideoViewHolder)holder;

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        // Height is 1.4 times half of the width less 30 pixels, with integer division before the
        // multiply. A 1080-pixel width gives (1050 / 2) * 1.4 = 735. New params on each bind
        // replace whatever the layout set.
        params.height = (int) (((screenWidth - 30) / 2 ) * 1.4);
        videoViewHolder.container.setLayoutParams(params);
        Glide.with(context).load(Uri.fromFile(files.get(position))).into(videoViewHolder.thumbnail);

        videoViewHolder.saveButton.setOnClickListener(new VideoSaveClickListener(this,position));

        videoViewHolder.container.setOnClickListener(new VideoViewClickListener(this,position));
    }

    public void copyFile(File sourceFile, File destFile) throws IOException {
        // FileOutputStream also truncates an existing file, so the copy replaces any earlier
        // contents.
        if(!destFile.exists()) {
            destFile.createNewFile();
        }

        FileChannel source = null;
        FileChannel destination = null;


        try {
            source = new FileInputStream(sourceFile).getChannel();
            destination = new FileOutputStream(destFile).getChannel();
            source.transferTo(0, source.size(), destination);
            Toast.makeText(context, "download succesfull", Toast.LENGTH_SHORT).show();
        }
        catch (FileNotFoundException e){
            e.printStackTrace();

        } catch (IOException e) {
            e.printStackTrace();
        }
        finally {
            if(source != null) {
                source.close();
            }
            if(destination != null) {
                destination.close();
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = inflater.inflate(R.layout.layout_list_video, parent, false);
        return new VideoViewHolder(v);
    }
}
