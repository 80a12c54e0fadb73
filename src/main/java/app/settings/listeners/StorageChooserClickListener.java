/*
 * Lets the user pick a directory with the StorageChooser library and saves it as the download
 * path.
 */
package app.settings.listeners;

import androidx.fragment.app.FragmentActivity;
import androidx.preference.Preference;

import com.codekidlabs.storagechooser.StorageChooser;
import com.ralvizo.whatsweb.SettingsActivity;

public class StorageChooserClickListener implements Preference.OnPreferenceClickListener {

    public final Preference preference;
    public final SettingsActivity.SettingsFragment settingsFragment;

    public StorageChooserClickListener(SettingsActivity.SettingsFragment settingsFragment, Preference preference) {
        this.settingsFragment = settingsFragment;
        this.preference = preference;
    }

    @Override
    public boolean onPreferenceClick(Preference p1) {
        FragmentActivity activity = settingsFragment.getActivity();
        StorageChooser sc = new StorageChooser.Builder()
                .withActivity(activity)
                .setType(StorageChooser.DIRECTORY_CHOOSER)
                .build();
        // The choice arrives asynchronously. The click returns true at once, and only a later
        // selection updates the preference summary and stores the path under the literal key
        // DownloadPath, committed immediately. Closing the chooser without choosing leaves both
        // unchanged.
        sc.setOnSelectListener(new StorageChooser.OnSelectListener() {
            @Override
            public void onSelect(String path) {
                preference.setSummary(path);
                SettingsActivity.editor.putString("DownloadPath", path);
                SettingsActivity.editor.commit();
            }
        });
        sc.show();
        return true;
    }
}
