/*
 * Shows the thank-you layout and asks the shared AdManager instance to fill its native_container
 * view with a native ad, passing two ad-slot constants and adding no other logic.
 */
package com.ralvizo.whatsweb;

import android.os.Bundle;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

import com.adsdk.core.AdManager;

public class ThankyouActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_thankyou);



        AdManager ads = AdManager.getInstance(ThankyouActivity.this);
        ViewGroup container = findViewById(R.id.native_container);
        ads.showNative(container, AdManager.ADMOB_N1, AdManager.FACEBOOK_N1);
    }


}
