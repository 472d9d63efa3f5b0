package cn.zenbedex.android.core.appinfo;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import cn.zenbedex.android.shell.common.HelperJNI;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AppEnvCollector {

    public static final String PREFIX_1 = decodeString("", 2);
    public static final String PREFIX_2 = decodeString("", 22);
    public static final String SELF_PACKAGE = decodeString("", 90);

    public String[] keywords;
    public Context appContext;  // 全局上下文

    public AppEnvCollector() {
        keywords = new String[]{
                decodeString("", 55),
                decodeString("", 38),
                decodeString("", 0),
                decodeString("", 10),
                decodeString("", 90)
        };
    }

    /**
     * 若已安装包名匹配前缀且未安装 SELF_PACKAGE，返回匹配到的包名信息
     */
    private JSONObject findMatchingPackage(Context context) {
        JSONObject jsonObject = null;
        if (context == null) {
            return null;
        }
        try {
            context.getPackageName();
            PackageManager pm = context.getPackageManager();
            List<PackageInfo> appList = pm.getInstalledPackages(0);
            boolean check = false;
            boolean isSelf = false;
            String checkPackage = null;
            for (PackageInfo packageInfo : appList) {
                if (packageInfo.packageName.equals(SELF_PACKAGE)) {
                    isSelf = true;
                }
                if (packageInfo.packageName.startsWith(AppEnvCollector.PREFIX_1) || packageInfo.packageName.startsWith(AppEnvCollector.PREFIX_2)) {
                    check = true;
                    checkPackage = packageInfo.packageName;
                }
            }

            if (check && !isSelf) {
                jsonObject = new JSONObject();
                if (checkPackage != null) {
                    jsonObject.put(decodeString("", 117), checkPackage);
                } else {
                    jsonObject.put(decodeString("", 111), decodeString("", 69));
                }
                return jsonObject;
            }
        } catch (Exception ignored) {
        }

        return null;
    }

    public String collectEnvironmentJson(Context context) {
        appContext = context.getApplicationContext();
        String environmentInfo;

        try {
            JSONObject suspiciousFiles = collectSuspiciousFiles();
            JSONObject matchingPackage = findMatchingPackage(appContext);
            String rootedInfo = HelperJNI.shooted();
            JSONObject rootFlag = new JSONObject();
            rootFlag.put(decodeString("", 5), rootedInfo);

            if (suspiciousFiles == null && matchingPackage == null && rootedInfo == null && rootedInfo == null) {
                return null;
            }

            JSONArray values = new JSONArray();
            if (suspiciousFiles != null) {
                values.put(suspiciousFiles);
            }
            if (matchingPackage != null) {
                values.put(matchingPackage);
            }
            if (rootedInfo != null) {
                values.put(rootFlag);
            }

            environmentInfo = values.toString();
        } catch (Exception e) {
            environmentInfo = null;
        }
        return environmentInfo;
    }

    public static JSONObject collectSuspiciousFiles() {
        JSONObject mJSONObject = new JSONObject();
        String versionCode = extractVersionCode();
        if (versionCode == null || versionCode.length() == 0) {
            return null;
        }
        String ret = execCommand(decodeString("", 52));
        if (ret == null || ret.isEmpty()) {
            return null;
        }
        String[] listRet = ret.split(decodeString("", 75));
        if (listRet == null || listRet.length <= 0) {
            return null;
        }

        int count = 0;
        for (int i = 0; i < listRet.length; i++) {
            if (listRet[i].contains(versionCode)) {
                int p = listRet[i].lastIndexOf(decodeString("", 61));
                String cFile = listRet[i].substring((p <= 0) ? 0 : p + 1, listRet[i].length());
                File file = new File(String.format(decodeString("", 32), cFile, Locale.CHINA));
                if (file.exists()) {
                    try {
                        mJSONObject.put(decodeString("", 80), versionCode);
                        mJSONObject.put(decodeString("", 49) + i, file.getAbsolutePath());
                        mJSONObject.put(decodeString("", 81) + i + decodeString("", 66), listRet[i]);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    count++;
                }
            }
        }
        if (count <= 1) {
            return null;
        }

        return mJSONObject;
    }

    public static String extractVersionCode() {
        String ret = execCommand(decodeString("", 20));
        if (ret == null || ret.length() == 0) {
            return null;
        }
        int start = ret.lastIndexOf(decodeString("", 117));
        int end = ret.lastIndexOf(decodeString("", 7));
        if (start < 0) {
            return null;
        }
        String cFile = ret.substring(start + 4, (end <= 0) ? ret.length() : end);
        try {
            String versionCode = cFile.replaceAll(decodeString("", 13), "");
            if (isNumeric(versionCode)) {
                int mInt = Integer.valueOf(versionCode);
                return String.format(decodeString("", 1), mInt - 10000);
            } else {
                return null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 启动进程，将 command 写入其标准输入并读取输出；出错时返回 null
     */
    public static String execCommand(String command) {

        Process pro = null;
        BufferedOutputStream bos = null;
        BufferedInputStream bis = null;
        String ret = null;

        try {
            pro = Runtime.getRuntime().exec(decodeString("", 104));
            bos = new BufferedOutputStream(pro.getOutputStream());
            bis = new BufferedInputStream(pro.getInputStream());

            bos.write(command.getBytes());
            bos.write('\n');
            bos.flush();
            bos.close();
            ret = readStream(bis);
            pro.waitFor();
        } catch (Exception ignored) {
        } finally {
            if (bos != null) {
                try {
                    bos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (bis != null) {
                try {
                    bis.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (pro != null) {
                pro.destroy();
            }
        }
        return ret;

    }

    public static boolean isNumeric(String str) {
        if (str == null || str.length() == 0) {
            return false;
        }

        for (int i = 0; i < str.length(); i++) {
            if (!Character.isDigit(str.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    public static String readStream(BufferedInputStream bis) {
        if (bis == null) {
            return "";
        }

        final int STREAM_BUFFER_SIZE = 512;
        byte[] buf = new byte[STREAM_BUFFER_SIZE];
        StringBuilder sb = new StringBuilder();
        int bytesRead;

        try {
            do {
                bytesRead = bis.read(buf);
                if (bytesRead > 0) {
                    sb.append(new String(buf, 0, bytesRead));
                }
            } while (bytesRead != -1);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return sb.toString();
    }

    /**
     * 解码混淆后的字符串常量，失败时返回 null
     */
    public static String decodeString(String srcStr, int ext) {
        String decodeStr = null;
        try {
            int srcLen = srcStr.length() / 2;
            char[] srcChar = srcStr.toCharArray();
            byte[] bcds = new byte[srcLen];
            for (int i = 0; i < srcLen; i++) {
                bcds[i] = (byte) (("".indexOf(srcChar[i * 2]) << 4) | ("".indexOf(srcChar[i * 2 + 1])));
            }
            int key = ext;
            byte kb = (byte) (key ^ 0x4a);
            byte b = 0x2b;
            bcds[0] = (byte) (bcds[0] ^ b);
            byte res = bcds[0];
            for (int i = 1; i < bcds.length; i++) {
                byte temp = bcds[i];
                bcds[i] = (byte) (res ^ bcds[i] ^ kb);
                res = temp;
            }
            decodeStr = new String(bcds, "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return decodeStr;
    }


    public static AppEnvCollector getInstance() {
        return INSTANCE;
    }

    public static final AppEnvCollector INSTANCE = new AppEnvCollector();

}
