package com.galviza.palmpay.util;

import android.content.Intent;
import android.net.Uri;

public final class IntentUtils {

    private IntentUtils() {
    }

    public static Intent getDialIntent(String phoneNumber) {
        return com.blankj.utilcode.util.IntentUtils.getDialIntent(phoneNumber);
    }

    /**
     * Opens url in whatever app handles it, usually the browser.
     */
    public static Intent getOpenUrlIntent(String url, boolean isNewTask) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        return isNewTask ? intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK) : intent;
    }

    /**
     * Opens a mail app with a new message to the given address.
     */
    public static Intent getSendEmailIntent(String email, boolean isNewTask) {
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + email));
        return isNewTask ? intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK) : intent;
    }
}
