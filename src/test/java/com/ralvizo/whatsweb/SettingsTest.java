/*
 * Drives the settings screen through its preferences under Robolectric and checks three things:
 * the stored values, the activities each click starts, and how the main screen reacts afterwards.
 * Each test gets the settings fragment from AppFlow.openSettings on a freshly started app and
 * clicks preferences found by key. It then reads the shared preferences from AppFlow.prefs and the
 * next intent recorded by the settings activity's shadow. Tests about the Saved tab start the app
 * again after changing a setting, so the tab is built after the new value is stored.
 */
package com.ralvizo.whatsweb;

import static com.ralvizo.whatsweb.AppFlow.image;
import static com.ralvizo.whatsweb.AppFlow.saverDir;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.preference.Preference;
import androidx.preference.SwitchPreferenceCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.storage.StorageFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.util.HashSet;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    /**
     * Set by openSettings; a test must call it before using fragment, settings or started.
     */
    private SettingsActivity settings;
    private SettingsActivity.SettingsFragment fragment;

    private void openSettings() {
        fragment = AppFlow.openSettings(AppFlow.startApp());
        settings = (SettingsActivity) fragment.getActivity();
    }

    private static SharedPreferences prefs() {
        return AppFlow.prefs();
    }

    /**
     * Keys read this way are the decimal text of the resource id, not the string's text, so the
     * app must store these flags under the same form for the lookups to match.
     */
    private static String key(int id) {
        return String.valueOf(id);
    }

    /**
     * Pops the next intent the settings activity started, or null when there is none; each call
     * consumes one, so a later call sees only later starts.
     */
    private Intent started() {
        return shadowOf(settings).getNextStartedActivity();
    }

    @Test
    public void deleteToggleHidesTheSavedTabsDeleteButtons() throws Exception {
        // One saved image gives the Saved tab a row whose delete button can be checked.
        image(saverDir(), "Image1.jpg");
        openSettings();
        SwitchPreferenceCompat delete = fragment.findPreference("delete");
        assertTrue(delete.isChecked());
        // The switch starts on and the click turns it off; because the check passes a default of
        // true, only a stored false can pass.
        delete.performClick();
        assertFalse(prefs().getBoolean(key(R.string.KeyDeleteEnable), true));

        // A new main activity is started so the Saved tab is built after the setting changed; tab
        // index 2 is the Saved tab.
        Activity main = AppFlow.startApp();
        AppFlow.showTab(main, 2);
        RecyclerView list = main.findViewById(R.id.downloadrecycle);
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals(View.GONE, row.findViewById(R.id.download_delete).getVisibility());
    }

    @Test
    public void lockOnWithoutPinAsksForOneAndOffClearsTheLockKeys() {
        openSettings();
        SwitchPreferenceCompat lock = fragment.findPreference("lock");
        SwitchPreferenceCompat finger = fragment.findPreference("finger");
        // The fingerprint switch stays disabled until the lock is on.
        assertFalse(finger.isEnabled());

        lock.performClick();
        assertTrue(prefs().getBoolean(key(R.string.KeyLock), false));
        assertTrue(finger.isEnabled());
        // With no PIN set yet, turning the lock on starts LockActivity with request code 23 in the
        // Intentcode extra so a PIN can be chosen.
        Intent setPin = started();
        assertEquals(LockActivity.class.getName(), setPin.getComponent().getClassName());
        assertEquals(23, setPin.getIntExtra(key(R.string.Intentcode), 0));

        finger.performClick();
        assertTrue(prefs().getBoolean(key(R.string.KeyFingerEnable), false));

        // Turning the lock off also clears the fingerprint flag, disables its switch and starts
        // nothing.
        lock.performClick();
        assertFalse(prefs().getBoolean(key(R.string.KeyLock), true));
        assertFalse(prefs().getBoolean(key(R.string.KeyFingerEnable), true));
        assertFalse(finger.isEnabled());
        assertNull(started());
    }

    @Test
    public void lockOnWithAPinSetOpensNothingAndChangePinOpensTheLockScreen() {
        // Marks a PIN as already set, which changes what the lock switch does.
        prefs().edit().putBoolean(key(R.string.KeyLockPassSet), true).commit();
        openSettings();
        ((SwitchPreferenceCompat) fragment.findPreference("lock")).performClick();
        assertTrue(prefs().getBoolean(key(R.string.KeyLock), false));
        assertNull(started());

        // changepin uses the same LockActivity target and code 23 as the first-time PIN setup.
        fragment.findPreference("changepin").performClick();
        Intent change = started();
        assertEquals(LockActivity.class.getName(), change.getComponent().getClassName());
        assertEquals(23, change.getIntExtra(key(R.string.Intentcode), 0));
    }

    @Test
    public void chosenDownloadFolderBecomesThePathTheSavedTabLists() throws Exception {
        // The chosen folder holds one image and the default saver folder two, so an item count of
        // 1 proves the Saved tab reads the chosen path.
        File chosen = new File(Environment.getExternalStorageDirectory(), "Chosen");
        image(chosen, "Image9.jpg");
        image(saverDir(), "Image1.jpg");
        image(saverDir(), "Image2.jpg");
        openSettings();
        Preference download = fragment.findPreference("downloadpath");
        download.performClick();
        // The dialog lists folder names only, so the index of Chosen is what maps back to its full
        // path.
        AlertDialog chooser = ShadowAlertDialog.getLatestAlertDialog();
        CharSequence[] items = shadowOf(chooser).getItems();
        int index = java.util.Arrays.asList(items).indexOf("Chosen");
        shadowOf(chooser).clickOnItem(index);

        // The path is stored under the literal key DownloadPath, not a resource-id key, and it
        // also becomes the preference summary.
        assertEquals(chosen.getAbsolutePath(), prefs().getString("DownloadPath", null));
        assertEquals(chosen.getAbsolutePath(), download.getSummary().toString());
        Activity main = AppFlow.startApp();
        AppFlow.showTab(main, 2);
        RecyclerView list = main.findViewById(R.id.downloadrecycle);
        assertEquals(1, list.getAdapter().getItemCount());
    }

    @Test
    public void storageFoldersDialogListsTheVisibleFolders() throws Exception {
        File ext = Environment.getExternalStorageDirectory();
        new File(ext, "Music").mkdirs();
        new File(ext, "Pictures").mkdirs();
        // A hidden folder and a loose file at the top of external storage must both stay out of
        // the list.
        new File(ext, ".hidden").mkdirs();
        image(ext, "loose.jpg");
        openSettings();
        fragment.findPreference("storagelist").performClick();
        // DialogFragment.show commits its transaction later, so AppFlow.idle comes before the
        // lookup by the storage_list tag.
        AppFlow.idle();

        StorageFragment dialog = (StorageFragment) fragment.getParentFragmentManager().findFragmentByTag("storage_list");
        ListView listView = dialog.getDialog().findViewById(R.id.listview);
        Set<String> names = new HashSet<>();
        for (int i = 0; i < listView.getAdapter().getCount(); i++) {
            // Each row is built from the adapter directly, so the check does not depend on which
            // rows the ListView has laid out.
            View row = listView.getAdapter().getView(i, null, listView);
            names.add(((TextView) row.findViewById(R.id.lv_item)).getText().toString());
        }
        assertTrue(names.containsAll(Set.of("Music", "Pictures")));
        assertFalse(names.contains(".hidden"));
        assertFalse(names.contains("loose.jpg"));
    }

    @Test
    public void rateOpensTheMarketOrFallsBackToTheWebPage() {
        openSettings();
        fragment.findPreference("rate").performClick();
        assertEquals(Uri.parse("market://details?id=com.ralvizo.whatsweb"), started().getData());

        // The web page is made resolvable and activity checking is switched on, so the market
        // intent now fails to resolve and the click must fall back to the web URL.
        Intent web = new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/apps/details?id=com.ralvizo.whatsweb"));
        AppFlow.resolve(web, "browser");
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        fragment.findPreference("rate").performClick();
        assertEquals(web.getData(), started().getData());
    }

    @Test
    public void feedbackWritesAMail() {
        openSettings();
        fragment.findPreference("feedback").performClick();
        Intent mail = started();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto", mail.getData().getScheme());
        // The recipient list must be exactly this one address.
        assertArrayEquals(new String[]{"support@app.example"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
    }
}
