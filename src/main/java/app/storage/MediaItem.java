/*
 * Pairs a file with a type label; loadDownloads sets that label to "image" or "video".
 */
package app.storage;

import java.io.File;

public class MediaItem {
    public File file;
    public String type;

    public MediaItem(File file, String type){
        this.file = file;
        this.type = type;
    }
}
