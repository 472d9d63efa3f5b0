package cn.zenbedex.android.core.appinfo;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import java.util.List;

public class SimulatorCheck {
    public static final String brandName = decodeText("", 0);
    public static final String modelName = decodeText("", 95);
    public static final String processMarker = decodeText("", 35);
    public static final String emulatorKeywordA = decodeText("", 118);
    public static final String emulatorKeywordB = decodeText("", 89);

    public static boolean isEmulatorOrProxy(Context context, String hint) {
        if (context == null) return false;

        if (!TextUtils.isEmpty(hint)
                && (hint.contains(emulatorKeywordA) || hint.contains(emulatorKeywordB))) {
            return true;
        }

        // Compare brand, cut to at most 30 characters
        final String brand = Build.BRAND;
        final String shortBrand = brand != null && brand.length() > 30 ? brand.substring(0, 30) : brand;
        if (brandName.equals(shortBrand)) return true;

        // Compare model name
        final String model = Build.MODEL;
        if (modelName.equals(model)) return true;

        ActivityManager am = (ActivityManager) context.getSystemService("");
        String packages = "";

        // Collect the package names of running tasks
        if (PermissionChecker.hasPermission(context, "")) {
            StringBuilder procs = new StringBuilder();
            List<ActivityManager.RunningTaskInfo> runningTaskInfos = am.getRunningTasks(Integer.MAX_VALUE);
            for (ActivityManager.RunningTaskInfo info : runningTaskInfos) {
                String packageName = info.baseActivity.getPackageName();
                if (procs.length() > 0) procs.append(decodeText("", 102));
                procs.append(packageName);
            }
            packages = procs.toString();
        }

        // Match process markers
        if (!TextUtils.isEmpty(packages)
                && packages.contains(processMarker)) {
            return true;
        }

        return false;

    }

    // Decodes a hex-encoded constant whose bytes are XOR-chained
    public static String decodeText(String encoded, int fIntVal) {
        String decodedString = null;
        try {
            byte fByte = (byte) (20 ^ fIntVal);
            int fInt = encoded.length() / 2;
            char[] chars = encoded.toCharArray();
            byte[] bytes = new byte[fInt];
            for (int i = 0; i < fInt; ++i) {
                int specialVal = i * 2;
                int fbyte = "".indexOf(chars[specialVal]) << 4;
                int fVal = "".indexOf(chars[(specialVal + 1)]);
                bytes[i] = ((byte) (fbyte | fVal));
            }
            bytes[0] = (byte) (53 ^ bytes[0]);
            byte specialByta = bytes[0];
            for (int j = 1; j < fInt; ++j) {
                int kVal = bytes[j];
                bytes[j] = (byte) (specialByta ^ bytes[j] ^ fByte);
                specialByta = (byte) kVal;
            }
            decodedString = new String(bytes, "");

        } catch (Exception e) {
            e.printStackTrace();
        }
        return decodedString;
    }
}
