/*
 * Routes the app's start. It first makes sure the storage permission has been asked for, then
 * picks the lock screen or the main screen from two prefs flags and finishes itself. openNext runs
 * either straight from onCreate or after the permission dialog answers, whatever the answer.
 */
package com.ralvizo.whatsweb;

import android.Manifest;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

/**
 * Asks for the storage permission where it is not granted, then opens LockActivity when the app
 * lock is on and a PIN is set, else MainActivity.
 */
public class SplashActivity extends AppCompatActivity {

    public static final String[] STORAGE_PERMISSIONS = {Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_startactivity);
        // Only the write permission is checked here, but both read and write are requested.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED) {
            openNext();
        } else {
            ActivityCompat.requestPermissions(this, STORAGE_PERMISSIONS, 1);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Goes on even after a denial; neither the request code nor grantResults is read.
        openNext();
    }

    public void openNext() {
        SharedPreferences preferences = getSharedPreferences(String.valueOf(R.string.PreferName), MODE_PRIVATE);
        // Both flags must be true: with the lock on but KeyLockPassSet false, MainActivity still
        // opens.
        boolean locked = preferences.getBoolean(String.valueOf(R.string.KeyLock), false)
                && preferences.getBoolean(String.valueOf(R.string.KeyLockPassSet), false);
        startActivity(new Intent(this, locked ? LockActivity.class : MainActivity.class));
        // Finishing keeps the splash screen off the back stack.
        finish();
    }
}
