package com.galviza.palmpay.util;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import com.blankj.utilcode.util.Utils;

import java.io.OutputStream;

public final class FileIOUtils {

    private FileIOUtils() {
    }

    /**
     * Saves bitmap as a JPEG named fileName into the shared Pictures collection through the media
     * store (the way to write there from API 29 on). Returns the uri of the new image as a string,
     * or null when it could not be written.
     */
    public static String saveBmpToExternalStorage(String fileName, Bitmap bitmap, boolean recycle) {
        ContentResolver resolver = Utils.getApp().getContentResolver();
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, fileName);
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);
        Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        if (uri == null) {
            return null;
        }
        try (OutputStream os = resolver.openOutputStream(uri)) {
            if (os == null || !bitmap.compress(Bitmap.CompressFormat.JPEG, 90, os)) {
                resolver.delete(uri, null, null);
                return null;
            }
        } catch (Exception e) {
            resolver.delete(uri, null, null);
            return null;
        } finally {
            if (recycle && !bitmap.isRecycled()) {
                bitmap.recycle();
            }
        }
        return uri.toString();
    }
}
