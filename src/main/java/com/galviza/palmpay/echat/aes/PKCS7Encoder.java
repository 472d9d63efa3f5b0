/*
 * Builds and strips the trailing pad bytes that AesUtils uses. Each pad byte holds the pad length,
 * and the pad brings the data to a multiple of BLOCK_SIZE.
 */
package com.galviza.palmpay.echat.aes;

import androidx.annotation.Keep;

import java.nio.charset.Charset;
import java.util.Arrays;

/**
 * 提供基于PKCS7算法的补位与去补位方法.
 */
@Keep
public class PKCS7Encoder {
    public static Charset CHARSET = Charset.forName("utf-8");
    
    /**
     * 32 is a multiple of the 16-byte AES block, so padded data also fills whole cipher blocks.
     */
    public static int BLOCK_SIZE = 32;

    /**
     * 获得对明文进行补位填充的字节.
     *
     * @param count 需要进行填充补位操作的明文字节个数
     * @return 补齐用的字节数组
     */
    public static byte[] encode(int count) {
        // 计算需要填充的位数
        int amountToPad = BLOCK_SIZE - (count % BLOCK_SIZE);
        // amountToPad is already 1..32 here; an aligned count such as 64 gets a full 32-byte pad.
        if (amountToPad == 0) {
            amountToPad = BLOCK_SIZE;
        }
        // 获得补位所用的字符
        char padChr = chr(amountToPad);
        String tmp = "";
        for (int index = 0; index < amountToPad; index++) {
            tmp += padChr;
        }
        return tmp.getBytes(CHARSET);
    }

    /**
     * 删除解密后明文的补位字符
     *
     * @param decrypted 解密后的明文
     * @return 删除补位字符后的明文
     */
    public static byte[] decode(byte[] decrypted) {
        // The last byte, read as signed, gives the pad length; a value outside 1..32 removes
        // nothing.
        int pad = (int) decrypted[decrypted.length - 1];
        if (pad < 1 || pad > 32) {
            pad = 0;
        }
        return Arrays.copyOfRange(decrypted, 0, decrypted.length - pad);
    }

    /**
     * 将数字转化成ASCII码对应的字符，用于对明文进行补码
     *
     * @param a 需要转化的数字
     * @return 转化得到的字符
     */
    public static char chr(int a) {
        byte target = (byte) (a & 0xFF);
        return (char) target;
    }

}
