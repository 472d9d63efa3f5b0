/*
 * Decodes a frame with ZXing. processData crops the luminance data to the scan box rectangle when
 * one is returned, binarizes it with HybridBinarizer and decodes it. It uses a single
 * MultiFormatReader that is given DecodeHints.HINTS once in the constructor.
 */
package com.galviza.palmpay.qrcode;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.Log;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import com.app.main.scan.DecodeHints;

public class ZXingView extends QRCodeView {
    public MultiFormatReader reader;

    public ZXingView(Context context, AttributeSet attrs) {
        this(context,attrs,0);
    }

    public ZXingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs,defStyleAttr);
        reader = new MultiFormatReader();
        reader.setHints(DecodeHints.HINTS);
    }

    @Override
    public String processData(byte[] data, int width, int height, boolean isReversColor) {
        Result result = null;
        try {
            result = null;
            // getScanRect receives the frame height; when it returns null, the full width by
            // height frame is decoded.
            Rect rect = scanBox.getScanRect(height);
            final PlanarYUVLuminanceSource source;
            if(rect!=null){
                source = new PlanarYUVLuminanceSource(data, width, height, rect.left, rect.top,
                        rect.width(),rect.height(),false);
            }else{
                source = new PlanarYUVLuminanceSource(data, width, height, 0, 0, width,height,false);
            }
            BinaryBitmap bitmap = new BinaryBitmap(new HybridBinarizer(source));
            result = reader.decodeWithState(bitmap);

        }catch(Exception e){
            // Any failure, including no code being found, is logged here, and the method returns
            // null rather than throwing.
            Log.e("ZXingView",e.getMessage());
        }finally {
            // reset runs after every attempt, successful or not, so reader state from one frame
            // does not carry into the next.
            reader.reset();
        }

        return  result != null ? result.getText() : null;
    }
}
