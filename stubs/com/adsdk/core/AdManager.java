/*
 * Stand-in for the ad SDK's AdManager: no ads are fetched. A banner or native placement shows one
 * plain label naming it, and an interstitial closes at once.
 */
package com.adsdk.core;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

public class AdManager {
    public static final String ADMOB_B1 = "ADMOB_B1";
    public static final String FACEBOOK_B1 = "FACEBOOK_B1";
    public static final String ADMOB_N1 = "ADMOB_N1";
    public static final String FACEBOOK_N1 = "FACEBOOK_N1";
    public static String interstitialPlacement = "interstitial";

    private static AdManager instance;

    public interface AdCloseListener {
        void onAdClosed();
    }

    public static AdManager getInstance(Context context) {
        if (instance == null) {
            instance = new AdManager();
        }
        return instance;
    }

    public void showBanner(ViewGroup container, String admobPlacement, String facebookPlacement) {
        showLabel(container, "Banner ad: " + admobPlacement + " / " + facebookPlacement);
    }

    public void showNative(ViewGroup container, String admobPlacement, String facebookPlacement) {
        showLabel(container, "Native ad: " + admobPlacement + " / " + facebookPlacement);
    }

    public void showInterstitial(Activity activity, AdCloseListener listener, boolean show, String placement) {
        listener.onAdClosed();
    }

    private void showLabel(ViewGroup container, String text) {
        TextView label = new TextView(container.getContext());
        label.setText(text);
        label.setTextColor(0xFF212121);
        label.setBackgroundColor(0xFFFFF59D);
        label.setPadding(16, 16, 16, 16);
        container.removeAllViews();
        container.addView(label);
    }
}
