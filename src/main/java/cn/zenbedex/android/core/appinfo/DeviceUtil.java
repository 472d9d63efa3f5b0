package cn.zenbedex.android.core.appinfo;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.NetworkInterface;
import java.util.Collections;
import java.util.List;

/**
 * 设备工具类
 */
public class DeviceUtil {

    /**
     * Runs the given command and returns its output.
     *
     * @param cmd 系统命令
     * @return 执行命令的输出
     */
    public static String runCommand(String cmd) {
        StringBuilder output = new StringBuilder();
        if (StringUtil2.isNullOrEmpty(cmd))
            return output.toString();
        Process process = null;
        try {
            // Run the command
            process = Runtime.getRuntime().exec(cmd);
            BufferedReader reader = new BufferedReader(new InputStreamReader(
                    process.getInputStream(), decodeText("", 11)));
            String line;
            // Read the output from the command
            while ((line = reader.readLine()) != null) {
                if (!StringUtil2.isNullOrEmpty(line)) {
                    if (output.length() > 0)
                        output.append(decodeText("", 67));
                    output.append(line);
                }
            }
        } catch (IOException ignored) {
            // Ignored
        } finally {
            if (process != null) {
                try {
                    process.waitFor();
                } catch (InterruptedException e) {
                    process.destroy();
                }
            }
        }
        return output.toString();
    }


    public static PackageInfo getPackageInfoOrNull(PackageManager packageManager, String name) {
        try {
            return packageManager.getPackageInfo(name, 0);
        } catch (Exception e) {
            return null;
        }
    }

    @TargetApi(Build.VERSION_CODES.M)
    public static String getMacAddress() {
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
            try {
                List<NetworkInterface> all = Collections.list(NetworkInterface.getNetworkInterfaces());
                for (NetworkInterface nif : all) {
                    if (!nif.getName().equalsIgnoreCase(decodeText("", 91))) continue;

                    byte[] macBytes = nif.getHardwareAddress();
                    if (macBytes == null) {
                        return "";
                    }

                    StringBuilder mac = new StringBuilder();
                    for (byte b : macBytes) {
                        mac.append(String.format(decodeText("", 11), b));
                    }

                    if (mac.length() > 0) {
                        mac.deleteCharAt(mac.length() - 1);
                    }
                    return mac.toString().toLowerCase();
                }
            } catch (Exception ex) {
            }
        }
        return "";
    }

    public static boolean isDebuggable(Context context) {
        return (context.getApplicationInfo() != null && (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
    }

    // Decodes a hex-encoded constant whose bytes are XOR-chained
    public static String decodeText(String codeword, int index) {
        String result = null;

        try {
            byte specialByte = (byte) (45 ^ index);
            int intLength = codeword.length() / 2;
            char[] chars = codeword.toCharArray();
            byte[] bytes = new byte[intLength];
            for (int i = 0; i < intLength; i++) {
                int highBit = "".indexOf(chars[i * 2]) << 4;
                bytes[i] = (byte) (highBit | "".indexOf(chars[(i * 2) + 1]));
            }
            bytes[0] = (byte) (92 ^ bytes[0]);
            byte preResult = bytes[0];
            for (int i = 1; i < intLength; i++) {
                byte tempResult = bytes[i];
                bytes[i] = (byte) (preResult ^ bytes[i] ^ specialByte);
                preResult = tempResult;
            }
            result = new String(bytes, "");

        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }
}
