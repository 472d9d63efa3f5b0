package com.galviza.palmpay.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;

import com.blankj.utilcode.util.FileIOUtils;

import java.io.File;
import java.io.InputStream;
import java.lang.ref.WeakReference;

/**
 * Bitmap helpers. Plain decoding, clipping and saving are utilcode's; this class adds scaling to
 * a longest edge, saving under a size limit and saving several views as one image.
 */
public final class ImageUtils {

    private ImageUtils() {
    }

    public static Bitmap getBitmap(InputStream is) {
        return com.blankj.utilcode.util.ImageUtils.getBitmap(is);
    }

    public static Bitmap clip(Bitmap src, int x, int y, int width, int height, boolean recycle) {
        return com.blankj.utilcode.util.ImageUtils.clip(src, x, y, width, height, recycle);
    }

    public static boolean save(Bitmap src, File file, Bitmap.CompressFormat format, boolean recycle) {
        return com.blankj.utilcode.util.ImageUtils.save(src, file, format, recycle);
    }

    /**
     * Scales src down, keeping its aspect ratio, so that its longer edge is at most maxFrame
     * pixels. A bitmap already within the limit is returned as it is.
     */
    public static Bitmap scale(Bitmap src, int maxFrame, boolean recycle) {
        int width = src.getWidth();
        int height = src.getHeight();
        int longEdge = Math.max(width, height);
        if (longEdge <= maxFrame) {
            return src;
        }
        float ratio = (float) maxFrame / longEdge;
        return com.blankj.utilcode.util.ImageUtils.scale(src,
                Math.max(1, Math.round(width * ratio)), Math.max(1, Math.round(height * ratio)), recycle);
    }

    /**
     * Saves src to file as a JPEG whose size is at most maxByteSize, lowering the quality as far
     * as needed.
     */
    public static boolean saveBySize(Bitmap src, File file, long maxByteSize, boolean recycle) {
        byte[] bytes = com.blankj.utilcode.util.ImageUtils.compressByQuality(src, maxByteSize, recycle);
        return FileIOUtils.writeFileFromBytesByStream(file, bytes);
    }

    /**
     * Draws the views one below the other on a white background, as wide as the widest, and
     * saves that as a JPEG to file. Views already collected or not yet laid out are left out.
     * Returns file, or null when nothing could be drawn or saved.
     */
    public static File saveViewsAsImage(File file, WeakReference[] views) {
        int width = 0;
        int height = 0;
        for (WeakReference ref : views) {
            View view = ref == null ? null : (View) ref.get();
            if (view != null && view.getWidth() > 0 && view.getHeight() > 0) {
                width = Math.max(width, view.getWidth());
                height += view.getHeight();
            }
        }
        if (width == 0 || height == 0) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        for (WeakReference ref : views) {
            View view = ref == null ? null : (View) ref.get();
            if (view != null && view.getWidth() > 0 && view.getHeight() > 0) {
                view.draw(canvas);
                canvas.translate(0, view.getHeight());
            }
        }
        return save(bitmap, file, Bitmap.CompressFormat.JPEG, true) ? file : null;
    }
}
