/*
 * Creates empty JPEG files with a timestamp in the name, in the app's external Pictures directory:
 * one for a camera capture and one for a crop result. Each file's absolute path goes into a public
 * field that callers read once the result is back. createCaptureIntent builds an
 * ACTION_IMAGE_CAPTURE intent that points the camera at its new file, while createCropFile only
 * makes the file. Each call overwrites the path stored by the previous call of the same method.
 */
package photo.picker;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class PhotoFileHelper {

    public File picturesDir;

    public SimpleDateFormat dateFormat;

    public Context context;

    public String captureFilePath;

    public String cropFilePath;

    /**
     * Holds the one instance that getInstance hands out; it stays null until the first call.
     */
    public static PhotoFileHelper instance;

    public PhotoFileHelper(Context context) {
        // Keeps the application context, so the long-lived shared instance does not hold on to
        // whatever Activity built it.
        this.context = context.getApplicationContext();
        picturesDir = this.context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        dateFormat = new SimpleDateFormat("yyyy-MM-dd_HH-mm_ss", Locale.getDefault());
    }

    public static PhotoFileHelper getInstance(Context context) {
        if (instance == null) {
            // Only the first caller's context is used; later calls return the same object whatever
            // context they pass.
            instance = new PhotoFileHelper(context);
        }
        return instance;
    }


    public Intent createCaptureIntent() throws IOException {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // createTempFile adds random digits between prefix and suffix, so two captures in the same
        // second still get distinct files.
        File file = File.createTempFile("Capture_" + dateFormat.format(new Date()), ".jpg", picturesDir);

        captureFilePath = file.getAbsolutePath();
        Uri uri;
        // M is API 23, so a FileProvider content URI is used from API 24 on and a plain file URI
        // below that.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
            uri = FileProvider.getUriForFile(context, "com.example.photograph.photo_picker.file_provider", file);
        } else {
            uri = Uri.fromFile(file);
        }
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        return intent;
    }

    public File createCropFile() throws IOException {
        File file = File.createTempFile("Crop_" + dateFormat.format(new Date()), ".jpg", picturesDir);
        cropFilePath = file.getAbsolutePath();
        return file;
    }
}
