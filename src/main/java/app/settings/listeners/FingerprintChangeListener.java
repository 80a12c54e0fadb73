/*
 * Records whether fingerprint unlock is enabled, under the key made from the
 * R.string.KeyFingerEnable id. parseBoolean accepts "true" in any case, and any other text stores
 * false. Returning true lets the switch keep its value.
 */
package app.settings.listeners;

import androidx.preference.Preference;

import com.ralvizo.whatsweb.R;
import com.ralvizo.whatsweb.SettingsActivity;

public class FingerprintChangeListener implements Preference.OnPreferenceChangeListener {

    public FingerprintChangeListener(SettingsActivity.SettingsFragment s){
    }

    @Override
    public boolean onPreferenceChange(Preference p1, Object p2) {

        boolean value = Boolean.parseBoolean(p2.toString());
        if(value) {
            SettingsActivity.editor.putBoolean(String.valueOf(R.string.KeyFingerEnable), true);
            SettingsActivity.editor.commit();

        }else{
            SettingsActivity.editor.putBoolean(String.valueOf(R.string.KeyFingerEnable), false);
            SettingsActivity.editor.commit();
        }

        return true;
    }


}
