/*
 * Holds app update settings as plain public fields with no logic: one VersionBean per build
 * environment, each carrying version name and code, minimum supported codes overall and per
 * country, a local-update flag, the APK checksum, download URL, release notes and two DataBean
 * channels with their own version and download details.
 */
package com.galviza.palmpay.core.bean.update;

/**
 * 应用更新实体
 */

public class AppUpdate {

    public static class VersionBean {
        public String versionname;//版本名
        public int versioncode;//版本号
        public int posMinVersionCode;
        public int minversioncode;//最低支持的版本号
        /**
         * Per-country minimum codes, one int field per country; a country left unset reads as 0.
         */
        public CountryBean countryminversioncode;//国家的最低支持版本
        public boolean localupdate;//是否本地更新
        public String apkmd5;//md5值
        public String apkurl;//新版本下载地址
        public String releasenote;//更新日志
        public DataBean googleplay;//google play市场
        public DataBean preinstall;//预装地址

        public static class CountryBean {
            public int ng;
            public int gh;
            public int tz;
        }

        public static class DataBean {
            public String versionname;//版本名
            public int versioncode;//版本号/
            public int minversioncode;//最低支持的版本号
            public boolean localupdate;//是否本地更新
            public String apkmd5;//md5值
            public String apkurl;//新版本下载地址
        }
    }

    public VersionBean preproduction;
    public VersionBean release;
    public VersionBean debug;
    public VersionBean uat;
    public VersionBean prem;
}
