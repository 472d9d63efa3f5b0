package com.galviza.palmpay.util;

import android.util.Base64;

import com.blankj.utilcode.util.FileIOUtils;

import java.io.File;

public final class EncodeUtils {

    private EncodeUtils() {
    }

    /**
     * The bytes of file as Base64 text without line breaks, or null when it cannot be read.
     */
    public static String base64Encode(File file) {
        byte[] bytes = FileIOUtils.readFile2BytesByStream(file);
        if (bytes == null) {
            return null;
        }
        return Base64.encodeToString(bytes, Base64.NO_WRAP);
    }
}
