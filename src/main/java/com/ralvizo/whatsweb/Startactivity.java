/*
 * Splash entry screen that passes its installed version code to the ad SDK's initAds and reacts to
 * whichever SplashListener callback arrives. A success callback moves on to SplashActivity and
 * closes this screen, and a reload callback starts a fresh copy of it. Redirect and update
 * callbacks receive a URL string, which is shown in a dialog that cannot be dismissed and whose
 * button opens that URL. Extra JSON data is only logged.
 */
package com.ralvizo.whatsweb;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.adsdk.core.SplashListener;
import com.pesonal.adsdk.ADS_SplashActivity;

import org.json.JSONObject;

public class Startactivity extends ADS_SplashActivity {

    /**
     * Reads versionCode from this app's own PackageInfo. If the package manager reports the name
     * as not found, the trace is printed and 0 is returned instead of throwing.
     */
    public int getVersionCode() {
        PackageManager manager = this.getPackageManager();
        try {
            PackageInfo info = manager.getPackageInfo(
                    this.getPackageName(), 0);
            return info.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Shows the install prompt for url. The dialog ignores back and outside touches, and clicking
     * its button opens url but leaves the dialog on screen. This method and showUpdateDialog
     * inflate the same installnewappdialog layout and differ only in their texts.
     */
    public void showInstallDialog(final String url) {
        final Dialog dialog = new Dialog(Startactivity.this);
        dialog.setCancelable(false);
        View sheetView = getLayoutInflater().inflate(R.layout.installnewappdialog, null);
        dialog.setContentView(sheetView);
        TextView update = sheetView.findViewById(R.id.update);
        TextView title = sheetView.findViewById(R.id.txt_title);
        TextView description = sheetView.findViewById(R.id.txt_decription);

        update.setText("Install Now");
        title.setText("Install our new app now and enjoy");
        description.setText("We have transferred our server, so install our new app by clicking the button below to enjoy the new features of app.");

        update.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                try {
                    // Any activity able to view the parsed URI handles it. When no activity can,
                    // the ActivityNotFoundException is swallowed and the click does nothing.
                    Uri marketUri = Uri.parse(url);
                    Intent marketIntent = new Intent(Intent.ACTION_VIEW, marketUri);
                    startActivity(marketIntent);

                } catch (ActivityNotFoundException e) {
                }
            }
        });

        dialog.create();
        dialog.show();
        // Layout and background are applied after show(), so the dialog spans the screen width
        // with a transparent window behind the layout's own background.
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    /**
     * Builds the same dialog as showInstallDialog with update texts. The description is emptied
     * and set GONE so it takes no space.
     */
    public void showUpdateDialog(final String url) {
        final Dialog dialog = new Dialog(Startactivity.this);
        dialog.setCancelable(false);
        View sheetView = getLayoutInflater().inflate(R.layout.installnewappdialog, null);
        dialog.setContentView(sheetView);
        TextView update = sheetView.findViewById(R.id.update);
        TextView title = sheetView.findViewById(R.id.txt_title);
        TextView description = sheetView.findViewById(R.id.txt_decription);

        update.setText("Update Now");
        title.setText("Update our new app now and enjoy");
        description.setText("");
        description.setVisibility(View.GONE);

        update.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                try {
                    Uri marketUri = Uri.parse(url);
                    Intent marketIntent = new Intent(Intent.ACTION_VIEW, marketUri);
                    startActivity(marketIntent);

                } catch (ActivityNotFoundException e) {
                }
            }
        });

        dialog.create();
        dialog.show();
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_startactivity);
        Log.e("TTTTTT",  "ttttt");



         // The version code from getVersionCode, which is 0 if the lookup failed, goes to initAds.
         // The listener below is the only way out of this screen, since nothing else here starts
         // another activity or calls finish.
         initAds(Startactivity.this, getVersionCode(), new SplashListener() {
            @Override
            public void onSuccess() {
                // Calling finish() after starting SplashActivity removes this screen from the back
                // stack, so pressing back on the next screen does not return here.
                startActivity(new Intent(Startactivity.this, SplashActivity.class));
                finish();
            }

             @Override
             public void onRedirect(String s) {
                 Log.e("my_log", "onRedirect: " + s);
                 showInstallDialog(s);
             }

             @Override
            public void onUpdate(String s) {
                 Log.e("my_log", "onUpdate: " + s);
                 showUpdateDialog(s);
            }

             @Override
            public void onReload() {
                // Starts a new instance of this same activity and finishes the current one, so
                // onCreate and initAds run again from scratch.
                startActivity(new Intent(Startactivity.this, Startactivity.class));
                finish();
            }

             @Override
             public void onGetExtraData(JSONObject jsonObject) {
                 // The jsonObject is only logged; none of its fields are read.
                 Log.e("my_log", "ongetExtradata: " + jsonObject.toString());
             }
         });
    }
}
