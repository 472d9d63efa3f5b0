package cn.zenbedex.android.core.appinfo;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class AppListCollector {

    /**
     * 汇总非系统应用的包名与名称，并统计系统应用前缀出现次数
     */
    synchronized public static Map collectAppSummary(Context context) {
        PackageManager pm = context.getPackageManager();
        StringBuilder appNames = new StringBuilder();
        StringBuilder appPackages = new StringBuilder();
        List<?> packages = pm.getInstalledPackages(0);
        if (packages == null || packages.size() == 0) {
            Intent intent = new Intent(decodeString("", 49));
            intent.addCategory(decodeString("", 110));
            packages = pm.queryIntentActivities(intent, 0);
        }
        Iterator<?> it = packages.iterator();

        String appName = null;
        String appPackage = null;
        String[] systemPrefixes = {decodeString("", 40),
                decodeString("", 14),
                decodeString("", 123),
                decodeString("", 30),
                decodeString("", 54),
                decodeString("", 68),
                decodeString("", 77),
                decodeString("", 127),
                decodeString("", 0),
                decodeString("", 86),
                decodeString("", 98),
                decodeString("", 34),
                decodeString("", 95),
                decodeString("", 107),
                decodeString("", 18),
                decodeString("", 13),
                decodeString("", 27),
                decodeString("", 44),
                decodeString("", 19),
                decodeString("", 123),
                decodeString("", 53),
                decodeString("", 117),
                decodeString("", 76),
                decodeString("", 40),
                decodeString("", 121),
                decodeString("", 101),
                decodeString("", 81),
                decodeString("", 115),
                decodeString("", 42),
                decodeString("", 77),
                decodeString("", 43),
                decodeString("", 109),
                decodeString("", 26),
                decodeString("", 47),
                decodeString("", 68),
                decodeString("", 17),
                decodeString("", 54),
                decodeString("", 104),
                decodeString("", 126),
                decodeString("", 61),
                decodeString("", 56),
                decodeString("", 121),
                decodeString("", 94),
                decodeString("", 48),
                decodeString("", 89)
        };
        String[] systemSuffixes = {decodeString("", 62)};
        String[] ignorePackages = {decodeString("", 58)};

        Hashtable prefixCounts = new Hashtable();

        int i = 0, j = 0, k = 0, count = 0;
        int ilen = systemPrefixes.length;
        int jlen = ignorePackages.length;
        int klen = 1;

        while (it.hasNext()) {
            Object obj = it.next();
            ApplicationInfo applicationInfo;
            if (obj instanceof ResolveInfo) {
                applicationInfo = ((ResolveInfo) obj).activityInfo.applicationInfo;
                appPackage = ((ResolveInfo) obj).activityInfo.packageName;
            } else {
                applicationInfo = null;
            }
            if (obj instanceof PackageInfo) {
                applicationInfo = ((PackageInfo) obj).applicationInfo;
                appPackage = applicationInfo.packageName;

            }

            boolean flag = false;
            boolean skip = false;

            //如果在系统关键字白名单，则跳过
            if ((applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) > 0) {
                for (i = 0; i < ilen; i++) {
                    String pgkName = systemPrefixes[i];
                    if (appPackage.startsWith(pgkName)
                    ) {
                        String prefixCount = (String) prefixCounts.get(pgkName);
                        if (prefixCount == null) {
                            prefixCounts.put(pgkName, decodeString("", 42));
                        } else {
                            int c = Integer.parseInt(prefixCount) + 1;
                            prefixCounts.put(pgkName, Integer.toString(c));
                        }
                        skip = true;
                        flag = true;
                        break;
                    }
                }

                for (k = 0; k < klen; k++) {
                    String pgkSuffix = systemSuffixes[k];
                    if (appPackage.endsWith(pgkSuffix)) {
                        skip = true;
                        flag = true;
                        break;
                    }
                }
                if (skip || decodeString("", 100).equals(appPackage)) {
                    continue;
                }
            }
            //如果第三方关键字白名单，则跳过
            if ((applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) <= 0) {
                for (j = 0; j < jlen; j++) {
                    String pgkName = ignorePackages[j];
                    if (appPackage.startsWith(pgkName)
                    ) {
                        flag = true;
                        break;
                    }
                }
                if (!flag) {
                    int MAX_COUNT = 20;
                    if (count < MAX_COUNT) {
                        appName = pm.getApplicationLabel(applicationInfo).toString();
                    } else {
                        appName = decodeString("", 97);
                    }

                    if (++count > 100) {
                        break;
                    }

                    if (appNames.length() > 0) {
                        appNames.append(decodeString("", 30));
                    }
                    appNames.append(appPackage + decodeString("", 91) + appName);

                    if (appPackages.length() > 0) {
                        appPackages.append(decodeString("", 97));
                    }
                    appPackages.append(appPackage);
                    appPackages.append(decodeString("", 12));
                    appPackages.append(appName);
                }
            }
        }
        int MINSAMEAPPCOUNT = 5;
        int iCount;
        Set<String> key = prefixCounts.keySet();
        for (Iterator<String> iter = key.iterator(); iter.hasNext(); ) {
            String spName = iter.next();
            iCount = Integer.parseInt((String) prefixCounts.get(spName));
            if (iCount > MINSAMEAPPCOUNT) {
                if (appNames.length() > 0) {
                    appNames.append(decodeString("", 2));
                }
                appNames.append(spName + decodeString("", 112) + (String) prefixCounts.get(spName));

            }

        }
        Hashtable apps = new Hashtable();
        apps.put(decodeString("", 104), appNames.toString());
        apps.put(decodeString("", 105), appPackages.toString());
        return apps;
    }

    public static String getRunningPackageNames(Context context,
                                                ActivityManager am) {
        if (!PermissionChecker.hasPermission(context, "")) {
            return decodeString("", 108);
        }
        StringBuilder buf = new StringBuilder();
        List<ActivityManager.RunningTaskInfo> tasks = am.getRunningTasks(Integer.MAX_VALUE);
        for (ActivityManager.RunningTaskInfo task : tasks) {
            String packageName = task.baseActivity.getPackageName();
            if (buf.length() > 0) {
                buf.append(decodeString("", 36));
            }
            buf.append(packageName);
        }
        return buf.toString();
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
            byte kb = (byte) (key ^ 0x17);
            byte b = 0x7a;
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

}
