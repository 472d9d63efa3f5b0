/*
 * Stores an incoming request contact and tracks how many distinct members have sent new contact
 * requests. Each intent's "contact_info" JSON is parsed into a RequestContact and inserted. If its
 * member id is not yet recorded, a counter in UserPrefs is incremented and the id is appended to
 * an underscore-separated list.
 */
package com.galviza.palmpay.core.service;

import android.app.IntentService;
import android.content.Intent;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.galviza.palmpay.core.db.entity.RequestContact;

import app.prefs.UserPrefs;
import app.storage.RequestContactRepository;

public class RequestContactService extends IntentService {

    public RequestContactRepository database;

    public RequestContactService() {
        super("RequestContactService");
    }

    @Override
    public void onCreate() {
        super.onCreate();
        database = new RequestContactRepository(this);
    }

    @Override
    public void onHandleIntent(Intent intent) {
        String contactInfo = intent.getStringExtra("contact_info");
        RequestContact requestContact = new Gson().fromJson(contactInfo, RequestContact.class);
        database.requestContactDao.insert(requestContact);
        // Appending "_" lets each stored id match only as a whole token. With stored "_12_345",
        // the check looks for "_34_" in "_12_345_" and finds none, so member 34 is counted even
        // though its digits occur inside 345.
        if (!TextUtils.isEmpty(requestContact.getContactsMemberId())
                && !(UserPrefs.getInstance().prefs.getString("key_new_contact_request_member", "") + "_").contains("_" + requestContact.getContactsMemberId() + "_")) {
            int count = UserPrefs.getInstance().prefs.getInt("key_new_contact_request_num", 0);
            ++count;
            UserPrefs.getInstance().editor.putInt("key_new_contact_request_num", count).apply();
            String memberIdStr = UserPrefs.getInstance().prefs.getString("key_new_contact_request_member", "");
            UserPrefs.getInstance().editor.putString("key_new_contact_request_member", memberIdStr+"_"+requestContact.getContactsMemberId()).apply();
        }
    }
}
