/*
 * Shows the .jpg and .mp4 files of one download folder in a three-column grid, with an empty-state
 * layout when the folder has none. It also lets the adapter delete a file through a callback.
 * loadDownloads rebuilds the items list from disk, and both onViewCreated and onResume call it and
 * then install a new adapter, so coming back to the screen reflects files added or removed
 * elsewhere. The folder comes from the DownloadPath entry in shared preferences. The context from
 * onCreateView and the prefs from onViewCreated must both be set before loadDownloads or
 * deleteFile runs.
 */
package app.media;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.gallery.adapters.DownloadAdapter;
import app.storage.MediaItem;

import com.ralvizo.whatsweb.R;

import java.io.File;
import java.util.ArrayList;

public class DownloadFragment extends Fragment implements DownloadAdapter.DownloadCallback {
   public RecyclerView recycler;
   public LinearLayout emptyLayout;
   /**
    * Replaced by a new list on every loadDownloads call, so a reference taken earlier, such as the
    * adapter's, no longer tracks it.
    */
   public ArrayList<MediaItem> items;
   public DownloadAdapter adapter;
   public SharedPreferences prefs;
   public Context context;
    public DownloadFragment() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
     // Saved for opening prefs, building adapters and layout managers, and showing toasts.
     context =  container.getContext();
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_download, container, false);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        recycler = view.findViewById(R.id.downloadrecycle);
        emptyLayout = view.findViewById(R.id.ll_no_download);

        // Opened here because loadDownloads, called next, reads the folder path from it.
        prefs = context.getSharedPreferences(String.valueOf(R.string.PreferName), Context.MODE_PRIVATE);



                loadDownloads();
                // Logs the stored path, or the placeholder text when no path has been saved.
                Log.e("download path", prefs.getString("DownloadPath", "sorry"));
                if (items.size() != 0) {
                    emptyLayout.setVisibility(View.GONE);
                    recycler.setVisibility(View.VISIBLE);
                    // The delete flag is read under the key DeleteEnableChangeListener writes,
                    // with default true, as in onResume.
                    adapter = new DownloadAdapter(context, items,prefs.getBoolean(String.valueOf(R.string.KeyDeleteEnable),true));
                    recycler.setAdapter(adapter);
                    // Three columns that scroll vertically.
                    GridLayoutManager glm = new GridLayoutManager(context, 3, RecyclerView.VERTICAL, false);
                    recycler.setLayoutManager(glm);
                    // Sends the adapter's delete requests to deleteFile below.
                    adapter.callback = this;
                } else {
                    emptyLayout.setVisibility(View.VISIBLE);
                    recycler.setVisibility(View.GONE);
                }



    }

    @Override
    public void onResume() {
        super.onResume();
       loadDownloads();
        // A folder that was empty at view creation may have files now, and the other way round.
        emptyLayout.setVisibility(items.size() != 0 ? View.GONE : View.VISIBLE);
        recycler.setVisibility(items.size() != 0 ? View.VISIBLE : View.GONE);

        // Building a new adapter here also picks up a change to the delete setting, not just the
        // reloaded list.
        adapter = new DownloadAdapter(context, items,prefs.getBoolean(String.valueOf(R.string.KeyDeleteEnable),true));
        recycler.setAdapter(adapter);
        GridLayoutManager glm = new GridLayoutManager(context , 3, RecyclerView.VERTICAL, false);
        recycler.setLayoutManager(glm);
        adapter.callback = this;
    }

    public final void loadDownloads(){

        // Starts empty on each call, so an unreadable folder leaves an empty list instead of the
        // previous contents.
        items = new ArrayList<>();

        //getting the download path from the shared prefs
        String downloadPath = prefs.getString("DownloadPath", Environment.getExternalStorageDirectory() +"/Whatsapp Saver");
        if(downloadPath!=null) {
            //creates a new file
            File directory = new File(downloadPath);
            //lists all the files in the directory
            File[] files = directory.listFiles();

            // listFiles gives null when the path is not a directory or can't be read; nothing is
            // added then.
            if (files != null) {
                for (File file : files) {
                    // Only names ending in .jpg or .mp4 are kept, and the match is case-sensitive,
                    // so photo.JPG is skipped. Items follow the order listFiles returns.
                    if (file.getName().endsWith(".jpg")) {
                        items.add(new MediaItem(file, "image"));
                    } else if (file.getName().endsWith(".mp4")) {
                        items.add(new MediaItem(file, "video"));
                    }
                }
                Log.e("downloadsize", "" + items.size());
            }

        }
    }




    @Override
    public void deleteFile(String path, int i) {
        File fileDelete = new File(path);
        // delete returns false when the file is missing or can't be removed, and then only the
        // error toast shows.
        if(fileDelete.delete()) {
            // The scan broadcast lets the media store notice that this file is gone.
            Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            Uri contentUri = Uri.fromFile(fileDelete);
            mediaScanIntent.setData(contentUri);
            context.sendBroadcast(mediaScanIntent);
            Toast.makeText(context, "Delete Succesfully", Toast.LENGTH_SHORT).show();
            // i must be a valid index in items, or remove throws. loadDownloads then replaces
            // items with a fresh read of the folder, which the adapter is given.
            items.remove(i);
            loadDownloads();
            adapter.items = items;

            // The whole grid is redrawn because the list was read again from disk.
            adapter.notifyDataSetChanged();
            adapter.notifyItemChanged(i);
        }
        else {
            Toast.makeText(context, "there is problem while delete", Toast.LENGTH_SHORT).show();
        }
    }
}
