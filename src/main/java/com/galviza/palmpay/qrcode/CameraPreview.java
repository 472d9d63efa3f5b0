package com.galviza.palmpay.qrcode;

import android.content.Context;
import android.hardware.Camera;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

/**
 * Shows the camera preview. The preview starts once both the camera and the surface are there,
 * whichever comes last.
 */
public class CameraPreview extends SurfaceView implements SurfaceHolder.Callback {
    public Camera camera;
    public CameraConfigurationManager configManager = new CameraConfigurationManager();
    public boolean previewing;
    public boolean surfaceCreated;

    public CameraPreview(Context context) {
        super(context);
        getHolder().addCallback(this);
    }

    public void setCamera(Camera camera) {
        this.camera = camera;
        if (camera != null && surfaceCreated) {
            startCameraPreview();
        }
    }

    public boolean isPreviewing() {
        return camera != null && previewing;
    }

    public void startCameraPreview() {
        if (camera == null || previewing) {
            return;
        }
        try {
            configManager.setDesiredCameraParameters(camera);
            camera.setPreviewDisplay(getHolder());
            // The sensor is landscape; the scanner screen is portrait.
            camera.setDisplayOrientation(90);
            camera.startPreview();
            previewing = true;
        } catch (Exception e) {
            Log.e("CameraPreview", "startCameraPreview: " + e.getMessage());
        }
    }

    public void stopCameraPreview() {
        if (camera == null) {
            return;
        }
        try {
            previewing = false;
            camera.stopPreview();
        } catch (Exception e) {
            Log.e("CameraPreview", "stopCameraPreview: " + e.getMessage());
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        surfaceCreated = true;
        startCameraPreview();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        surfaceCreated = false;
        stopCameraPreview();
    }
}
