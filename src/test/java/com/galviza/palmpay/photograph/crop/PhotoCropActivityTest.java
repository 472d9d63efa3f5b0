/*
 * Builds PhotoCropActivity from an intent whose data is a file Uri and checks its two endings.
 * Done writes a square crop to PhotoFileHelper's cropFilePath and finishes with RESULT_OK, while a
 * file that cannot be read makes the activity finish at once with RESULT_CROP_FAIL. Both tests use
 * open to build the activity.
 */
package com.galviza.palmpay.photograph.crop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;

import app.start.Screens;
import photo.picker.PhotoFileHelper;
import photo.picker.PhotographIds;

/** The cropper as the photo picker opens it: a picture in, its centred square out. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class PhotoCropActivityTest {

    private static PhotoCropActivity open(Uri picture) {
        Intent crop = new Intent(RuntimeEnvironment.getApplication(), PhotoCropActivity.class)
                .setDataAndType(picture, "image/*");
        return Robolectric.buildActivity(PhotoCropActivity.class, crop).setup().get();
    }

    @Test
    public void doneWritesTheCentredSquareToTheCropFile() throws Exception {
        // A solid red 400x300 JPEG in the cache dir serves as the picture.
        Bitmap wide = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
        wide.eraseColor(Color.RED);
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "wide.jpg");
        FileOutputStream out = new FileOutputStream(picture);
        wide.compress(Bitmap.CompressFormat.JPEG, 95, out);
        out.close();

        PhotoCropActivity activity = open(Uri.fromFile(picture));
        Screens.shoot(activity.getWindow().getDecorView(), "photo_crop");
        Screens.tap(activity.findViewById(PhotographIds.doneBtn));

        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // The crop is read from the helper's crop path, not from the result intent.
        FileInputStream in = new FileInputStream(PhotoFileHelper.getInstance(activity).cropFilePath);
        Bitmap cropped = BitmapFactory.decodeStream(in);
        in.close();
        // The centred square of 400x300 has side min(400, 300) = 300, and here it keeps that size.
        assertEquals(300, cropped.getWidth());
        assertEquals(300, cropped.getHeight());
    }

    @Test
    public void aPictureThatCannotBeReadEndsAsCropFail() {
        // The file is never written, so reading it fails while the activity is being set up.
        File missing = new File(RuntimeEnvironment.getApplication().getCacheDir(), "missing.jpg");
        PhotoCropActivity activity = open(Uri.fromFile(missing));

        assertTrue(activity.isFinishing());
        assertEquals(PhotoCropActivity.RESULT_CROP_FAIL, shadowOf(activity).getResultCode());
    }
}
