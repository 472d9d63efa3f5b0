/*
 * Decodes one camera preview frame on a background thread. doInBackground reads the preview size
 * from the camera and rotates the frame when rotation is ROTATION_0. It then passes the frame to
 * the Delegate, first with inverted false and, only if that call throws, again with inverted true.
 */
package com.galviza.palmpay.qrcode;

import android.hardware.Camera;
import android.os.AsyncTask;
import android.view.Surface;

public class ProcessDataTask extends AsyncTask<Void ,Void, String> {
    public Camera camera;
    public byte[] data;
    public int rotation;
    public Delegate delegate;

    public interface Delegate {
       String processData(byte[] data, int width, int height, boolean inverted);
    }

    public ProcessDataTask(Camera camera, byte[] data, Delegate delegate, int rotation) {
        this.camera = camera;
        this.data = data;
        this.delegate = delegate;
        this.rotation = rotation;
    }

    @Override
    public String doInBackground(Void... params) {
        String result = null;

        // 在背景线程中解析二维码
        Camera.Parameters parameters = camera.getParameters();
        if (parameters != null) {
            Camera.Size size = parameters.getPreviewSize();
            int width = size.width;
            int height = size.height;
            byte[] frame = data;

            // At ROTATION_0 the frame turns 90 degrees clockwise and width and height swap. With
            // width 4 and height 2, pixel x 0, y 0 lands at index 0*2+2-0-1 = 1, and the result is
            // read as 2 wide by 4 high. Only the first width*height bytes are written, and any
            // bytes after them stay zero.
            if (rotation == Surface.ROTATION_0) {
                byte[] rotatedData = new byte[data.length];
                // rotate the frame 90 degrees clockwise
                for (int y = 0; y < height; y++) {
                    for (int x = 0; x < width; x++)
                        rotatedData[x * height + height - y - 1] = data[x + y * width];
                }
                frame = rotatedData;
                int tmp = width;
                width = height;
                height = tmp;

            }
            try{
               // try normal scan at first
                if(delegate != null){
                    result = delegate.processData(frame,width,height,false);
                }

            }catch (Exception e){
                try{
                    // try to reverse color at second
                    if(delegate != null){
                        result = delegate.processData(frame,width,height,true);
                    }
                }catch (Exception e2){

                }
            }
        }

        return result;
    }

    @Override
    public void onCancelled() {
        super.onCancelled();
        // With delegate cleared, any delegate call that doInBackground has not yet reached is
        // skipped by its null check.
        delegate = null;
    }
}
