package app.settings.listeners;

import android.app.Activity;
import android.app.Dialog;
import android.os.Environment;

import androidx.fragment.app.FragmentActivity;
import androidx.preference.Preference;

import com.codekidlabs.storagechooser.fragments.ChooserDialogFragment;
import com.ralvizo.whatsweb.SettingsActivity;

import e.c.a.k;
import e.c.a.l;
import e.c.a.m;

/**
 * Opens a directory chooser and saves the picked folder as the download path shown on this
 * preference.
 */
public class StorageChooserClickListener implements Preference.OnPreferenceClickListener {

    public final Preference preference;
    public final SettingsActivity.SettingsFragment settingsFragment;

    public StorageChooserClickListener(SettingsActivity.SettingsFragment settingsFragment, Preference preference) {
        this.settingsFragment = settingsFragment;
        this.preference = preference;
    }

    @Override
    public boolean onPreferenceClick(Preference p1) {
        // The theme colours are read through the static SettingsActivity context. The null branch
        // below falls back to the same array from the fragment's activity.
        int[] THEME_COLOR =
                SettingsActivity.context.getResources().getIntArray(e.c.a.c_2.default_light);
        e.c.a.s.a_2 config = new e.c.a.s.a_2();
        FragmentActivity activity = settingsFragment.c();
        config.a = settingsFragment.c().getFragmentManager();
        config.f = false;
        config.c = false;
        config.d = false;
        config.j = true;
        config.k = false;
        config.l = false;
        config.m = false;
        config.n = false;
        config.p = false;
        config.w = null;
        config.y = null;
        config.e = 2.0f;
        config.s = false;
        config.t = false;
        config.v = "dir";
        if (THEME_COLOR == null) {
            config.x = activity.getResources().getIntArray(e.c.a.c_2.default_light);
        } else {
            config.x = THEME_COLOR;
        }

        m sc = new m(activity, config);
        // The path callback is set before the default-filling checks below, so the null test on
        // m.e never replaces it.
        m.e = new m.d_2() {
            @Override
            public void a(String path) {
                preference.a((CharSequence) path);
                // Stored under "DownloadPath" and written synchronously with commit, so it is
                // saved before the click returns.
                SettingsActivity.editor.putString("DownloadPath", path);
                SettingsActivity.editor.commit();
            }
        };

        // Prepare the chooser dialog and fill in default listeners
        Activity chooserActivity = sc.b;
        m.c = new Dialog(chooserActivity, e.c.a.i_2.DialogTheme);
        if (m.e == null) {
            m.e = new e.c.a.j(sc);
        }
        if (m.f == null) {
            m.f = new k(sc);
        }
        if (m.g == null) {
            m.g = new l(sc);
        }
        // When m.d.p is set and a last session path exists, that path is passed on and no dialog
        // is shown.
        if (m.d.p) {
            String lastPath = m.LAST_SESSION_PATH;
            if (lastPath != null) {
                e.c.a.t.a_2.a(lastPath, m.d);
                return true;
            }
        }
        e.c.a.s.a_2 currentConfig = m.d;
        if (currentConfig.m) {
            String presetPath = currentConfig.o;
            // A null preset path falls back to the external storage root.
            if (presetPath == null) {
                e.c.a.t.a_2.a(Environment.getExternalStorageDirectory().getAbsolutePath(), m.d);
            } else {
                e.c.a.t.a_2.a(presetPath, currentConfig);
            }
        } else {
            // The chooser dialog fragment is shown only when m.d.m is false.
            new ChooserDialogFragment().show(m.d.a, "storagechooser_dialog");
        }
        return true;
    }
}
