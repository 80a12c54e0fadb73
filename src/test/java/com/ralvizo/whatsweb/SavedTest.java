/*
 * Tests the saved tab, page 2 of MainActivity, against files written into the folder
 * AppFlow.saverDir returns. Files are created with AppFlow.image and AppFlow.text before or after
 * the screen is built. The list is read back through DownloadAdapter's items. The cases cover
 * which files are listed, the empty view, reloading on resume, and deleting rows including a
 * failed delete.
 */
package com.ralvizo.whatsweb;

import static com.ralvizo.whatsweb.AppFlow.image;
import static com.ralvizo.whatsweb.AppFlow.saverDir;
import static com.ralvizo.whatsweb.AppFlow.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.gallery.adapters.DownloadAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class SavedTest {

    /**
     * Switching to page 2 first creates that page and lays it out, so the list can be found and
     * its rows read.
     */
    private static RecyclerView savedList(Activity main) {
        AppFlow.showTab(main, 2);
        return main.findViewById(R.id.downloadrecycle);
    }

    @Test
    public void savedTabListsJpgAndMp4WithPlayIconAndDeleteButtons() throws Exception {
        image(saverDir(), "Image1.jpg");
        // A text file with an mp4 name is listed, so the listing goes by file name, not content.
        text(saverDir(), "Video1.mp4", "v");
        // The .png file is left out, so three files give a count of 2.
        image(saverDir(), "other.png");
        RecyclerView list = savedList(AppFlow.startApp());

        DownloadAdapter adapter = (DownloadAdapter) list.getAdapter();
        assertEquals(2, adapter.getItemCount());
        for (int i = 0; i < 2; i++) {
            View row = list.findViewHolderForAdapterPosition(i).itemView;
            boolean video = adapter.items.get(i).file.getName().endsWith(".mp4");
            // Each row is checked against its own item's name, so the test does not depend on the
            // order of the two files.
            assertEquals(video ? View.VISIBLE : View.GONE, row.findViewById(R.id.videoplay).getVisibility());
            assertEquals(View.VISIBLE, row.findViewById(R.id.download_delete).getVisibility());
        }
    }

    @Test
    public void emptyOrMissingFolderShowsEmptyView() throws Exception {
        Activity main = AppFlow.startApp();
        savedList(main);
        // With no files, and the folder never created, the empty view shows and the list is
        // hidden.
        assertEquals(View.VISIBLE, main.findViewById(R.id.ll_no_download).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.downloadrecycle).getVisibility());
    }

    @Test
    public void filesSavedWhileTheFolderWasEmptyShowOnResume() throws Exception {
        AppFlow.grantStorage();
        // Built without startApp, so the screen exists before the image is written and only the
        // pause and resume can pick the image up.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        RecyclerView list = savedList(main.get());
        image(saverDir(), "Image1.jpg");
        // A pause followed by a resume makes the tab read the folder again.
        main.pause().resume();
        AppFlow.idle();
        assertEquals(View.GONE, main.get().findViewById(R.id.ll_no_download).getVisibility());
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(1, list.getAdapter().getItemCount());
    }

    @Test
    public void deleteRemovesTheFileAndItsRowAndReportsAFailure() throws Exception {
        image(saverDir(), "Image1.jpg");
        image(saverDir(), "Image2.jpg");
        image(saverDir(), "Image3.jpg");
        RecyclerView list = savedList(AppFlow.startApp());
        // Three files give counts of 2, then 1, after the first two deletes, each with the success
        // toast.
        for (int left = 2; left > 0; left--) {
            File target = ((DownloadAdapter) list.getAdapter()).items.get(0).file;
            AppFlow.clickInRow(list, 0, R.id.download_delete);
            assertFalse(target.exists());
            assertEquals(left, list.getAdapter().getItemCount());
            assertEquals("Delete Succesfully", ShadowToast.getTextOfLatestToast());
        }

        ((DownloadAdapter) list.getAdapter()).items.get(0).file.delete();
        // Row 0's file was deleted outside the app, so the delete fails: the row stays (count 1)
        // and the failure toast is shown.
        AppFlow.clickInRow(list, 0, R.id.download_delete);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("there is problem while delete", ShadowToast.getTextOfLatestToast());
    }
}
