/*
 * Turns a picked contact Uri into a display name and one phone number using the app-wide
 * ContentResolver. It runs two queries in order: the given Uri supplies the name and contact id,
 * then the phone data table is filtered by that id. Each slot of the returned array stays null
 * when the Uri is null, the first query gives no cursor, or a step inside the try throws.
 */
package com.galviza.palmpay.util.constant;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.util.Log;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.Utils;

public class PhoneContactUtil {

    public static final String TAG = "PhoneContactUtil";

    /**
     * 获取联系人
     * return:Array[0] name,  Array[1] phone number
     */
    public static String[] getPhoneContacts(Uri uri) {
        // Slot 0 gets the display name and slot 1 the number, and both start null, so callers must
        // check each slot separately.
        String[] contact = new String[2];
        if (uri == null) {
            return contact;
        }
        ContentResolver cr = Utils.getApp().getContentResolver();
        //取得电话本中开始一项的光标
        Cursor cursor = cr.query(uri, null, null, null, null);
        if (cursor != null) {
            cursor.moveToFirst();
            String contactId;
            try {
                //取得联系人姓名
                int nameFieldColumnIndex = cursor.getColumnIndex(ContactsContract.PhoneLookup.DISPLAY_NAME);
                String contact_name = cursor.getString(nameFieldColumnIndex);
                //取得联系人ID
                int ID = cursor.getColumnIndex(ContactsContract.Contacts._ID);
                // The contact id is the only link between the picked row and its phone rows in the
                // second query.
                contactId = cursor.getString(ID);
                contact[0] = contact_name;

                //取得电话号码
                Cursor phone = cr.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null,
                        ContactsContract.CommonDataKinds.Phone.CONTACT_ID + "=?", new String[]{contactId}, null);
                try {
                    if (phone != null) {
                        // Only the first matching phone row is read, so a contact with several
                        // numbers yields whichever row the provider returns first.
                        phone.moveToFirst();
                        contact[1] = phone.getString(phone.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                    }
                } finally {
                    phone.close();
                }
            } catch (Exception e) {
                // A failure here leaves any slot not yet filled as null and shows a short toast
                // instead of propagating.
                e.printStackTrace();
                ToastUtils.showShort("fail to get contacts");
            }
            // The close runs after the catch, so the first cursor is released even when the name
            // or number lookup fails.
            cursor.close();
        } else {
            // A null cursor is only logged, and both slots are returned as null.
            Log.e(TAG, "get Contacts is fail");
        }
        return contact;
    }

}
