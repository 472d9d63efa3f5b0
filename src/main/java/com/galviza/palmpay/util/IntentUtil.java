package com.galviza.palmpay.util;

import android.app.Activity;
import android.content.Intent;
import android.provider.ContactsContract;

public final class IntentUtil {

    private IntentUtil() {
    }

    /**
     * Opens the system contact picker. The picked contact's uri comes back to onActivityResult
     * with requestCode, for PhoneContactUtil.getPhoneContacts.
     */
    public static void gotoSystemContactsPage(Activity activity, int requestCode) {
        Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
        activity.startActivityForResult(intent, requestCode);
    }
}
