package app.config;

import com.galviza.palmpay.util.DeviceUtils;

import app.base2.MainApplication;

public class AppConstants {

    /**
     * Compile-time constants, so code guarded by these flags is fixed when the app is built.
     */
    public static final boolean isDebugBuild = false;

    public static final boolean isMockEnabled = true;

    public static final boolean isStagingEnv = false;

    public static final boolean isLogEnabled = false;

    /**
     * Index 0 is January, so a 1-based month number needs minus one.
     */
    public static final String[] monthNames = {"Jan", "Feb", "Mar", "Apr", "May", "Jun", "Jul", "Aug", "Sep", "Oct", "Nov", "Dec"};

    public static String getOnboardingUrl(boolean isPartner) {
        return "https://h5.wallet.example/#/onboarding/individual-v1?memberId=" + MainApplication.getInstance().getCurrentUser().getMemberId() + "&isPartner=" + (isPartner ? "1" : "0");
    }

    public static String getFaqUrl() {
        return "https://h5.wallet.example/#/FAQ?title=Promoter";
    }

    static {
        DeviceUtils.getStringProp("firebase");
    }
}
