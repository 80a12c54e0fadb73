/*
 * Opens LockActivity on click with the same extra that LockChangeListener sends when no password
 * is set: 23 under the key made from the Intentcode id. It returns true to mark the click as
 * handled.
 */
package app.settings.listeners;

import android.content.Intent;

import androidx.preference.Preference;

import com.ralvizo.whatsweb.LockActivity;
import com.ralvizo.whatsweb.R;
import com.ralvizo.whatsweb.SettingsActivity;

public class LockClickListener implements Preference.OnPreferenceClickListener {

    public final SettingsActivity.SettingsFragment settingsFragment;

    public LockClickListener(SettingsActivity.SettingsFragment settingsFragment){
        this.settingsFragment = settingsFragment;
    }

    @Override
    public boolean onPreferenceClick(Preference p1) {
        settingsFragment.startActivity(new Intent(SettingsActivity.context, LockActivity.class)
                .putExtra(String.valueOf(R.string.Intentcode), 23));
        return true;
    }
}
