package com.galviza.palmpay.qrcode;

import android.content.Context;
import android.hardware.Camera;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Surface;
import android.view.WindowManager;
import android.widget.RelativeLayout;

/**
 * Camera preview with a scan box. Once started it takes one preview frame at a time, decodes it off
 * the UI thread with the subclass's processData, and asks for the next frame until a code is found;
 * the delegate then gets the text, and scanning pauses until startSpot is called again.
 */
public abstract class QRCodeView extends RelativeLayout implements Camera.PreviewCallback, ProcessDataTask.Delegate {

    public interface Delegate {
        void onScanQRCodeSuccess(String result);

        void onScanQRCodeOpenCameraError();
    }

    public Camera camera;
    public CameraPreview cameraPreview;
    public ScanBoxView scanBox;
    public Delegate delegate;
    public ProcessDataTask decodeTask;
    public Handler handler = new Handler();
    public boolean spotting;

    public QRCodeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        cameraPreview = new CameraPreview(context);
        scanBox = new ScanBoxView(context);
        addView(cameraPreview, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(scanBox, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setDelegate(Delegate delegate) {
        this.delegate = delegate;
    }

    public ScanBoxView getScanBoxView() {
        return scanBox;
    }

    /**
     * Opens the back camera and starts looking for a code. A camera that cannot be opened is
     * reported to the delegate.
     */
    public void startCamera() {
        if (camera != null) {
            return;
        }
        try {
            camera = Camera.open();
        } catch (Exception e) {
            Log.e("QRCodeView", "startCamera: " + e.getMessage());
        }
        if (camera == null) {
            if (delegate != null) {
                delegate.onScanQRCodeOpenCameraError();
            }
            return;
        }
        cameraPreview.setCamera(camera);
        startSpot();
    }

    public void startSpot() {
        spotting = true;
        if (camera != null) {
            camera.setOneShotPreviewCallback(this);
        }
    }

    public void stopCamera() {
        spotting = false;
        if (decodeTask != null) {
            decodeTask.cancel(true);
            decodeTask = null;
        }
        handler.removeCallbacksAndMessages(null);
        if (camera != null) {
            cameraPreview.stopCameraPreview();
            cameraPreview.setCamera(null);
            camera.release();
            camera = null;
        }
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        if (!spotting || data == null) {
            return;
        }
        decodeTask = new ProcessDataTask(camera, data, this, displayRotation()) {
            @Override
            public void onPostExecute(String result) {
                handleResult(result);
            }
        };
        decodeTask.execute();
    }

    public final void handleResult(String result) {
        decodeTask = null;
        if (!spotting) {
            return;
        }
        if (result != null && result.length() > 0) {
            spotting = false;
            if (delegate != null) {
                delegate.onScanQRCodeSuccess(result);
            }
        } else if (this.camera != null) {
            // Nothing found in this frame: try the next one shortly.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (spotting && camera != null) {
                        camera.setOneShotPreviewCallback(QRCodeView.this);
                    }
                }
            }, 150);
        }
    }

    public final int displayRotation() {
        WindowManager windowManager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        return windowManager == null ? Surface.ROTATION_0 : windowManager.getDefaultDisplay().getRotation();
    }
}
