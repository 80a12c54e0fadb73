/*
 * Tests the PIN lock end to end through the real screens. A PIN is set through the settings lock
 * switch. The app is then started again through AppFlow, and the lock screen is answered with
 * on-screen keyboard clicks. The cases cover a right PIN, a wrong PIN, the delete key and the
 * selection handling of PinEntryEditText, and a fingerprint unlock through Robolectric's
 * fingerprint shadow. State passes between the steps only through the app's prefs file.
 */
package com.ralvizo.whatsweb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.hardware.fingerprint.FingerprintManager;
import android.view.ActionMode;

import androidx.preference.SwitchPreferenceCompat;

import com.ralvizo.whatsweb.modal.MyKeyboard;
import com.ralvizo.whatsweb.ui.main.PinEntryEditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowFingerprintManager;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LockTest {

    private static SharedPreferences prefs() {
        return AppFlow.prefs();
    }

    /**
     * Maps each character to a keyboard button: '<' to the delete button, any other character to
     * the id named Button followed by that character, e.g. '7' to Button7.
     */
    private static void type(Activity lock, String keys) {
        MyKeyboard keyboard = lock.findViewById(R.id.keyboard);
        for (char key : keys.toCharArray()) {
            int id = key == '<' ? R.id.Buttondelete
                    : lock.getResources().getIdentifier("Button" + key, "id", lock.getPackageName());
            keyboard.findViewById(id).performClick();
        }
        // Idles once after all keys, so queued main-thread work is run before the caller asserts.
        AppFlow.idle();
    }

    /** Settings → lock on → LockActivity with Intentcode 23 → PIN typed. */
    private static void setPinFromSettings(String pin) {
        // Starts a fresh app and opens settings from its main screen. The lock switch click is
        // expected to start LockActivity in setting mode.
        SettingsActivity.SettingsFragment fragment = AppFlow.openSettings(AppFlow.startApp());
        ((SwitchPreferenceCompat) fragment.findPreference("lock")).performClick();
        LockActivity setPin = (LockActivity) AppFlow.next(fragment.getActivity());
        type(setPin, pin);
        // A setting-mode LockActivity finishes after a full entry, and KeyLockPassSet being true
        // shows the PIN was stored rather than checked.
        assertTrue(setPin.isFinishing());
        assertTrue(prefs().getBoolean(String.valueOf(R.string.KeyLockPassSet), false));
    }

    @Test
    public void pinSetInSettingsUnlocksTheAppAtTheNextStart() {
        setPinFromSettings("1234");
        // On the second start, with the lock on and a PIN stored, SplashActivity routes to
        // LockActivity instead of MainActivity.
        Activity lock = AppFlow.startApp();
        assertTrue(lock instanceof LockActivity);
        type(lock, "1234");
        assertTrue(AppFlow.next(lock) instanceof MainActivity);
    }

    @Test
    public void wrongPinIsClearedAndRefused() {
        setPinFromSettings("1234");
        LockActivity lock = (LockActivity) AppFlow.startApp();
        // A full-length wrong entry empties the field and shows a toast; the activity neither
        // finishes nor starts anything.
        type(lock, "4321");
        assertEquals("", lock.pin.getText().toString());
        assertEquals("Wrong PIN", ShadowToast.getTextOfLatestToast());
        assertFalse(lock.isFinishing());
        assertNull(shadowOf(lock).getNextStartedActivity());
    }

    @Test
    public void deleteKeyRemovesTheLastDigitOrTheSelection() {
        setPinFromSettings("1234");
        LockActivity lock = (LockActivity) AppFlow.startApp();
        // "12" then delete leaves "1", so delete removes only the last digit. Later, with "15"
        // fully selected, a single delete clears it all.
        type(lock, "12<");
        assertEquals("1", lock.pin.getText().toString());
        type(lock, "5");
        lock.pin.selectAll();
        type(lock, "<");
        assertEquals("", lock.pin.getText().toString());

        type(lock, "98");
        lock.pin.setSelection(0);
        // A click puts the cursor at the end of the text even after setSelection(0), giving 2 for
        // "98".
        lock.pin.performClick();
        assertEquals(2, lock.pin.getSelectionStart());
        ActionMode.Callback selectionMenu = lock.pin.getCustomSelectionActionModeCallback();
        // onCreateActionMode returning false means no text-selection menu opens for the PIN field.
        assertFalse(selectionMenu.onCreateActionMode(null, null));
    }

    @Test
    public void pinEntryMadeInCodeDrawsAndMovesTheCursorToTheEndOnClick() {
        // Built in code with the started app as its context, to check that a field not inflated
        // from the layout still draws and moves the cursor to the end on click.
        PinEntryEditText pin = new PinEntryEditText(AppFlow.startApp());
        pin.setText("12");
        pin.layout(0, 0, 300, 100);
        pin.draw(new Canvas(Bitmap.createBitmap(300, 100, Bitmap.Config.ARGB_8888)));
        pin.setSelection(0);
        pin.performClick();
        assertEquals(2, pin.getSelectionStart());
    }

    @Test
    public void enrolledFingerprintUnlocksWhenEnabled() {
        // The prefs are written directly so the fingerprint path is tested on its own. No
        // KeyLockPass is stored, since the unlock comes from the scan.
        prefs().edit()
                .putBoolean(String.valueOf(R.string.KeyLock), true)
                .putBoolean(String.valueOf(R.string.KeyLockPassSet), true)
                .putBoolean(String.valueOf(R.string.KeyFingerEnable), true)
                .commit();
        ShadowFingerprintManager fingerprints = Shadow.extract(
                RuntimeEnvironment.getApplication().getSystemService(FingerprintManager.class));
        fingerprints.setIsHardwareDetected(true);
        // Detected hardware and one enrolled fingerprint make LockActivity's checks pass, so it
        // calls authenticate.
        fingerprints.setDefaultFingerprints(1);
        Activity lock = AppFlow.startApp();
        assertTrue(lock instanceof LockActivity);

        // Sends success to the registered callback, whose openMain starts MainActivity.
        fingerprints.authenticationSucceeds();
        assertTrue(AppFlow.next(lock) instanceof MainActivity);
    }
}
