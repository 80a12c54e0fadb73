/*
 * Shows the preference screen and binds each switch and link to a listener from
 * app.settings.listeners. onCreate must run before the fragment builds its preferences, because
 * the fragment reads the static preferences field. Each switch's checked state is loaded from the
 * app's prefs file rather than kept by the preference itself. The fingerprint switch is enabled
 * only while the lock key is on. Preferences of type SlistPrefrences open a StorageFragment dialog
 * instead of the library's default dialog.
 */
package com.ralvizo.whatsweb;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Environment;

import androidx.appcompat.app.AppCompatActivity;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.SwitchPreferenceCompat;

import app.settings.listeners.DeleteEnableChangeListener;
import app.settings.listeners.FeedbackClickListener;
import app.settings.listeners.FingerprintChangeListener;
import app.settings.listeners.LockChangeListener;
import app.settings.listeners.LockClickListener;
import app.settings.listeners.RateAppClickListener;
import app.settings.listeners.StorageChooserClickListener;
import app.storage.StorageFragment;

import com.ralvizo.whatsweb.modal.SlistPrefrences;

/**
 * Hosts SettingsFragment. The listeners write through the static editor into the prefs file that
 * DownloadFragment, SplashActivity and LockActivity read.
 */
public class SettingsActivity extends AppCompatActivity {
    /**
     * These static fields are overwritten by every onCreate, so they always refer to the latest
     * instance and its prefs.
     */
    public static Context context;
    public static SharedPreferences preferences;
    public static SharedPreferences.Editor editor;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        preferences = getSharedPreferences(String.valueOf(R.string.PreferName), MODE_PRIVATE);
        // One shared editor; changes made through it are written only when apply or commit is
        // called on it.
        editor = preferences.edit();
        // Replacing into android.R.id.content makes the fragment the whole content view, so no
        // layout is set.
        getSupportFragmentManager().beginTransaction()
                .replace(android.R.id.content, new SettingsFragment())
                .commit();
    }

    public static class SettingsFragment extends PreferenceFragmentCompat {

        @Override
        public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
            setPreferencesFromResource(R.xml.settings, rootKey);
            // The switches keep no state of their own: each shows the key its listener writes.
            SwitchPreferenceCompat delete = findPreference("delete");
            // Defaults differ by key: deleting is on until switched off, while fingerprint and
            // lock start off.
            delete.setChecked(preferences.getBoolean(String.valueOf(R.string.KeyDeleteEnable), true));
            delete.setOnPreferenceChangeListener(new DeleteEnableChangeListener(this));

            SwitchPreferenceCompat finger = findPreference("finger");
            finger.setChecked(preferences.getBoolean(String.valueOf(R.string.KeyFingerEnable), false));
            // The fingerprint switch is greyed out while the lock is off. The LockChangeListener
            // below is handed this switch.
            finger.setEnabled(preferences.getBoolean(String.valueOf(R.string.KeyLock), false));
            finger.setOnPreferenceChangeListener(new FingerprintChangeListener(this));

            SwitchPreferenceCompat lock = findPreference("lock");
            lock.setChecked(preferences.getBoolean(String.valueOf(R.string.KeyLock), false));
            // In LockTest, a click on this switch leads to LockActivity being started in
            // PIN-setting mode.
            lock.setOnPreferenceChangeListener(new LockChangeListener(this, finger));

            findPreference("changepin").setOnPreferenceClickListener(new LockClickListener(this));

            Preference download = findPreference("downloadpath");
            // This key is the literal DownloadPath, not a resource-id string. With nothing stored,
            // the summary shows the same folder that AppFlow.saverDir builds.
            download.setSummary(preferences.getString("DownloadPath",
                    Environment.getExternalStorageDirectory() + "/Whatsapp Saver"));
            download.setOnPreferenceClickListener(new StorageChooserClickListener(this, download));

            findPreference("rate").setOnPreferenceClickListener(new RateAppClickListener(this));
            findPreference("feedback").setOnPreferenceClickListener(new FeedbackClickListener(this));
        }

        @Override
        public void onDisplayPreferenceDialog(Preference preference) {
            // A SlistPrefrences gets a StorageFragment that carries the preference key in its
            // arguments and has this fragment as its target. Every other preference type falls
            // back to the default dialog.
            if (preference instanceof SlistPrefrences) {
                StorageFragment dialog = new StorageFragment();
                Bundle args = new Bundle();
                args.putString("key", preference.getKey());
                dialog.setArguments(args);
                dialog.setTargetFragment(this, 0);
                dialog.show(getParentFragmentManager(), "storage_list");
            } else {
                super.onDisplayPreferenceDialog(preference);
            }
        }
    }
}
