/*
 * Camera and capture helpers: a comparator that orders camera sizes by width alone, and a routine
 * that shrinks a captured bitmap to a small JPEG file. The routine then frees the source bitmap
 * and returns the path.
 */
package photo.picker;

import android.content.Context;
import android.graphics.Bitmap;
import android.hardware.Camera;
import android.os.Environment;
import android.util.Log;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Comparator;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Pattern;

public final class CaptureUtils {

    private static final Pattern COMMA_PATTERN = Pattern.compile(",");

    public static SizeComparator sizeComparator = new SizeComparator();

    /**
     * Sizes with the same width compare as equal whatever their heights; the result is ascending
     * by width.
     */
    public static class SizeComparator implements Comparator<Camera.Size> {
        @Override
        public int compare(Camera.Size lhs, Camera.Size rhs) {
            return lhs.width == rhs.width ? 0 :
                    lhs.width > rhs.width ? 1 : -1;
        }
    }

    /**
     * The caller must not use bm after this call, since it is recycled here.
     */
    public static String saveBitmap(Context ctx, Bitmap bm){

        String filename = null;
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd_HH-mm_ss", Locale.getDefault());
            // The timestamp prefix and a unique temp name under the app's external pictures folder
            // keep successive captures from overwriting each other.
            filename = File.createTempFile("face_capture_" + sdf.format(new Date()), ".jpg", ctx.getExternalFilesDir(Environment.DIRECTORY_PICTURES)).getAbsolutePath();
        } catch (IOException e) {
            Log.e("CameraConfigurationManager", e.getMessage());
            // On failure, the code falls back to one fixed path in shared external storage, which
            // each later fallback overwrites.
            filename = Environment.getExternalStorageDirectory().getAbsolutePath() + "/face_capture_photo.jpg";
        }


        try {
            // The output is always 200×200 regardless of the source aspect ratio; passing false
            // skips filtering.
            Bitmap scaled = Bitmap.createScaledBitmap(bm, 200, 200, false);
            BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(filename));
            try {
                scaled.compress(Bitmap.CompressFormat.JPEG, 60, bos);
                bos.flush();
            } finally {
                bos.close();
            }
        } catch (Exception e) {
            Log.e("CameraConfigurationManager", e.getMessage());
        }

        if(null != bm && !bm.isRecycled()){
            bm.recycle();
        }

        return filename;
    }
}
