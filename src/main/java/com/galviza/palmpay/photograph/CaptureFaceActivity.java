/*
 * Shows a camera preview with a corner-marked face frame, takes a picture and returns the cropped
 * face as a file Uri. onCreate reads the intent action to choose authentication mode, hooks the
 * shared SensorController so motion can trigger autoFocus, and registers the surface callback once
 * camera and storage permissions are held. surfaceCreated opens a camera and starts a repeating
 * autofocus loop, surfaceChanged sets picture size, preview size and orientation, and
 * surfaceDestroyed or onDestroy release the camera. A tap on the action button takes a JPEG that
 * CropTask rotates, fits and crops in the background. In authentication mode the result is
 * returned at once; otherwise the user confirms it or retakes it.
 */
package com.galviza.palmpay.photograph;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.hardware.Camera;
import android.hardware.SensorManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewStub;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import app.autotrack.AutoTrackEvents;

import app.util.CommonUtils;

import com.mmc.lamandys.liba_datapick.AutoDataInstrumented;

import photo.picker.CaptureTouchListener;
import photo.picker.CaptureUtils;
import app.drawable.ColorRes;
import app.drawable.LayoutRes;
import photo.picker.PhotographIds;
import photo.picker.PhotographStrings;

import java.io.File;
import java.io.IOException;
import java.util.Collections;
import java.util.List;

/**
 * 采集人脸界面
 */
