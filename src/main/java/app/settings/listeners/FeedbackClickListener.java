/*
 * Opens an email app with a feedback draft when the preference is clicked.
 */
package app.settings.listeners;

import android.content.Intent;
import android.net.Uri;

import androidx.preference.Preference;

import com.ralvizo.whatsweb.SettingsActivity;

public class FeedbackClickListener implements Preference.OnPreferenceClickListener {
    public final SettingsActivity.SettingsFragment settingsFragment;

    public FeedbackClickListener(SettingsActivity.SettingsFragment settingsFragment){
        this.settingsFragment = settingsFragment;
    }

    @Override
    public boolean onPreferenceClick(Preference p1) {

        Intent  emailIntent = new Intent(Intent.ACTION_SENDTO);
        // ACTION_SENDTO with a bare mailto: URI matches email apps; the recipient, subject and
        // body travel as extras.
        Uri data = new Uri.Builder().scheme("mailto").build();
        emailIntent.setData(data);
        emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@app.example"});
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, "[Status Saver Plus] Feedback");
        emailIntent.putExtra(Intent.EXTRA_TEXT, "\nhello");

        // If no app handles the intent, startActivity throws ActivityNotFoundException, and this
        // method does not catch it.
        settingsFragment.startActivity(emailIntent);
        return true;
    }
}
