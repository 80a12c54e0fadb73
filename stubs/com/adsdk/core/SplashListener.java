/*
 * Stand-in for the ad SDK's splash callback (the real SDK is not served by any registry).
 */
package com.adsdk.core;

import org.json.JSONObject;

public interface SplashListener {
    void onSuccess();

    void onRedirect(String url);

    void onUpdate(String url);

    void onReload();

    void onGetExtraData(JSONObject jsonObject);
}
