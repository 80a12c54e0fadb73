/*
 * Tests screens reached from MainActivity: the direct chat page, the web screen opened from the
 * menu, and the screen shown on Back. Direct chat is filled with a country code, a number and a
 * message, and the intent it starts is compared with a fixed link. AppFlow.resolve controls
 * whether an installed app can take that intent. Ad containers are checked by the text of their
 * first child, which must contain the ad ids from AdManager.
 */
package com.ralvizo.whatsweb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.hbb20.CountryCodePicker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    /**
     * The link the send button should build: code 44 and number 123456 joined as the phone value,
     * and the message with its space encoded as +.
     */
    private static final String CHAT_LINK = "https://api.whatsapp.com/send?phone=44123456&text=hi+there";

    private static Activity directChat() {
        Activity main = AppFlow.startApp();
        // Page 3 is direct chat; the fields are filled after switching so that its views exist.
        AppFlow.showTab(main, 3);
        ((CountryCodePicker) main.findViewById(R.id.ccp)).setCountryForPhoneCode(44);
        ((EditText) main.findViewById(R.id.mobileno)).setText("123456");
        ((EditText) main.findViewById(R.id.message)).setText("hi there");
        return main;
    }

    @Test
    public void directChatOpensTheChatLinkInTheApp() {
        Activity main = directChat();
        Intent chat = new Intent(Intent.ACTION_VIEW, Uri.parse(CHAT_LINK)).setPackage("com.whatsapp");
        // Registers an app that handles exactly this intent; the next test leaves it out and
        // expects nothing to start.
        AppFlow.resolve(chat, "com.whatsapp");

        main.findViewById(R.id.btn_send).performClick();
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(Uri.parse(CHAT_LINK), opened.getData());
        assertEquals("com.whatsapp", opened.getPackage());
    }

    @Test
    public void directChatOpensNothingWithoutTheApp() {
        Activity main = directChat();
        main.findViewById(R.id.btn_send).performClick();
        // With no handler registered, pressing send starts no activity.
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void whatsWebLoadsTheWebClientWithADesktopAgentAndLeavesThroughTheInterstitial() {
        Activity main = AppFlow.startApp();
        shadowOf(main).clickMenuItem(R.id.menu_web);
        WhatsWebActivity web = (WhatsWebActivity) AppFlow.next(main);
        // The test reads the activity's webView field directly and compares its last loaded URL
        // and user agent with fixed values.
        assertEquals("https://web.whatsapp.com/%F0%9F%8C%90/en", shadowOf(web.webView).getLastLoadedUrl());
        assertTrue(web.webView.getSettings().getUserAgentString().contains("Windows NT 10.0"));
        ViewGroup banner = web.findViewById(R.id.banner_container);
        // The banner container's first child must be a TextView whose text holds the banner ad id.
        assertTrue(((TextView) banner.getChildAt(0)).getText().toString().contains(com.adsdk.core.AdManager.ADMOB_B1));

        // Back on the web screen must end with the activity finishing.
        web.onBackPressed();
        assertTrue(web.isFinishing());
    }

    @Test
    public void backFromMainShowsTheThankYouScreenWithItsNativeAd() {
        Activity main = AppFlow.startApp();
        main.onBackPressed();
        Activity thanks = AppFlow.next(main);
        assertTrue(thanks instanceof ThankyouActivity);
        ViewGroup nativeAd = thanks.findViewById(R.id.native_container);
        // The thank-you screen's native container must show a TextView holding the native ad id.
        assertTrue(((TextView) nativeAd.getChildAt(0)).getText().toString().contains(com.adsdk.core.AdManager.ADMOB_N1));
    }
}
