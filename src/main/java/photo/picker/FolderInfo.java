/*
 * A named group of image URIs with an optional cover path. It is used as one row in the folder
 * picker.
 */
package photo.picker;

import android.net.Uri;

import java.util.ArrayList;

public class FolderInfo {
    public String name;
    public String coverPath;
    /**
     * Starts empty, so a new folder reports a count of 0.
     */
    public ArrayList<Uri> images = new ArrayList<>();

    /**
     * Adds an image to this folder.
     */
    public void addImage(Uri image){
        // The list is a public, reassignable field, so a null list drops the image silently.
        if(null != images){
            images.add(image);
        }
    }

    public FolderInfo() {
    }

    public FolderInfo(String name) {
        this.name = name;
    }

    public FolderInfo(String name, String coverPath) {
        this.name = name;
        this.coverPath = coverPath;
    }
}
