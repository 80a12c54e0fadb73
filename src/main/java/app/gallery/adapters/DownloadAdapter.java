/*
 * Shows a list of MediaItem files as a RecyclerView of Glide thumbnails, one row per entry in
 * items. onCreateViewHolder inflates layout_download into a DownloadViewHolder, and
 * onBindViewHolder fills it with the thumbnail, a play icon for video items only, and a delete
 * button shown only when showDelete is true. Each delete button gets a DownloadItemClickListener
 * that holds this adapter and the bound position, and a click reports the file's absolute path and
 * that position to callback.
 */
package app.gallery.adapters;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.ralvizo.whatsweb.R;

import app.storage.MediaItem;

import java.util.ArrayList;

public class DownloadAdapter extends RecyclerView.Adapter
{
    public Context context;
    public LayoutInflater inflater;
    public ArrayList<MediaItem> items;
    /**
     * Nothing in this adapter assigns it, so it must be set before any delete button is clicked,
     * because the click listener calls it directly.
     */
    public DownloadCallback callback;

    public boolean showDelete;

    public DownloadAdapter(Context context, ArrayList<MediaItem> items, boolean showDelete)
    {
        this.context = context;
        this.items = items;
        this.showDelete = showDelete;
        inflater = LayoutInflater.from(context);
    }


    /**
     * DownloadFragment implements it; DownloadItemClickListener calls it to delete files.
     */
    public interface DownloadCallback
    {
        void deleteFile(String path, int i);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final DownloadViewHolder downloadViewHolder = (DownloadViewHolder)holder;

        Glide.with(context).load(Uri.fromFile(items.get(position).file)).into(downloadViewHolder.thumbnail);


        // type is compared with the literal "video", so it must not be null; any other value hides
        // the play icon.
        if(items.get(position).type.equals("video")) {

            downloadViewHolder.playIcon.setVisibility(View.VISIBLE);
        }
        else {

            downloadViewHolder.playIcon.setVisibility(View.GONE);
        }

        if(showDelete)
            downloadViewHolder.deleteButton.setVisibility(View.VISIBLE);
        else downloadViewHolder.deleteButton.setVisibility(View.GONE);

        // A new listener is attached on every bind, so a recycled holder reports the position it
        // now shows, not the one it was first bound to.
        downloadViewHolder.deleteButton.setOnClickListener(new DownloadItemClickListener(this, position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.layout_download, parent, false);
        return new DownloadViewHolder(view);
    }

    public class DownloadViewHolder extends RecyclerView.ViewHolder
    {
        public ImageView thumbnail;
        public ImageView playIcon;
        public RelativeLayout deleteButton;


        public DownloadViewHolder(View itemView) {
            super(itemView);

            thumbnail = itemView.findViewById(R.id.download_thumb);
            deleteButton = itemView.findViewById(R.id.download_delete);
            playIcon = itemView.findViewById(R.id.videoplay);

        }
    }
}
