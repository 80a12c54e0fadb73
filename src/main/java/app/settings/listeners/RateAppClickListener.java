/*
 * Sends the user to this app's store page, built from the package name read at run time.
 */
package app.settings.listeners;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import androidx.preference.Preference;

import com.ralvizo.whatsweb.SettingsActivity;

public class RateAppClickListener implements Preference.OnPreferenceClickListener {

    public final SettingsActivity.SettingsFragment settingsFragment;

    public RateAppClickListener(SettingsActivity.SettingsFragment settingsFragment){
        this.settingsFragment = settingsFragment;
    }

    @Override
    public boolean onPreferenceClick(Preference p1) {
        try {

            // The market: scheme needs an app that handles it. Without one, startActivity throws
            // ActivityNotFoundException and the catch opens the same page as a web link. If that
            // also fails to resolve, its exception propagates.
            settingsFragment.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=" + SettingsActivity.context.getPackageName())));

        } catch (ActivityNotFoundException anfe) {

            settingsFragment.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + SettingsActivity.context.getPackageName())));
        }

        return true;
    }


}
