/*
 * Stores a switch's new value through SettingsActivity.editor. The key is the decimal text of the
 * R.string.KeyDeleteEnable resource id, not that string's content, and returning true lets the
 * switch keep the value.
 */
package app.settings.listeners;

import androidx.preference.Preference;

import com.ralvizo.whatsweb.R;
import com.ralvizo.whatsweb.SettingsActivity;

public class DeleteEnableChangeListener implements Preference.OnPreferenceChangeListener {

    public DeleteEnableChangeListener(SettingsActivity.SettingsFragment s){
    }

    @Override
    public boolean onPreferenceChange(Preference p1, Object p2) {


        boolean value = Boolean.parseBoolean(p2.toString());
        SettingsActivity.editor.putBoolean(String.valueOf(R.string.KeyDeleteEnable), value);
        SettingsActivity.editor.commit();
        return true;
    }


}
