/*
 * Checks the image and video tabs built from the status folder: which files each grid lists, their
 * column counts, the empty views, saving a status into the saver folder, and dragging the
 * fast-scroll handle. Each test writes files into AppFlow.statusDir before AppFlow.startApp, so
 * the tabs read them when the main activity is created. Saved copies are found with AppFlow.saved
 * by prefix and suffix in saverDir. Native graphics mode lets the written JPEG be decoded to check
 * its type and width.
 */
package com.ralvizo.whatsweb;

import static com.ralvizo.whatsweb.AppFlow.image;
import static com.ralvizo.whatsweb.AppFlow.saved;
import static com.ralvizo.whatsweb.AppFlow.statusDir;
import static com.ralvizo.whatsweb.AppFlow.saverDir;
import static com.ralvizo.whatsweb.AppFlow.text;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.futuremind.recyclerviewfastscroll.FastScroller;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.nio.file.Files;
import java.util.HashSet;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StatusTest {

    @Test
    public void imagesTabListsImageSuffixesInThreeColumns() throws Exception {
        image(statusDir(), "a.jpg");
        image(statusDir(), "b.jpeg");
        image(statusDir(), "c.png");
        image(statusDir(), "d.gif");
        // The upper-case JPG is left out of the expected set, so suffix matching is case
        // sensitive, and the mp4 and txt files must not appear either.
        image(statusDir(), "e.JPG");
        text(statusDir(), "clip.mp4", "video");
        text(statusDir(), "notes.txt", "x");
        Activity main = AppFlow.startApp();

        RecyclerView grid = main.findViewById(R.id.imagerecycler);
        assertEquals(View.VISIBLE, grid.getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.ll_no_image).getVisibility());
        assertEquals(3, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        Set<String> names = new HashSet<>();
        for (int i = 0; i < grid.getAdapter().getItemCount(); i++) {
            // Scrolls each position into view before reading its name from the adapter's files
            // list.
            grid.scrollToPosition(i);
            AppFlow.idle();
            names.add(((app.gallery.adapters.ImageListAdapter) grid.getAdapter()).files.get(i).getName());
        }
        assertEquals(Set.of("a.jpg", "b.jpeg", "c.png", "d.gif"), names);
    }

    @Test
    public void missingOrEmptyFolderShowsEmptyViews() throws Exception {
        // Before any file is written, both tabs show their empty views instead of the grids.
        Activity main = AppFlow.startApp();
        assertEquals(View.VISIBLE, main.findViewById(R.id.ll_no_image).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.imagerecycler).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.ll_no_video).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.videorecycler).getVisibility());

        // A folder holding only a text file still counts as empty for both tabs.
        text(statusDir(), "notes.txt", "only a text file");
        main = AppFlow.startApp();
        assertEquals(View.VISIBLE, main.findViewById(R.id.ll_no_image).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.ll_no_video).getVisibility());
    }

    @Test
    public void savingAnImageFromTheGridWritesAJpeg() throws Exception {
        image(statusDir(), "a.png");
        Activity main = AppFlow.startApp();
        AppFlow.clickInRow(main.findViewById(R.id.imagerecycler), 0, R.id.savefromlist);

        // Saving completes later, so the test polls for up to 5000 ms for the single Image*.jpg;
        // the PNG source comes out as a JPEG, and the decoded bounds show its width is kept at 16
        // pixels.
        assertTrue(AppFlow.waitFor(() -> saved(saverDir(), "Image", ".jpg").length == 1, 5000));
        File jpeg = saved(saverDir(), "Image", ".jpg")[0];
        byte[] bytes = Files.readAllBytes(jpeg.toPath());
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
        assertEquals("image/jpeg", options.outMimeType);
        assertEquals(16, options.outWidth);
    }

    @Test
    public void videosTabListsMp4InTwoColumnsAndSavesACopy() throws Exception {
        File clip = text(statusDir(), "clip.mp4", "movie bytes");
        // Only the lower-case mp4 is listed, so the count is 1, and the copy must match clip.mp4
        // byte for byte.
        text(statusDir(), "clip.MP4", "other");
        image(statusDir(), "a.jpg");
        Activity main = AppFlow.startApp();

        RecyclerView grid = main.findViewById(R.id.videorecycler);
        assertEquals(View.GONE, main.findViewById(R.id.ll_no_video).getVisibility());
        assertEquals(1, grid.getAdapter().getItemCount());
        assertEquals(2, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());

        // Tab 1 is shown before the click; unlike the image save, the video copy is checked
        // without waiting.
        AppFlow.showTab(main, 1);
        AppFlow.clickInRow(grid, 0, R.id.savefromlist);
        File[] copies = saved(saverDir(), "Video", ".mp4");
        assertEquals(1, copies.length);
        assertTrue(copies[0].getName().matches("Video\\d{10}\\d{1,4}\\.mp4"));
        assertArrayEquals(Files.readAllBytes(clip.toPath()), Files.readAllBytes(copies[0].toPath()));
    }

    @Test
    public void draggingTheFastScrollHandleScrollsTheGrid() throws Exception {
        // Sixty images fill far more than one screen, so the last item can only be visible after
        // the scroll.
        for (int i = 0; i < 60; i++) {
            image(statusDir(), String.format("s%02d.jpg", i));
        }
        Activity main = AppFlow.startApp();
        RecyclerView grid = main.findViewById(R.id.imagerecycler);
        FastScroller scroller = main.findViewById(R.id.fastscroll);
        GridLayoutManager layout = (GridLayoutManager) grid.getLayoutManager();
        assertEquals(0, layout.findFirstVisibleItemPosition());

        int[] at = new int[2];
        scroller.getLocationInWindow(at);
        float bottom = at[1] + scroller.getHeight();
        long now = SystemClock.uptimeMillis();
        // Presses at the scroller's top-left corner, then moves to its bottom edge; if the drag
        // maps to a fraction of 1, the stub's setRecyclerViewPosition gives min(59, 60) = 59, the
        // last item.
        scroller.handle.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, at[0], at[1], 0));
        scroller.handle.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, at[0], bottom, 0));
        // The flag must be set while the finger is still down.
        assertTrue(scroller.manuallyChangingPosition);
        scroller.handle.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, at[0], bottom, 0));
        AppFlow.idle();

        assertEquals(59, layout.findLastVisibleItemPosition());
        // After release, the handle rests at the bottom: its y equals the scroller height minus
        // the handle height, within one pixel.
        assertEquals(scroller.getHeight() - scroller.handle.getHeight(), scroller.handle.getY(), 1f);
    }
}
