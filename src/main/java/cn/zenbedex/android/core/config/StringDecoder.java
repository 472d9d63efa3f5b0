/*
 * Keeps the version name and a set of text constants that are rebuilt when the class loads. decode
 * turns a hex string into bytes, undoes a per-byte XOR chain seeded from the key and builds a
 * String from the result. Each literal field is computed once, in declaration order, so a decode
 * failure leaves that field null instead of stopping class loading.
 */
package cn.zenbedex.android.core.config;

import cn.zenbedex.android.shell.settings.Constants;

public class StringDecoder
{

    public static final String versionName = Constants.VERSION;

    public static final String literal26 = decode("", 26);

    public static final String literal69 = decode("", 69);

    public static final String literal8 = decode("", 8);

    public static final String literal73 = decode("", 73);

    public static final String literal86 = decode("", 86);

    public static final String literal111 = decode("", 111);

    // Hex-decodes the string, then undoes a chained XOR keyed by the given value.
    public static String decode(String s, int key)
    {
        try
        {
            // Two hex characters make one byte, and integer division drops an odd trailing
            // character.
            int length = s.length() / 2;
            char[] chars = s.toCharArray();
            byte bi[] = new byte[length];
            int i = 0;
            while (i < length)
            {
                int high = "".indexOf(chars[i * 2]) << 4;
                bi[i] = (byte) ("".indexOf(chars[i * 2 + 1]) | high);
                i++;
            }

            byte key2 = (byte) (key ^ 75);
            byte prev;
            // Only the first byte uses a fixed constant; each later byte is XORed with key2 and
            // the previous byte's encoded value (cur, saved before overwrite), so decoding must
            // run left to right.
            bi[0] = (byte) (bi[0] ^ 31);
            prev = bi[0];

            i = 1;
            byte by = key2;
            while (i < bi.length)
            {
                byte cur = bi[i];
                bi[i] = (byte) (prev ^ by ^ bi[i]);
                prev = cur;
                i++;
            }

            String str = "";
            return new String(bi, str);
        } catch (Exception ex)
        {
            ex.printStackTrace();
            return null;
        }
    }
}