public class CaptureFaceActivity extends AppCompatActivity implements SurfaceHolder.Callback,
    View.OnClickListener {
  /**
   * Requested together in onCreate on API 23 and later with request code 10; a denial of either
   * one cancels the activity in onRequestPermissionsResult.
   */
  public final static String[] PERMISSIONS = {
      Manifest.permission.WRITE_EXTERNAL_STORAGE,
      Manifest.permission.CAMERA };
  /**
   * Open camera or null; set in surfaceCreated and cleared by releaseCamera, so uses either check
   * for null or run inside a try.
   */
  public Camera mCamera;
  public TextView actionButton;
  public SurfaceView surfaceView;
  public ImageView photoImage;
  public TextView tipsText;
  public CaptureFaceView captureFaceView;
  public LinearLayout confirmLayout;
  public DisplayMetrics displayMetrics;
  /**
   * Screen rectangle of captureFaceView, filled just before takePicture; CropTask uses it as the
   * crop area of the bitmap.
   */
  public Rect previewRect;
  /**
   * True for the FACE_AUTHENTICATION action, which returns the cropped face without the confirm
   * step; any other action keeps the default false.
   */
  public boolean authenticationMode;
  /**
   * Last cropped face from CropTask; returnResult saves this bitmap.
   */
  public Bitmap capturedBitmap;
  public SurfaceHolder mHolder;
  public Camera.Parameters parameters;
  /**
   * While false, the runnable posted in surfaceCreated calls autoFocus every 2.5 s; once it sees
   * true the loop ends and is not posted again until the next surfaceCreated. A successful
   * autofocus, a capture or onPause sets it true.
   */
  public boolean focused;
  public Handler handler;
  public SensorController sensorController;
  /**
   * Kept so onDestroy clears the shared SensorController's listener only if it is still this
   * activity's own.
   */
  private SensorController.CameraFocusListener cameraFocusListener;
  /**
   * Id given to Camera.open; surfaceChanged reads its CameraInfo to compute the display
   * orientation.
   */
  private int openedCameraId;

  public CaptureFaceActivity() {
    this.previewRect = new Rect();
    this.displayMetrics = new DisplayMetrics();
    // Handler() binds to the looper of the constructing thread, which for an activity is the main
    // thread, so posted runnables run there.
    this.handler = new Handler();
  }

  /**
   * Starts one autofocus pass if the camera supports FOCUS_MODE_AUTO and stores its outcome in
   * focused, so a success ends the periodic loop. Called by that loop and by the sensor focus
   * listener; failures are only logged.
   */
  public void autoFocus() {
    if (this.mCamera != null) {
      try {
        List<String> focusModes = this.mCamera.getParameters().getSupportedFocusModes();
        if (focusModes != null) {
          if (this.mCamera.getParameters().getSupportedFocusModes().contains(
              Camera.Parameters.FOCUS_MODE_AUTO)) {
            this.mCamera.autoFocus(new Camera.AutoFocusCallback() {
              @Override
              public void onAutoFocus(boolean success, Camera camera) {
                focused = success;
              }
            });
          }
        }
      } catch (Exception e) {
        Log.e("CaptureFaceActivity", e.getMessage());
      }
    }
  }

  /**
   * Saves the bitmap to a file and returns its file Uri with RESULT_OK.
   */
  public final void returnResult() {
    // Both callers run on the main thread, so the file write happens there too.
    String path = CaptureUtils.saveBitmap(this, capturedBitmap);
    Intent intent = new Intent();
    intent.setData(Uri.fromFile(new File(path)));
    setResult(RESULT_OK, intent);
    finish();
  }

  /**
   * Registering the holder callback is what starts the surfaceCreated and surfaceChanged sequence
   * that opens and configures the camera; onCreate calls this when permissions are already held,
   * onRequestPermissionsResult after they are granted.
   */
  public final void setupSurface() {
    this.surfaceView.setVisibility(View.VISIBLE);
    this.mHolder = surfaceView.getHolder();
    // The camera preview surface type on older platform versions.
    this.mHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
    this.mHolder.addCallback(this);
  }

  /**
   * Handles four buttons: back cancels, the action button captures, remake returns to the live
   * preview and confirm returns the saved file.
   */
  @Override
  @AutoDataInstrumented
  public void onClick(View view) {
    AutoTrackEvents.trackViewOnClick(view);
    int viewId = view.getId();
    if (viewId == PhotographIds.backBtn) {
      this.setResult(RESULT_CANCELED);
      this.finish();
    } else if (viewId == PhotographIds.face_capture_action_bt) {
      try {
        // Set before takePicture so the autofocus loop stops and does not call autoFocus during
        // the capture.
        this.focused = true;
        // Records the frame's position on screen at the moment of capture; CropTask later crops
        // with these coordinates.
        this.captureFaceView.getGlobalVisibleRect(this.previewRect);
        // Only the JPEG callback is given; shutter, raw and postview callbacks are null.
        this.mCamera.takePicture((Camera.ShutterCallback) null,
                (Camera.PictureCallback) null, (Camera.PictureCallback) null,
            new PictureTakenCallback());
      } catch (Exception e) {
        Log.e("CaptureFaceActivity", e.getMessage());

        // Tries to get the live preview running again after a failed capture.
        try {
          this.mCamera.startPreview();
        } catch (Exception previewException) {
          Log.e("CaptureFaceActivity", previewException.getMessage());
        }
      }
    } else if (viewId == PhotographIds.face_photo_remake_bt) {
      this.captureFaceView.setVisibility(View.VISIBLE);
      this.photoImage.setVisibility(View.GONE);
      this.tipsText.setText(PhotographStrings.face_capture_tips_take);
      this.updateConfirmView(false);
      if (null != this.mCamera) {
        // Clearing the flag does not repost the loop from surfaceCreated, so from here autofocus
        // depends on the sensor listener's onFocus calls.
        this.focused = false;
        this.mCamera.startPreview();
      }
    } else if (viewId == PhotographIds.face_photo_confirm_bt) {
      this.returnResult();
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    this.setContentView(LayoutRes.activity_capture_face);
    // On Lollipop and later the layout extends under the status bar, and the bar is painted with
    // the primary dark colour.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      Window window = this.getWindow();
      window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
      window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
      window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
      window.setStatusBarColor(ContextCompat.getColor(this, ColorRes.photograph_colorPrimaryDark));
    }
    // Screen size in pixels, used for size selection in surfaceChanged and for fitting and
    // cropping in CropTask.
    this.getWindowManager().getDefaultDisplay().getMetrics(this.displayMetrics);
    Intent intent = this.getIntent();
    String action = intent.getAction();
    if (TextUtils.equals(action, "com.galviza.palmpay.action.CAPTURE_FACE")) {
      this.authenticationMode = false;
    } else if (TextUtils.equals(action, "com.galviza.palmpay.action.FACE_AUTHENTICATION")) {
      this.authenticationMode = true;
    }

    // A single process-wide SensorController, built on the application context rather than on this
    // activity, is reused by later instances.
    if (null == SensorController.instance) {
      SensorController.instance = new SensorController(this.getApplicationContext());
    }

    this.sensorController = SensorController.instance;
    ((ImageButton) this.findViewById(PhotographIds.backBtn)).setOnClickListener(this);
    this.actionButton = (TextView) this.findViewById(PhotographIds.face_capture_action_bt);
    this.actionButton.setOnClickListener(this);
    this.actionButton.setText(this.authenticationMode ? PhotographStrings.face_capture_action_authentication : PhotographStrings.face_capture_action_take);
    this.surfaceView = (SurfaceView) this.findViewById(PhotographIds.surfaceview_camera);
    // Below API 23 permissions are granted at install time, so the surface is set up at once.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !CommonUtils.hasPermissions(this, PERMISSIONS)) {
      this.requestPermissions(PERMISSIONS, 10);
    } else {
      this.setupSurface();
    }

    this.captureFaceView = (CaptureFaceView) this.findViewById(PhotographIds.capture_face_view);
    this.photoImage = (ImageView) this.findViewById(PhotographIds.face_photo_iv);
    this.tipsText = (TextView) this.findViewById(PhotographIds.face_capture_tips);
    this.captureFaceView.setOnTouchListener(new CaptureTouchListener(this));
    this.cameraFocusListener = new SensorController.CameraFocusListener() {
      @Override
      public void onFocus() {
        autoFocus();
      }
    };
    // Replaces whatever listener another instance set; onDestroy clears it only if it is still
    // this one.
    this.sensorController.focusListener = this.cameraFocusListener;
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    if (this.sensorController.focusListener == this.cameraFocusListener) {
      this.sensorController.focusListener = null;
    }
    releaseCamera();
  }

  /**
   * Releases the camera once; surfaceCreated opens it again.
   */
  private void releaseCamera() {
    try {
      // The null check makes the later of the two calls, from surfaceDestroyed and onDestroy, do
      // nothing.
      if (null != this.mCamera) {
        this.parameters = null;
        // The preview callback is cleared and the preview stopped before release; a released
        // Camera is unusable, so mCamera is nulled for surfaceCreated to open a new one.
        this.mCamera.setPreviewCallback((Camera.PreviewCallback) null);
        this.mCamera.stopPreview();
        this.mCamera.release();
        this.mCamera = null;
      }
    } catch (Exception e) {
      Log.e("TAG", e.getMessage());
    }

  }

  @Override
  public void onPause() {
    super.onPause();
    // Stops the focus loop and the sensor. The camera itself is released when the surface is
    // destroyed.
    this.focused = true;
    SensorController sensorController = this.sensorController;
    // Pairs with the registerListener in onResume, so the accelerometer listener runs only while
    // the activity is in the foreground.
    sensorController.sensorManager.unregisterListener(sensorController, sensorController.accelerometer);
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    // An empty result means the request was cancelled; the activity then stays open with no
    // surface set up.
    if (grantResults.length <= 0) {
      return;
    }
    int[] result = grantResults;
    int size = grantResults.length;

    // One denial cancels the activity; only when every permission is granted is the surface set up
    // for request code 10.
    for (int i = 0; i < size; ++i) {
      int temp = result[i];
      if (temp != PackageManager.PERMISSION_GRANTED) {
        this.setResult(RESULT_CANCELED);
        this.finish();
        return;
      }
    }

    if (requestCode == 10) {
      this.setupSurface();
    }

  }

  @Override
  public void onResume() {
    super.onResume();
    // Cleared so the autofocus loop posted by the next surfaceCreated keeps running.
    this.focused = false;
    SensorController sensorController = this.sensorController;
    // Resets the sensor baseline before it is registered again at SENSOR_DELAY_NORMAL.
    sensorController.motionState = 0;
    sensorController.suspended = false;
    sensorController.lastX = 0;
    sensorController.lastY = 0;
    sensorController.lastZ = 0;
    sensorController.sensorManager.registerListener(sensorController, sensorController.accelerometer, SensorManager.SENSOR_DELAY_NORMAL);
  }

  @Override
  public void surfaceChanged(SurfaceHolder holder, int format, int surfaceWidth, int surfaceHeight) {
    if (null != this.mCamera) {
      this.parameters = this.mCamera.getParameters();
      // JPEG, which CropTask decodes with BitmapFactory.
      this.parameters.setPictureFormat(ImageFormat.JPEG);
      List pictureSizes = this.parameters.getSupportedPictureSizes();
      int width = this.displayMetrics.widthPixels;
      int height = this.displayMetrics.heightPixels;
      Collections.sort(pictureSizes, CaptureUtils.sizeComparator);
      Camera.Size size;
      int index;
      // first size matching the screen width, else the last one
      for (index = 0; index < pictureSizes.size() && (((Camera.Size) pictureSizes.get(index)).height != width || ((Camera.Size) pictureSizes.get(index)).width < height); ++index) {}
      if (index == pictureSizes.size()) {
        index = pictureSizes.size() - 1;
      }
      size = (Camera.Size) pictureSizes.get(index);
      if (size != null) {
        this.parameters.setPictureSize(size.width, size.height);
      }
      if (this.parameters.getSupportedFocusModes().contains(Camera.Parameters.FOCUS_MODE_AUTO)) {
        this.parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
      }

      width = this.displayMetrics.widthPixels;
      height = this.displayMetrics.heightPixels;
      List supportedPreviewSizes = this.parameters.getSupportedPreviewSizes();
      DisplayMetrics metrics = this.displayMetrics;
      int previewWidth = metrics.widthPixels;
      int previewHeight = metrics.heightPixels;
      Collections.sort(supportedPreviewSizes, CaptureUtils.sizeComparator);
      // Same selection rule as for the picture size, applied to the preview sizes.
      for (index = 0; index < supportedPreviewSizes.size() && (((Camera.Size) supportedPreviewSizes.get(index)).height != previewWidth || ((Camera.Size) supportedPreviewSizes.get(index)).width < previewHeight); ++index) {}
      if (index == supportedPreviewSizes.size()) {
        index = supportedPreviewSizes.size() - 1;
      }
      size = (Camera.Size) supportedPreviewSizes.get(index);
      this.parameters.setPreviewSize(size.width, size.height);
      // Zoom 0 is the unzoomed level.
      this.parameters.setZoom(0);

      try {
        this.mCamera.setPreviewDisplay(holder);
        Camera camera = this.mCamera;
        Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
        Camera.getCameraInfo(this.openedCameraId, cameraInfo);
        WindowManager windowManager = (WindowManager) this.getSystemService(Context.WINDOW_SERVICE);
        // Uses the info of the camera id that surfaceCreated opened for the orientation.
        index = windowManager.getDefaultDisplay().getRotation();
        int degrees = 0;
        switch (index) {
          case Surface.ROTATION_90:
            degrees = 90;
            break;
          case Surface.ROTATION_180:
            degrees = 180;
            break;
          case Surface.ROTATION_270:
            // This case falls into ROTATION_0, which only breaks, so 270 is kept.
            degrees = 270;
          case Surface.ROTATION_0:
            break;
        }

        // mirror the orientation for a front-facing camera
        if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
          // Example for a front camera with orientation 270 on an upright screen, degrees 0: (360
          // - 270 % 360) % 360 = 90.
          index = (360 - (cameraInfo.orientation + degrees) % 360) % 360;
        } else {
          // Example for a back camera with orientation 90 at rotation 90: (90 - 90 + 360) % 360 =
          // 0.
          index = (cameraInfo.orientation - degrees + 360) % 360;
        }

        // index now holds the display orientation in degrees.
        camera.setDisplayOrientation(index);
      } catch (IOException e) {
        Log.e("CaptureFaceActivity", e.getMessage());
      }

      // The parameter changes above take effect only here, before the preview starts.
      this.mCamera.setParameters(this.parameters);
      this.mCamera.startPreview();
      height = this.parameters.getPictureSize().height;
      width = this.parameters.getPictureSize().width;
    }

  }

  @Override
  public void surfaceCreated(SurfaceHolder holder) {
    try {
      int numberOfCameras = Camera.getNumberOfCameras();
      Camera.CameraInfo info = new Camera.CameraInfo();
      int cameraId = 0;
      for (int cameraIndex = 0; cameraIndex < numberOfCameras; cameraIndex++) {
        Camera.getCameraInfo(cameraIndex, info);
        if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
          cameraId = cameraIndex;
        }
      }
      if (null == this.mCamera) {
        this.mCamera = Camera.open(cameraId);
        this.openedCameraId = cameraId;
      }

      // First autofocus one second after creation; the runnable reposts itself every 2.5 s for as
      // long as focused stays false.
      this.handler.postDelayed(new Runnable() {
        @Override
        public void run() {
          if (!CaptureFaceActivity.this.focused) {
            CaptureFaceActivity.this.autoFocus();
            handler.postDelayed(this, 2500L);
          }

        }
      }, 1000L);
      // Only attaches the surface; the preview starts in surfaceChanged once the parameters are
      // set.
      this.mCamera.setPreviewDisplay(holder);
    } catch (Exception e) {
      Log.e("CaptureFaceActivity", e.getMessage());
      // The activity cancels only when opening failed; if a later step threw, the camera stays
      // open.
      if (null == this.mCamera) {
        this.setResult(RESULT_CANCELED);
        this.finish();
      }
    }

  }

  @Override
  public void surfaceDestroyed(SurfaceHolder holder) {
    releaseCamera();
  }

  /**
   * On the first call the ViewStub is inflated and removed from the hierarchy, so later lookups of
   * the stub return null and the confirm buttons get their listeners only once. Then the confirm
   * layout and the action button are shown alternately.
   */
  public final void updateConfirmView(boolean show) {
    if (null != ((ViewStub) this.findViewById(PhotographIds.face_photo_confirm_stub))) {
      ((ViewStub) this.findViewById(PhotographIds.face_photo_confirm_stub)).inflate();
      this.confirmLayout = (LinearLayout) this.findViewById(PhotographIds.face_photo_confirm_layout);
      TextView remakeBt = (TextView) this.findViewById(PhotographIds.face_photo_remake_bt);
      TextView confirmBt = (TextView) this.findViewById(PhotographIds.face_photo_confirm_bt);
      remakeBt.setOnClickListener(this);
      confirmBt.setOnClickListener(this);
    }

    if (null != this.confirmLayout) {
      this.confirmLayout.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    this.actionButton.setVisibility(show ? View.GONE : View.VISIBLE);
  }

  public final class PictureTakenCallback implements Camera.PictureCallback {
    @Override
    public void onPictureTaken(byte[] data, Camera camera) {

      CaptureFaceActivity.CropTask cropTask = new CaptureFaceActivity.CropTask(data);
      cropTask.execute(new Void[0]);
      try {
        CaptureFaceActivity.this.focused = false;
        camera.startPreview();
      } catch (Exception e) {
        Log.e("CaptureFaceActivity", e.getMessage());
      }

    }
  }

  /**
   * Turns the JPEG bytes into the cropped face bitmap off the main thread in three steps: rotate,
   * fit to the screen, crop to the frame.
   */
  public class CropTask extends AsyncTask<Void, Integer, Bitmap> {

    public byte[] data;

    public CropTask(byte[] data) {
      this.data = data;
    }

    @Override
    public Bitmap doInBackground(Void... params) {
      Bitmap bitmap = BitmapFactory
              .decodeByteArray(this.data, 0, this.data.length);
      if (null != bitmap) {
        Matrix matrix = new Matrix();
        matrix.reset();
        // Every decoded picture is rotated 270 degrees, whatever the camera's orientation or the
        // display rotation.
        matrix.postRotate(270.0F);
        bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(),
                bitmap.getHeight(), matrix, true);
      }

      // Scales down only when both sides exceed the screen. The larger ratio keeps both sides at
      // least screen size. Example: 3000x4000 on a 1080x2340 screen gives 0.36 and 0.585, so 0.585
      // is used and the bitmap becomes 1755x2340. It is then cut to screen size, centred
      // horizontally and vertically.
      if (null != bitmap && bitmap.getWidth() > CaptureFaceActivity.this.displayMetrics.widthPixels && bitmap.getHeight() > CaptureFaceActivity.this.displayMetrics.heightPixels) {
        Matrix matrix = new Matrix();
        int bitmapWidth = bitmap.getWidth();
        int bitmapHeight = bitmap.getHeight();
        DisplayMetrics displayMetrics = CaptureFaceActivity.this.displayMetrics;
        int displayWidth = displayMetrics.widthPixels;
        int displayHeight = displayMetrics.heightPixels;
        float scaleX = (float) displayWidth / (float) bitmapWidth;
        float scaleY = (float) displayHeight / (float) bitmapHeight;
        if (scaleX < 1.0F && scaleY < 1.0F) {
          float scale;
          if (scaleX > scaleY) {
            scale = scaleX;
          } else {
            scale = scaleY;
          }

          matrix.postScale(scale, scale);
          bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmapWidth, bitmapHeight, matrix, true);
        }

        int scaledWidth = bitmap.getWidth();
        int offsetX = (scaledWidth - displayWidth) / 2;
        int scaledHeight = bitmap.getHeight();
        // For the 1755x2340 example, offsetX is (1755 - 1080) / 2 = 337 and offsetY is (2340 -
        // 2340) / 2 = 0.
        bitmap = Bitmap.createBitmap(bitmap, offsetX, (scaledHeight - displayHeight) / 2, displayWidth, displayHeight);
      }

      if (null != bitmap) {
        int screenHeight = CaptureFaceActivity.this.displayMetrics.heightPixels;
        int offsetX = bitmap.getWidth();
        int offsetY = bitmap.getHeight();
        int previewLeft = CaptureFaceActivity.this.previewRect.left;
        int value = bitmap.getWidth();
        offsetX = (offsetX - value) / 2;
        value = CaptureFaceActivity.this.displayMetrics.heightPixels;
        offsetY = (offsetY - value) / 2;
        value = CaptureFaceActivity.this.displayMetrics.widthPixels;
        // crop to the area of the face frame on screen
        Rect rect = CaptureFaceActivity.this.previewRect;
        int left = rect.left;
        int top = rect.top;
        int width = rect.width();
        int height = rect.height();
        // previewRect holds screen coordinates and must lie inside the bitmap, or createBitmap
        // throws IllegalArgumentException.
        bitmap = Bitmap.createBitmap(bitmap, left, top, width, height);
      }

      return bitmap;
    }

    @Override
    public void onPostExecute(Bitmap bitmap) {
      super.onPostExecute(bitmap);
      if (null != bitmap) {
        CaptureFaceActivity.this.capturedBitmap = bitmap;
        if (CaptureFaceActivity.this.authenticationMode) {
          // Authentication skips the confirm step and returns the saved file immediately.
          CaptureFaceActivity.this.returnResult();
        } else {
          CaptureFaceActivity.this.captureFaceView.setVisibility(View.GONE);
          CaptureFaceActivity.this.photoImage.setVisibility(View.VISIBLE);
          CaptureFaceActivity.this.photoImage.setImageBitmap(bitmap);
          CaptureFaceActivity.this.tipsText.setText(PhotographStrings.face_capture_tips_confirm);
          CaptureFaceActivity.this.updateConfirmView(true);
          if (null != CaptureFaceActivity.this.mCamera) {
            // Stops the preview that onPictureTaken restarted, while the user looks at the photo;
            // remake starts it again.
            CaptureFaceActivity.this.mCamera.stopPreview();
          }
        }
      }

    }

    @Override
    public void onPreExecute() {
    }
  }
}
