package com.galviza.palmpay.photograph;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import app.start.Screens;
import sendmoney.SendTests;

/** The photo picker over the album: MediaStore's pictures in a grid, a tap returns the picture. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class PhotoPickerActivityTest {

    @Test
    public void aTappedPictureOfTheAlbumIsReturned() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File picture = new File(app.getCacheDir(), "DCIM/Camera/shop.jpg");
        picture.getParentFile().mkdirs();
        FileOutputStream out = new FileOutputStream(picture);
        Bitmap shop = Bitmap.createBitmap(120, 80, Bitmap.Config.ARGB_8888);
        shop.eraseColor(Color.BLUE);
        shop.compress(Bitmap.CompressFormat.JPEG, 90, out);
        out.close();
        Album.picture = picture.getAbsolutePath();
        Robolectric.setupContentProvider(Album.class, MediaStore.AUTHORITY);
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);

        Intent pick = new Intent(app, PhotoPickerActivity.class).setAction("com.galviza.palmpartner.action.PHOTO_PICKER_ONLY");
        PhotoPickerActivity activity = Robolectric.buildActivity(PhotoPickerActivity.class, pick).setup().visible().get();
        SendTests.await(() -> activity.photoAdapter.getItemCount() == 1);
        assertEquals("Camera", activity.folders.get(1).name);

        Screens.shoot(activity.getWindow().getDecorView(), "photo_picker");
        Screens.tap(activity.photoRecyclerView.findViewHolderForAdapterPosition(0).itemView);

        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("content://media/external/images/media/7", shadowOf(activity).getResultIntent().getData().toString());
    }

    /** The device's album: one picture, answered afresh on every query as MediaStore does. */
    public static class Album extends ContentProvider {
        static String picture;

        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Images.Media.DATA, MediaStore.Images.Media._ID});
            cursor.addRow(new Object[]{picture, 7L});
            return cursor;
        }
        @Override public String getType(Uri uri) { return "image/jpeg"; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }
}
