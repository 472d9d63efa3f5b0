package cn.zenbedex.android.shell.utils;

import org.json.JSONObject;

import java.net.HttpURLConnection;

/**
 * Stand-in for the fraud SDK shell's BoxUtil (not in this tree and not served here). Its native
 * sandbox readings are not available: box3 answers its argument unchanged and box7 nothing.
 * getdata marks a request's body as binary; limitBox writes the report JSON, cut to maxLength
 * characters.
 */
public class BoxUtil {

    public static void getdata(HttpURLConnection connection, byte[] data) {
        connection.setRequestProperty("Content-Type", "application/octet-stream");
    }

    public static String limitBox(JSONObject json, int maxLength) {
        String text = json.toString();
        return text.length() > maxLength ? text.substring(0, maxLength) : text;
    }

    public static int box3(int code) {
        return code;
    }

    public static String box7() {
        return null;
    }
}
