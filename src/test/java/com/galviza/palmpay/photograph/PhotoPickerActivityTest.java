/*
 * Runs the album picker and the photo screen against Album, an in-process ContentProvider
 * registered under MediaStore's authority that answers every query with one row (the picture's
 * path, id 7) and serves that file. album writes a JPEG of the given size and registers the
 * provider. pickFromAlbum taps the photo screen's album entry, resolves the started intent to
 * PhotoPickerActivity through the package manager and builds it. tapFirstPicture lays out the grid
 * and clicks row 0. Results are relayed by hand with receiveResult, from cropper to picker to
 * photo screen, which then uploads to the local WalletServer and finishes with the photo's URL and
 * file.
 */
package com.galviza.palmpay.photograph;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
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
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.view.View;

import com.galviza.palmpay.account.ui.activity.SetUserPhotoActivity;
import com.galviza.palmpay.photograph.crop.PhotoCropActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;

import app.start.Screens;
import photo.picker.PhotographIds;
import sendmoney.SendTests;
import stubs.server.State;
import stubs.server.WalletServer;

/**
 * The photo picker over the album: MediaStore's pictures in a grid, a tap returns the picture; as
 * the photo screen (/account/setUserPhoto) opens it by its actions, through the crop screen or not,
 * then to the upload.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class PhotoPickerActivityTest {
    /**
     * A new server is started per test, and the uploads land on the member it signs in.
     */
    private WalletServer server;
    private State.Member member;

    @Before
    public void setUp() throws Exception {
        server = new WalletServer();
        server.start();
        member = SendTests.signIn(server, "023408031234567", "1357", 0L);
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    /** The album holds one picture of this size, readable through MediaStore. */
    private static void album(int width, int height) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File picture = new File(app.getCacheDir(), "DCIM/Camera/shop.jpg");
        // mkdirs creates DCIM/Camera first; without it, opening the output stream would fail.
        picture.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(picture)) {
            // Only the bitmap's dimensions matter to the assertions, not its pixels.
            Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // Album's static path is what every query and openFile return, so it must be set before
        // the picker queries.
        Album.picture = picture.getAbsolutePath();
        // Registers Album for the media authority, so the picker's MediaStore queries reach it.
        Robolectric.setupContentProvider(Album.class, MediaStore.AUTHORITY);
        // The storage permissions are granted up front so the picker's permission checks pass.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** The photo screen with these extras; "From album" tapped; the picker it opens, as the package resolves its action. */
    private static PhotoPickerActivity pickFromAlbum(SetUserPhotoActivity screen, Intent[] pick) {
        // The popup's child at index 1 is the entry tapped as From album.
        screen.mPopupWindow.contentView.getChildAt(1).performClick();
        // The started intent is kept in pick[0] because receiveResult must later be given that
        // same intent to reach the photo screen.
        pick[0] = shadowOf(screen).getNextStartedActivity();
        // The started intent names an action, not a class, so the package manager resolves it to a
        // component before Robolectric can build that activity.
        Intent resolved = new Intent(pick[0]).setComponent(RuntimeEnvironment.getApplication().getPackageManager()
                .resolveActivity(pick[0], 0).activityInfo.getComponentName());
        return Robolectric.buildActivity(PhotoPickerActivity.class, resolved).setup().visible().get();
    }

    private static void tapFirstPicture(PhotoPickerActivity picker) throws InterruptedException {
        // The grid loads asynchronously; one item matches Album's single row.
        SendTests.await(() -> picker.photoAdapter.getItemCount() == 1);
        // The grid is measured and laid out at 1080x1920 by hand so that the first view holder
        // exists to click.
        picker.photoRecyclerView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        picker.photoRecyclerView.layout(0, 0, 1080, 1920);
        picker.photoRecyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
    }

    private static SetUserPhotoActivity photoScreen(Intent extras) {
        // setClass keeps the caller's extras and points that same intent at SetUserPhotoActivity.
        return Robolectric.buildActivity(SetUserPhotoActivity.class,
                extras.setClass(RuntimeEnvironment.getApplication(), SetUserPhotoActivity.class)).setup().get();
    }

    @Test
    public void aProfilePhotoFromTheAlbumIsCroppedUploadedAndSet() throws Exception {
        album(400, 300);
        // photoType "1" is the profile-photo case, which goes through the crop screen.
        SetUserPhotoActivity screen = photoScreen(new Intent().putExtra("photoType", "1"));
        Intent[] pick = new Intent[1];
        PhotoPickerActivity picker = pickFromAlbum(screen, pick);
        tapFirstPicture(picker);

        // With cropping on, the tap starts the crop screen instead of returning a result.
        Intent crop = shadowOf(picker).getNextStartedActivity();
        PhotoCropActivity cropper = Robolectric.buildActivity(PhotoCropActivity.class, crop).setup().get();
        cropper.findViewById(PhotographIds.doneBtn).performClick();
        // Robolectric does not pass results between activities built this way, so the cropper's
        // result is relayed to the picker by hand.
        shadowOf(picker).receiveResult(crop, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());

        shadowOf(screen).receiveResult(pick[0], Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        SendTests.await(screen::isFinishing);
        Intent result = shadowOf(screen).getResultIntent();
        // The upload sets the member's headPortrait, and the photo screen returns that same URL,
        // under the public file path.
        assertEquals(member.headPortrait, result.getStringExtra("photoUrl"));
        assertTrue(member.headPortrait, member.headPortrait.contains("/file/public/"));
        // the centred square of the picture, scaled to the profile photo's 250
        Bitmap sent = BitmapFactory.decodeFile(result.getData().getPath());
        // From 400x300 the centred square is 300x300, which is then scaled down to 250x250.
        assertEquals(250, sent.getWidth());
        assertEquals(250, sent.getHeight());
    }

    @Test
    public void aPosApplicationPhotoIsUploadedAsPickedAndBackLeavesWithoutOne() throws Exception {
        album(1200, 900);
        // No crop, the big size and a private upload, as the assertions below check.
        Intent pos = new Intent().putExtra("photoBig", true).putExtra("crop_photo", false).putExtra("private_photo", true);

        // Back in the album: the photo screen closes without a photo
        SetUserPhotoActivity first = photoScreen(new Intent(pos));
        // Shared by both passes: each pickFromAlbum call overwrites pick[0] with the intent of the
        // screen it used.
        Intent[] pick = new Intent[1];
        PhotoPickerActivity picker = pickFromAlbum(first, pick);
        // Back gives the picker a result that, once relayed, makes the photo screen finish with
        // RESULT_CANCELED.
        picker.onBackPressed();
        shadowOf(first).receiveResult(pick[0], shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        assertTrue(first.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(first).getResultCode());

        // photoScreen calls setClass on its argument, so each screen gets its own copy of pos
        // rather than the shared one.
        SetUserPhotoActivity screen = photoScreen(new Intent(pos));
        picker = pickFromAlbum(screen, pick);
        tapFirstPicture(picker);
        // Without cropping, the tap returns Album's content URI with id 7 directly.
        assertEquals("content://media/external/images/media/7", shadowOf(picker).getResultIntent().getData().toString());
        shadowOf(screen).receiveResult(pick[0], Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        SendTests.await(screen::isFinishing);
        Intent result = shadowOf(screen).getResultIntent();
        assertTrue(result.getStringExtra("photoUrl"), result.getStringExtra("photoUrl").contains("/file/private/"));
        // A private upload leaves the member's headPortrait unset.
        assertNull(member.headPortrait);
        // the whole picture, scaled to the big photo's 1080
        Bitmap sent = BitmapFactory.decodeFile(result.getData().getPath());
        // Scaling 1200x900 to width 1080 keeps the 4:3 ratio: 900 x 1080 / 1200 = 810.
        assertEquals(1080, sent.getWidth());
        assertEquals(810, sent.getHeight());
    }

    @Test
    public void aTappedPictureOfTheAlbumIsReturned() throws Exception {
        // Builds the album the way album does, but with a blue 120x80 picture and only read
        // permission.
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

        // With this action the picker is built directly, and a tap is expected to return the
        // picture rather than start a crop.
        Intent pick = new Intent(app, PhotoPickerActivity.class).setAction("com.galviza.palmpartner.action.PHOTO_PICKER_ONLY");
        PhotoPickerActivity activity = Robolectric.buildActivity(PhotoPickerActivity.class, pick).setup().visible().get();
        SendTests.await(() -> activity.photoAdapter.getItemCount() == 1);
        // Folder 1 is expected to be the picture's parent folder; index 0 is not checked.
        assertEquals("Camera", activity.folders.get(1).name);

        Screens.shoot(activity.getWindow().getDecorView(), "photo_picker");
        Screens.tap(activity.photoRecyclerView.findViewHolderForAdapterPosition(0).itemView);

        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("content://media/external/images/media/7", shadowOf(activity).getResultIntent().getData().toString());
    }

    /** The device's album: one picture, answered afresh on every query as MediaStore does. */
    public static class Album extends ContentProvider {
        /**
         * Absolute path of the one picture; it is static because Robolectric creates the provider
         * instance itself.
         */
        static String picture;

        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // Each query builds a new cursor with the DATA path and _ID 7, whatever the
            // projection, selection or sort.
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Images.Media.DATA, MediaStore.Images.Media._ID});
            cursor.addRow(new Object[]{picture, 7L});
            return cursor;
        }
        @Override public String getType(Uri uri) { return "image/jpeg"; }
        /**
         * Writes have no effect: insert returns null, and delete and update report 0 rows.
         */
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
        @Override public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            // A read-only descriptor over the same file, for callers that open the content URI.
            return ParcelFileDescriptor.open(new File(picture), ParcelFileDescriptor.MODE_READ_ONLY);
        }
    }
}
