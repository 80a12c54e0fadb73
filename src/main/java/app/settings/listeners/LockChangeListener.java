/*
 * Handles turning the lock switch on or off. It records the new state and enables or disables a
 * dependent preference to match. When the lock is turned on and no password is set yet, it opens
 * LockActivity.
 */
package app.settings.listeners;

import android.content.Intent;
import android.util.Log;

import androidx.preference.Preference;

import com.ralvizo.whatsweb.LockActivity;
import com.ralvizo.whatsweb.R;
import com.ralvizo.whatsweb.SettingsActivity;

public class LockChangeListener implements Preference.OnPreferenceChangeListener {

    public final Preference preference;
    public final SettingsActivity.SettingsFragment settingsFragment;

    public LockChangeListener(SettingsActivity.SettingsFragment settingsFragment, Preference preference){
        this.settingsFragment = settingsFragment;
        this.preference = preference;
    }

    @Override
    public boolean onPreferenceChange(Preference p1, Object p2) {


        boolean value = Boolean.parseBoolean(p2.toString());

        // This value is not committed on its own; the commit in whichever branch runs writes it
        // along with that branch's values.
        SettingsActivity.editor.putBoolean(String.valueOf(R.string.Lock), value);

        if (!value){
            preference.setEnabled(false);
            // Turning the lock off also clears the fingerprint flag, so that flag cannot stay on
            // without a lock.
            SettingsActivity.editor.putBoolean(String.valueOf(R.string.KeyLock), false);
            SettingsActivity.editor.putBoolean(String.valueOf(R.string.KeyFingerEnable),false);
            SettingsActivity.editor.commit();


        } else {
            SettingsActivity.editor.putBoolean(String.valueOf(R.string.KeyLock), true);
            preference.setEnabled(true);
            SettingsActivity.editor.commit();
            boolean isPassSet = SettingsActivity.preferences.getBoolean(String.valueOf(R.string.KeyLockPassSet),false);
            Log.e("ispasset", ""+isPassSet);

            if(!isPassSet){
                settingsFragment.startActivity(new Intent(SettingsActivity.context,LockActivity.class)
                        .putExtra(String.valueOf(R.string.Intentcode), 23));

            }
        }

        return true;
    }

}
