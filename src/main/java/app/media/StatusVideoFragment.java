/*
 * Lists .mp4 files from the same status folder used for images and shows them in a grid through a
 * video adapter. When there are none, it shows an empty-state layout instead. The column count
 * comes from the screen orientation read in onCreate. onCreate runs before onViewCreated, so the
 * value is set by the time the layout manager is chosen. The folder is read once each time the
 * view is created.
 */
package app.media;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.gallery.adapters.VideoListAdapter;

import com.ralvizo.whatsweb.R;

import java.io.File;
import java.util.ArrayList;

public class StatusVideoFragment extends Fragment {
    public static final String status_path="WhatsApp/Media/.Statuses";
    public LinearLayout emptyLayout;
    public Context context;
    public ArrayList<File> files;
    public RecyclerView.LayoutManager layoutManager;
    /**
     * Set once in onCreate and compared only against ORIENTATION_PORTRAIT.
     */
    public int orientation;


    public StatusVideoFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
       context =  container.getContext();
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_video, container, false);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        orientation = getResources().getConfiguration().orientation;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {

        // Portrait gets two columns; landscape, and any other value such as ORIENTATION_UNDEFINED,
        // gets three.
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            layoutManager= new GridLayoutManager(context, 2,
                    LinearLayoutManager.VERTICAL, false);
        }
        else{
            layoutManager= new GridLayoutManager(context, 3,
                    LinearLayoutManager.VERTICAL, false);
        }
        RecyclerView recyclerView = view.findViewById(R.id.videorecycler);
        emptyLayout = view.findViewById(R.id.ll_no_video);

        // Same location as in StatusImageFragment, built from this class's own copy of the path.
        String WHATSAPP_PATH = Environment.getExternalStorageDirectory() + File.separator + status_path;
        File folder = new File(WHATSAPP_PATH);
        ArrayList<File> fileList = new ArrayList<File>();
        File[] listed = folder.listFiles();
        if(listed!=null) {
            for (File file : listed) {
                Log.e("file", file.getAbsolutePath());
                // Only names ending in lowercase .mp4 pass. The contains check skips an entry
                // whose path equals one already added.
                if (file.getName().endsWith(".mp4") && !fileList.contains(file)) {
                    fileList.add(file);
                }
            }
        }
        files = fileList;
        if(files.size()!=0){
        recyclerView.setVisibility(View.VISIBLE);
        emptyLayout.setVisibility(View.GONE);
        VideoListAdapter adapter=new VideoListAdapter(context,files);
        recyclerView.setAdapter(adapter);
        // The layout manager chosen above is applied only when there is something to show.
        recyclerView.setLayoutManager(layoutManager);
    }else {
            recyclerView.setVisibility(View.GONE);
            emptyLayout.setVisibility(View.VISIBLE);
        }
    }
}
