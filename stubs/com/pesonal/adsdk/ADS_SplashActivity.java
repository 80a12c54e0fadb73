/*
 * Stand-in for the ad SDK's splash activity. initAds answers from the JSON file named by the
 * system property adsdk.answer (no property: onSuccess). Keys: "extra" (an object, handed to
 * onGetExtraData first), "redirect" (a url: onRedirect), "version" above the app's version code
 * with "url" (onUpdate), "reload" true (onReload); anything else: onSuccess.
 */
package com.pesonal.adsdk;

import android.app.Activity;

import androidx.appcompat.app.AppCompatActivity;

import com.adsdk.core.SplashListener;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

public class ADS_SplashActivity extends AppCompatActivity {

    public void initAds(Activity activity, int versionCode, SplashListener listener) {
        String file = System.getProperty("adsdk.answer");
        JSONObject answer = new JSONObject();
        if (file != null) {
            try {
                answer = new JSONObject(new String(Files.readAllBytes(Paths.get(file)), StandardCharsets.UTF_8));
            } catch (Exception e) {
                throw new IllegalStateException("adsdk.answer: cannot read " + file, e);
            }
        }
        if (answer.has("extra")) {
            listener.onGetExtraData(answer.optJSONObject("extra"));
        }
        if (answer.has("redirect")) {
            listener.onRedirect(answer.optString("redirect"));
        } else if (answer.optInt("version", 0) > versionCode) {
            listener.onUpdate(answer.optString("url"));
        } else if (answer.optBoolean("reload")) {
            listener.onReload();
        } else {
            listener.onSuccess();
        }
    }
}
