/*
 * Drives one launch of the app under Robolectric and records each screen. launch clears
 * target/screens, grants storage and builds Startactivity from a launcher intent. It then loops:
 * capture the current screen and any open dialog, then move through AppFlow.start to whichever
 * activity was started. The loop stops when nothing is started or after ten steps. write renders a
 * view into a bitmap and saves it as a PNG.
 */
package com.ralvizo.whatsweb;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Not a test: README's start command. Starts the app from its launcher activity as the host
 * would (storage permission granted, nothing clicked), follows each activity it starts, prints
 * their names and writes a PNG of each screen (and of a dialog left open) under target/screens.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher {

    @Test
    public void launch() throws Exception {
        File dir = new File("target/screens");
        dir.mkdirs();
        // Clears earlier output so files from a longer previous run do not remain next to this
        // run's files.
        for (File old : dir.listFiles()) {
            old.delete();
        }
        AppFlow.grantStorage();
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        Activity activity = Robolectric.buildActivity(Startactivity.class, launch).setup().get();
        AppFlow.idle();
        // The ten-step limit ends a flow that keeps starting activities, such as a loop between
        // two screens.
        for (int step = 1; activity != null && step <= 10; step++) {
            String name = activity.getClass().getSimpleName();
            System.out.println("started " + name);
            // Each name starts with the step number and the class name, e.g. 1-Startactivity.png
            // for the first screen.
            write(activity.getWindow().getDecorView().getRootView(), new File(dir, step + "-" + name + ".png"));
            // Only the latest dialog is checked. Dismissing it after capture means it is not
            // captured again over the next screen.
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog != null && dialog.isShowing()) {
                System.out.println("dialog shown over " + name);
                write(dialog.getWindow().getDecorView(), new File(dir, step + "-" + name + "-dialog.png"));
                dialog.dismiss();
            }
            Intent next = shadowOf(activity).getNextStartedActivity();
            // An intent with no component ends the run, because AppFlow.start needs a class name
            // to build the activity.
            activity = next == null || next.getComponent() == null ? null : AppFlow.start(next);
        }
    }

    private static void write(View view, File file) throws Exception {
        // Uses the view's laid-out size; a width or height of zero makes createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value 100 does not change the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("  wrote " + file.getPath());
    }
}
