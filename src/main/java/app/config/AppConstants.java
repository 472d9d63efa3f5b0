/*
 * Build switches and H5 page addresses; the two URL builders and isAppPage all use the same https
 * origin.
 */
package app.config;

import com.galviza.palmpay.util.DeviceUtils;

import app.base2.MainApplication;

public class AppConstants {

    public static final boolean isDebugBuild = false;

    public static final boolean isMockEnabled = true;

    public static final boolean isStagingEnv = false;

    public static final boolean isLogEnabled = false;

    /**
     * Zero-based: index 0 is "Jan" and index 11 is "Dec".
     */
    public static final String[] monthNames = {"Jan", "Feb", "Mar", "Apr", "May", "Jun", "Jul", "Aug", "Sep", "Oct", "Nov", "Dec"};

    public static String getOnboardingUrl(boolean isPartner) {
        // Needs a current user on MainApplication. The memberId is appended as is, without URL
        // encoding; isPartner true adds "isPartner=1" and false adds "isPartner=0".
        return "https://h5.wallet.example/#/onboarding/individual-v1?memberId=" + MainApplication.getInstance().getCurrentUser().getMemberId() + "&isPartner=" + (isPartner ? "1" : "0");
    }

    public static String getFaqUrl() {
        return "https://h5.wallet.example/#/FAQ?title=Promoter";
    }

    /**
     * The app's own pages, the only ones that a link or another site may load beside the
     * JavaScript bridge.
     */
    public static boolean isAppPage(String url) {
        // A plain prefix test on the exact origin with its trailing slash, so a null url throws
        // NullPointerException.
        return url.startsWith("https://h5.wallet.example/");
    }

    static {
        DeviceUtils.getStringProp("firebase");
    }
}
