/*
 * Puts MainActivity behind a PIN or fingerprint check, and also stores a new PIN. onCreate picks
 * the mode from the Intentcode extra. It connects the on-screen keyboard to the PIN field's input
 * connection and watches the field, so onPinEntered runs once the text reaches the field's
 * maxLength. When setting, the text is committed as KeyLockPass with KeyLockPassSet true and the
 * activity finishes. When checking, a match (or a fingerprint success, if KeyFingerEnable is on)
 * goes through openMain. All state lives in the prefs file that SplashActivity and
 * SettingsActivity also use.
 */
package com.ralvizo.whatsweb;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.ralvizo.whatsweb.modal.MyKeyboard;
import com.ralvizo.whatsweb.modal.MyView;
import com.ralvizo.whatsweb.ui.main.PinEntryEditText;

/**
 * With Intentcode 23 the four digits typed become the PIN; otherwise they are checked against it
 * (or a fingerprint is taken when KeyFingerEnable is on) before MainActivity opens.
 */
public class LockActivity extends AppCompatActivity {
    /**
     * LockTest reads this field directly to check that a wrong entry empties it.
     */
    public PinEntryEditText pin;
    public SharedPreferences preferences;
    /**
     * True only when the start intent carried Intentcode 23. It is fixed for the activity's life,
     * chooses between storing and checking in onPinEntered, and stops the fingerprint listener
     * from starting.
     */
    public boolean settingPin;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lock);
        // SplashActivity, SettingsActivity and AppFlow.prefs build the file name with the same
        // expression, so they all read and write one file.
        preferences = getSharedPreferences(String.valueOf(R.string.PreferName), MODE_PRIVATE);
        // A missing extra defaults to 0, so a plain start such as the one from SplashActivity
        // checks the PIN instead of setting it.
        settingPin = getIntent().getIntExtra(String.valueOf(R.string.Intentcode), 0) == 23;
        setTitle(settingPin ? "Set a 4-digit PIN" : "Enter your PIN");

        LinearLayout root = findViewById(R.id.lock_root);
        // Index 0 puts MyView above the layout's own children. Its height is 120dp in pixels, e.g.
        // 120 × 3.0 = 360px at density 3.0.
        root.addView(new MyView(this), 0, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, (int) (120 * getResources().getDisplayMetrics().density)));
        pin = findViewById(R.id.pin);
        MyKeyboard keyboard = findViewById(R.id.keyboard);
        // The keyboard types through the PIN field's input connection, so key presses change pin's
        // text and fire the watcher below just as typed text would.
        keyboard.setInputConnection(pin.onCreateInputConnection(new EditorInfo()));
        pin.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Fires only at exactly maxLength, so shorter input waits for more keys. After a
                // wrong entry the field is cleared, which fires this again at length 0 and is
                // ignored.
                if (s.length() == pin.maxLength) {
                    onPinEntered(s.toString());
                }
            }
        });

        // The fingerprint is offered only when unlocking, never while a new PIN is being set.
        if (!settingPin && preferences.getBoolean(String.valueOf(R.string.KeyFingerEnable), false)) {
            listenForFingerprint();
        }
    }

    public void onPinEntered(String entered) {
        if (settingPin) {
            // commit writes synchronously, so the next read of KeyLockPassSet by SplashActivity
            // sees true. Finishing without starting anything returns to the activity below this
            // one.
            preferences.edit()
                    .putString(String.valueOf(R.string.KeyLockPass), entered)
                    .putBoolean(String.valueOf(R.string.KeyLockPassSet), true)
                    .commit();
            Toast.makeText(this, "PIN set", Toast.LENGTH_SHORT).show();
            finish();
        } else if (entered.equals(preferences.getString(String.valueOf(R.string.KeyLockPass), null))) {
            openMain();
        } else {
            // Emptying the field lets the user retype from the start; the screen stays and nothing
            // is started.
            pin.setText("");
            Toast.makeText(this, "Wrong PIN", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Finishing takes the lock screen off the back stack once MainActivity is open.
     */
    public void openMain() {
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    public void listenForFingerprint() {
        FingerprintManager fingerprintManager = (FingerprintManager) getSystemService(Context.FINGERPRINT_SERVICE);
        // Does nothing when the service is missing, no sensor is found or no finger is enrolled;
        // the keypad still works in those cases.
        if (fingerprintManager != null && fingerprintManager.isHardwareDetected()
                && fingerprintManager.hasEnrolledFingerprints()) {
            // No crypto object or handler is passed, and only success is overridden, so failed
            // scans leave the screen as it is.
            fingerprintManager.authenticate(null, new CancellationSignal(), 0,
                    new FingerprintManager.AuthenticationCallback() {
                        @Override
                        public void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result) {
                            openMain();
                        }
                    }, null);
        }
    }
}
