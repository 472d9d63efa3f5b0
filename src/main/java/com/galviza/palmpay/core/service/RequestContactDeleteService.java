/*
 * Deletes one request contact from the local database for each start intent. The contact arrives
 * as JSON in the "contact_info" extra, is parsed with Gson into a RequestContact and is passed to
 * the DAO's delete. IntentService handles intents one at a time on a worker thread.
 */
package com.galviza.palmpay.core.service;

import android.app.IntentService;
import android.content.Intent;

import com.google.gson.Gson;
import com.galviza.palmpay.core.db.entity.RequestContact;

import app.storage.RequestContactRepository;

public class RequestContactDeleteService extends IntentService {

    public RequestContactRepository database;

    public RequestContactDeleteService() {
        super("RequestContactDeleteService");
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
        database.requestContactDao.delete(requestContact);
    }
}
