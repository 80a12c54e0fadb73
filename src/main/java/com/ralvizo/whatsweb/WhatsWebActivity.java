/*
 * Screen that shows a banner ad above a WebView set up to load a web page with JavaScript, DOM
 * storage, databases and caching turned on. The WebView gets a console-logging chrome client and,
 * once the page load is requested, a default WebViewClient. Pressing back first shows an
 * interstitial ad and finishes the activity only when that ad reports it was closed.
 */
package com.ralvizo.whatsweb;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.ViewGroup;
import android.webkit.ConsoleMessage;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import com.adsdk.core.AdManager;

public class WhatsWebActivity extends AppCompatActivity {
    public WebView webView;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_whats_web);

        /**************** Ads ********************/
        AdManager ads = AdManager.getInstance(WhatsWebActivity.this);
        ViewGroup container = findViewById(R.id.banner_container);
        ads.showBanner(container, AdManager.ADMOB_B1, AdManager.FACEBOOK_B1);
        webView = findViewById(R.id.whatsappweb);



        // Clears stored form data from earlier sessions, then lets the view save form input again
        // from now on.
        webView.clearFormData();
        webView.getSettings().setSaveFormData(true);
        // Every request sends this desktop browser user-agent string in place of the WebView
        // default.
        webView.getSettings().setUserAgentString("Mozilla/5.0 (Windows NT 10.0; Win64; x64; rv:60.0) Gecko/20100101 Firefox/60.0");


        // ConsoleChromeClient is never replaced, so page console output keeps reaching the log.
        webView.setWebChromeClient(new ConsoleChromeClient());
        webView.setWebViewClient(new WebPageClient());

        // enable cache
        webView.getSettings().setAppCacheMaxSize(5 * 1024 * 1024); // 5MB
        webView.getSettings().setAllowFileAccess(true);
        webView.getSettings().setAppCacheEnabled(true);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDefaultTextEncodingName("utf-8");
        // Cached resources are used even when expired, and the network is used only on a cache
        // miss.
        webView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);

        webView.getSettings().setDatabaseEnabled(true);
        webView.getSettings().setBuiltInZoomControls(false);
        webView.getSettings().setSupportZoom(false);

        // Wide viewport together with overview mode lays the page out at its declared width and
        // zooms out to fit the screen. With zoom support off, the user cannot pinch to change
        // this.
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setAllowFileAccess(true);
        webView.getSettings().setLoadWithOverviewMode(true);

        webView.getSettings().setLoadsImagesAutomatically(true);
        webView.getSettings().setBlockNetworkImage(false);
        webView.getSettings().setBlockNetworkLoads(false);

        webView.getSettings().setLoadWithOverviewMode(true);


        // loadUrl only starts the load, so the client set further down is the one in place while
        // this page loads.
        webView.loadUrl("https://web.whatsapp.com/%F0%9F%8C%90/en");


        webView.getSettings().setJavaScriptEnabled(true);


        // Replaces the WebPageClient set above with a default client
        webView.setWebViewClient(new WebViewClient());
    }

    @Override
    public void onBackPressed() {
        // finish() is called only from onAdClosed, so back closes this screen only after AdManager
        // reports that the interstitial was closed.
        AdManager.getInstance(WhatsWebActivity.this).showInterstitial(WhatsWebActivity.this, new AdManager.AdCloseListener() {
            @Override
            public void onAdClosed() {
                finish();
            }
        }, true, AdManager.interstitialPlacement);
    }

    /**
     * Keeps each navigation inside the same WebView by loading the requested URL itself and
     * returning true, which cancels the default handling.
     */
    public class WebPageClient extends WebViewClient {

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            Log.e("Start","progressbar");
            super.onPageStarted(view, url, favicon);

        }

        @Override
        public void onPageFinished(WebView view, String url) {
           super.onPageFinished(view, url);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String urls) {
            view.loadUrl(urls);
            return true;
        }
    }

    public class ConsoleChromeClient extends WebChromeClient {

        @Override
        public boolean onConsoleMessage(ConsoleMessage cm) {
            // Logs each page console message under the tag CustomClient. The super call returns
            // the default result, so the WebView still handles the message as well.
            Log.e("CustomClient", cm.message());
            return super.onConsoleMessage(cm);
        }
    }


}
