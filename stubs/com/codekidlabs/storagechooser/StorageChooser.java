/*
 * Stand-in for the storage chooser library (not served by any registry): show() lists the folders
 * directly under external storage in a plain dialog, and choosing one hands its absolute path to
 * the OnSelectListener.
 */
package com.codekidlabs.storagechooser;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Environment;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class StorageChooser {
    public static final String DIRECTORY_CHOOSER = "dir";

    private final Activity activity;
    private OnSelectListener onSelectListener;

    public interface OnSelectListener {
        void onSelect(String path);
    }

    private StorageChooser(Activity activity) {
        this.activity = activity;
    }

    public void setOnSelectListener(OnSelectListener onSelectListener) {
        this.onSelectListener = onSelectListener;
    }

    public void show() {
        final List<String> paths = new ArrayList<>();
        File[] files = Environment.getExternalStorageDirectory().listFiles();
        if (files != null) {
            for (File file : files) {
                if (file.isDirectory()) {
                    paths.add(file.getAbsolutePath());
                }
            }
        }
        Collections.sort(paths);
        String[] names = new String[paths.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = new File(paths.get(i)).getName();
        }
        new AlertDialog.Builder(activity)
                .setTitle("Choose a folder")
                .setItems(names, (dialog, which) -> {
                    if (onSelectListener != null) {
                        onSelectListener.onSelect(paths.get(which));
                    }
                })
                .show();
    }

    public static class Builder {
        private Activity activity;

        public Builder withActivity(Activity activity) {
            this.activity = activity;
            return this;
        }

        /**
         * The type is ignored here, so this stub always lists folders; in the library, the type
         * chooses between a folder chooser and a file picker.
         */
        public Builder setType(String type) {
            return this;
        }

        public StorageChooser build() {
            return new StorageChooser(activity);
        }
    }
}
