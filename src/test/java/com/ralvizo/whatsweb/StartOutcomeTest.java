/*
 * Checks how Startactivity reacts to each answer of the ad SDK's splash check. Each answer is
 * written as JSON to a temporary file, and the file's path goes in the adsdk.answer system
 * property before the activity is built. A redirect or update must show a dialog that cannot be
 * cancelled and opens the given link without finishing. An answer with a version that is not newer
 * moves on to SplashActivity, and reload starts Startactivity again. The property is cleared after
 * each test, so a later test without an answer gets onSuccess from the splash stub.
 */
package com.ralvizo.whatsweb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class StartOutcomeTest {

    /** Starts Startactivity with the ad stand-in answering json. */
    private static Startactivity startWith(String json) throws Exception {
        // The property is read during setup, so it has to be set before buildActivity.
        File answer = File.createTempFile("answer", ".json");
        Files.write(answer.toPath(), json.getBytes());
        System.setProperty("adsdk.answer", answer.getPath());
        Startactivity start = Robolectric.buildActivity(Startactivity.class).setup().get();
        AppFlow.idle();
        return start;
    }

    @After
    public void clearAnswer() {
        System.clearProperty("adsdk.answer");
    }

    /**
     * button is the expected label, described whether the description text shows, and url the link
     * the button must open; nothing may start before the click, and the activity must stay open
     * after it.
     */
    private static void assertBlockingDialogOpens(Startactivity start, String button, boolean described, String url) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertFalse(shadowOf(dialog).isCancelable());
        TextView update = dialog.findViewById(R.id.update);
        assertEquals(button, update.getText().toString());
        assertEquals(described ? View.VISIBLE : View.GONE, dialog.findViewById(R.id.txt_decription).getVisibility());
        assertNull(shadowOf(start).getNextStartedActivity());
        update.performClick();
        Intent open = shadowOf(start).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals(Uri.parse(url), open.getData());
        assertFalse(start.isFinishing());
    }

    @Test
    public void redirectShowsTheInstallDialog() throws Exception {
        Startactivity start = startWith("{\"redirect\": \"https://example.org/new\"}");
        assertBlockingDialogOpens(start, "Install Now", true, "https://example.org/new");
    }

    @Test
    public void versionAboveTheVersionCodeShowsTheUpdateDialog() throws Exception {
        Startactivity start = startWith("{\"version\": 2, \"url\": \"https://example.org/app\"}");
        // The version code is 1, so version 2 in the answer is above it and triggers the update.
        assertEquals(1, start.getVersionCode());
        assertBlockingDialogOpens(start, "Update Now", false, "https://example.org/app");
    }

    @Test
    public void versionNotAboveTheVersionCodeGoesOnWithExtraDataLogged() throws Exception {
        // Version 1 equals the code and is not above it, so startup goes on; the extra object is
        // logged under my_log as compact JSON.
        Startactivity start = startWith("{\"version\": 1, \"url\": \"https://example.org/app\", \"extra\": {\"k\": \"v\"}}");
        assertEquals(SplashActivity.class.getName(), shadowOf(start).getNextStartedActivity().getComponent().getClassName());
        assertTrue(start.isFinishing());
        assertTrue(ShadowLog.getLogsForTag("my_log").stream()
                .anyMatch(log -> log.msg.equals("ongetExtradata: {\"k\":\"v\"}")));
    }

    @Test
    public void reloadStartsStartactivityAgain() throws Exception {
        Startactivity start = startWith("{\"reload\": true}");
        assertEquals(Startactivity.class.getName(), shadowOf(start).getNextStartedActivity().getComponent().getClassName());
        assertTrue(start.isFinishing());
    }
}
