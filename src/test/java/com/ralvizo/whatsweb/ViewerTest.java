/*
 * Checks ViewActivity, which opens when a row in the main screen's image or video grid is tapped.
 * The tests cover which item the pager shows, the options panel toggled by the plus button, and
 * the share, repost, download and back actions. The helpers start the app, click the row's
 * container view and take the next started activity from AppFlow.next as the viewer. Tests then
 * read the viewer's fields directly, such as viewPager, mediaFiles, videoView and the fab buttons.
 */
package com.ralvizo.whatsweb;

import static com.ralvizo.whatsweb.AppFlow.image;
import static com.ralvizo.whatsweb.AppFlow.saved;
import static com.ralvizo.whatsweb.AppFlow.saverDir;
import static com.ralvizo.whatsweb.AppFlow.statusDir;
import static com.ralvizo.whatsweb.AppFlow.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowVideoView;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ViewerTest {

    /** Taps the image row at position and returns the ViewActivity it opens. */
    private static ViewActivity openImage(int position) {
        Activity main = AppFlow.startApp();
        RecyclerView grid = main.findViewById(R.id.imagerecycler);
        AppFlow.clickInRow(grid, position, R.id.ll_image_);
        return (ViewActivity) AppFlow.next(main);
    }

    /**
     * Tab 1 holds the video grid, and the first row is tapped through its ll_video_list container.
     */
    private static ViewActivity openVideo() {
        Activity main = AppFlow.startApp();
        AppFlow.showTab(main, 1);
        AppFlow.clickInRow(main.findViewById(R.id.videorecycler), 0, R.id.ll_video_list);
        return (ViewActivity) AppFlow.next(main);
    }

    @Test
    public void tappingAnImageOpensThePagerAtThatImage() throws Exception {
        image(statusDir(), "a.jpg");
        image(statusDir(), "b.png");
        image(statusDir(), "c.jpeg");
        Activity main = AppFlow.startApp();
        RecyclerView grid = main.findViewById(R.id.imagerecycler);
        // All three taps use one main activity, each opening a new viewer; the pager index must
        // equal the tapped position and point at the same File the grid's adapter holds.
        for (int position = 0; position < 3; position++) {
            AppFlow.clickInRow(grid, position, R.id.ll_image_);
            ViewActivity viewer = (ViewActivity) AppFlow.next(main);
            File tapped = ((app.gallery.adapters.ImageListAdapter) grid.getAdapter()).files.get(position);
            assertEquals(position, viewer.viewPager.getCurrentItem());
            assertEquals(tapped, viewer.mediaFiles.get(viewer.viewPager.getCurrentItem()));
            // For images, the video view stays hidden.
            assertEquals(View.GONE, viewer.videoView.getVisibility());
        }
    }

    @Test
    public void plusTogglesOptionsAndImageActionsShareRepostAndDownload() throws Exception {
        File a = image(statusDir(), "a.jpg");
        ViewActivity viewer = openImage(0);
        assertEquals(View.GONE, viewer.optionsLayout.getVisibility());
        viewer.fabAdd.performClick();
        assertEquals(View.VISIBLE, viewer.optionsLayout.getVisibility());
        viewer.fabAdd.performClick();
        assertEquals(View.GONE, viewer.optionsLayout.getVisibility());

        // Share sends a file uri with no package set, while repost sends the same uri with
        // com.whatsapp as its package.
        viewer.fabShare.performClick();
        Intent share = shadowOf(viewer).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("image/*", share.getType());
        assertNull(share.getPackage());
        assertEquals(Uri.fromFile(a), share.getParcelableExtra(Intent.EXTRA_STREAM));

        viewer.fabRepost.performClick();
        Intent repost = shadowOf(viewer).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, repost.getAction());
        assertEquals("com.whatsapp", repost.getPackage());
        assertEquals(Uri.fromFile(a), repost.getParcelableExtra(Intent.EXTRA_STREAM));

        viewer.fabDownload.performClick();
        // The image download completes later, so it is polled for up to 5000 ms.
        assertTrue(AppFlow.waitFor(() -> saved(saverDir(), "Image", ".jpg").length == 1, 5000));

        viewer.backButton.performClick();
        assertTrue(viewer.isFinishing());
    }

    @Test
    public void tappingAVideoPlaysItAndItsActionsUseTheFileProvider() throws Exception {
        File clip = text(statusDir(), "clip.mp4", "movie bytes");
        ViewActivity viewer = openVideo();
        // filePath holds the tapped file's path, and the video view starts on a file uri of that
        // path.
        assertEquals(clip.toString(), viewer.filePath);
        assertEquals(View.VISIBLE, viewer.videoView.getVisibility());
        ShadowVideoView video = shadowOf(viewer.videoView);
        assertEquals(ShadowVideoView.START, video.getCurrentVideoState());
        assertEquals(Uri.fromFile(clip).toString(), video.getVideoURIString());

        viewer.fabShare.performClick();
        Intent share = shadowOf(viewer).getNextStartedActivity();
        assertEquals("video/*", share.getType());
        Uri shared = share.getParcelableExtra(Intent.EXTRA_STREAM);
        // Unlike images, a shared video goes out as a content uri under the app's provider
        // authority, not as a file uri.
        assertEquals("content", shared.getScheme());
        assertEquals("com.ralvizo.whatsweb.provider", shared.getAuthority());
        viewer.fabRepost.performClick();
        Intent repost = shadowOf(viewer).getNextStartedActivity();
        assertEquals("com.whatsapp", repost.getPackage());
        assertEquals("video/*", repost.getType());

        viewer.fabDownload.performClick();
        // The video download is checked at once, without polling.
        assertEquals(1, saved(saverDir(), "Video", ".mp4").length);
    }
}
