/*
 * A preference dialog that lists the names of the non-hidden folders directly under the external
 * storage root in a ListView. onBindDialogView scans the root each time the dialog view is bound,
 * fills folderNames and gives the list a FolderAdapter. FolderAdapter reads folderNames by
 * position, so the scan must happen before the list asks for rows.
 */
package app.storage;

import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.preference.DialogPreference;

import androidx.preference.PreferenceDialogFragmentCompat;

import com.ralvizo.whatsweb.R;
import com.ralvizo.whatsweb.modal.SlistPrefrences;

import java.io.File;
import java.util.ArrayList;

public class StorageFragment extends PreferenceDialogFragmentCompat {

    public int folderCount = 0;
    public ArrayList<String> folderNames;
    public int[] itemNumbers = {1, 2, 3, 4,5,6,7,8,9,10,11,12,13,14,15,16};

    @Override
    public void onBindDialogView(View view) {
        super.onBindDialogView(view);

        DialogPreference preference = this.getPreference();
        // The instanceof check keeps any other DialogPreference type out of this block.
        if (preference instanceof SlistPrefrences) {

            SlistPrefrences storagePreference = (SlistPrefrences) preference;

           storagePreference.getDefaultText();


        }



        // Rebuilt on each bind so the rows match the storage root at that moment.
        folderNames = new ArrayList<>();

          //gets the external storage path
            String path = Environment.getExternalStorageDirectory().getPath();
            Log.e("path", path);
            //creates a new file
            File directory = new File(path);
            //lists all the files in the directory
            File[] files = directory.listFiles();

            //counts all the folders in the directory
            if(files != null) {
            // A null listing, for a root that can't be read, leaves the list empty and the dialog
            // with no rows.
            for (File file : files) {
                // Plain files and dot-named entries are skipped, so DCIM and Download are listed
                // but .thumbnails is not.
                if (file.isDirectory() && !file.getName().startsWith(".")) {
                    folderCount++;
                    folderNames.add(file.getName());
                    Log.e("list", file.getName() + "   " + folderCount);

                }
            }
            }


        ListView listView = view.findViewById(R.id.listview);
        FolderAdapter folderAdapter = new FolderAdapter();
        listView.setAdapter(folderAdapter);

    }

    @Override
    public void onDialogClosed(boolean positiveResult) {
        if (positiveResult) {
            this.getPreference();
        }
    }

    public class FolderAdapter extends BaseAdapter {
        public TextView label;

        @Override
        public int getCount() {
            // The row count follows folderNames, which onBindDialogView fills before setting this
            // adapter.
            return folderNames.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Only a new row is inflated; a recycled row is reused. Its text is still set each
            // time, because a reused row would otherwise keep its old name.
            if (convertView == null) {
                //if our convertView is null we inflate our custom xml
                convertView = getLayoutInflater().inflate(R.layout.layout_listview_storage, parent, false);
            }
            // Overwritten on each call, so it holds the label of the row bound last.
            label = convertView.findViewById(R.id.lv_item);
            label.setText(folderNames.get(position));
            return convertView;
        }

    }
}
