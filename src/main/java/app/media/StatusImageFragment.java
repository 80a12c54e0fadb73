/*
 * Lists status images from a fixed folder under external storage and shows them in a three-column
 * grid with a fast-scroll bar. When there are none, it shows an empty-state layout instead. The
 * folder is read once in onViewCreated, and isStatusImage decides which entries count. The files
 * field keeps the filtered list that is handed to the adapter.
 */
package app.media;

import android.content.Context;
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

import app.gallery.adapters.ImageListAdapter;

import com.futuremind.recyclerviewfastscroll.FastScroller;
import com.ralvizo.whatsweb.R;

import java.io.File;
import java.util.ArrayList;

public class StatusImageFragment extends Fragment {

    public LinearLayout emptyLayout;
    public Context context;
    /**
     * Joined to the external storage root with File.separator in onViewCreated.
     */
    public static final String status_path="WhatsApp/Media/.Statuses";
    public ArrayList<File> files;



    /**
     * Only .jpg, .jpeg, .png and .gif names count, case-sensitive. ViewActivity keeps the same
     * files, so a grid position indexes its pager too.
     */
    public static boolean isStatusImage(File file) {
        return file.getName().endsWith(".jpg") || file.getName().endsWith(".jpeg") || file.getName().endsWith(".png") || file.getName().endsWith(".gif");
    }

    public StatusImageFragment() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
       // Saved so the adapter can be built with it in onViewCreated.
       context =  container.getContext();
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_image, container, false);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        RecyclerView recyclerView = view.findViewById(R.id.imagerecycler);
        emptyLayout = view.findViewById(R.id.ll_no_image);

        // Read only here, so files added while this view exists appear only after the view is
        // created again.
        String WHATSAPP_PATH = Environment.getExternalStorageDirectory() + File.separator + status_path;
        File folder = new File(WHATSAPP_PATH);
        ArrayList<File> fileList = new ArrayList<File>();
        // Null when the folder is missing or unreadable, which leaves the list empty and the empty
        // layout showing.
        File[] listed = folder.listFiles();
        if(listed!=null) {
            for (File file : listed) {
                Log.e("file", file.getAbsolutePath());
                // Only status images are kept. The contains check drops File entries with an
                // equal path.
                if (isStatusImage(file) && !fileList.contains(file)) {
                    // A folder holding a.jpg, b.mp4 and c.png yields [a.jpg, c.png], in listing
                    // order.
                    fileList.add(file);
                }
            }
        }
        // The adapter below is given this same list.
        files = fileList;
        if(files.size()!=0){
        recyclerView.setVisibility(View.VISIBLE);
        emptyLayout.setVisibility(View.GONE);
        ImageListAdapter adapter=new ImageListAdapter(context,files);
        recyclerView.setAdapter(adapter);
        // Three columns that scroll vertically.
        RecyclerView.LayoutManager layoutManager=new GridLayoutManager(view.getContext(),3,
                LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        FastScroller fastScroller = view.findViewById(R.id.fastscroll);
        // The scroller is attached only when there are files; with none, the grid stays hidden.
        fastScroller.setRecyclerView(recyclerView);
    }else {
            recyclerView.setVisibility(View.GONE);
            emptyLayout.setVisibility(View.VISIBLE);
        }
    }


}
