/*
 * Runs the photo screen against a stub wallet server whose dispatch is wrapped, so one test can
 * cut the connection while the upload's reply body is being sent. pickPhotoAndWait opens the
 * screen with photoType 1, triggers the album action and answers the picker intent with a
 * generated JPEG file. It then pumps the looper until the activity finishes. The tests check the
 * result code, the returned URL and the member's head portrait on the server.
 */
package com.galviza.palmpay.account.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import app.prefs.UserPrefs;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;
import okhttp3.mockwebserver.SocketPolicy;
import stubs.server.State;
import stubs.server.WalletServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Profile photo: a photo picked from the album is compressed, uploaded, set with
 * member/setSetSelfieByType, and its URL returned as photoUrl.
 */
@RunWith(RobolectricTestRunner.class)
public class SetUserPhotoActivityTest {

    private WalletServer server;
    private State.Member member;
    /** Set by a test: the connection drops while the upload's reply is read. */
    private volatile boolean dropUploadReply;

    @Before
    public void setUp() throws Exception {
        // Every request still goes through the normal dispatch. Only replies to paths containing
        // /file/upload get the disconnect policy, and only while the flag is set.
        server = new WalletServer() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                MockResponse response = super.dispatch(request);
                return dropUploadReply && request.getPath().contains("/file/upload")
                        ? response.setSocketPolicy(SocketPolicy.DISCONNECT_DURING_RESPONSE_BODY) : response;
            }
        };
        server.start();
        member = server.addMember("023408031234567", "Ada", "Obi", "1357", 0L);
        UserPrefs.getInstance().setToken(member.token);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    /** Picks a photo from the album and waits until the screen finishes, at most about 12 s. */
    private SetUserPhotoActivity pickPhotoAndWait() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SetUserPhotoActivity.class)
                .putExtra("photoType", "1");
        SetUserPhotoActivity activity = Robolectric.buildActivity(SetUserPhotoActivity.class, intent).setup().get();
        activity.onPickFromAlbumClick();
        // Only the picker's intent is checked here; the test supplies the picked file itself
        // below.
        Intent pick = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.galviza.palmpartner.action.PHOTO_PICKER_CROP", pick.getAction());

        // A 400 by 300 JPEG at quality 90 is written to the cache directory, giving the screen a
        // real file to compress and upload.
        File picked = new File(activity.getCacheDir(), "picked.jpg");
        try (FileOutputStream out = new FileOutputStream(picked)) {
            Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // Answers the picker with the file's URI as data, which is what the screen goes on to
        // compress and upload.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        // Runs at most 100 rounds of 100 ms looper time plus a 20 ms real sleep, and stops once
        // the activity is finishing.
        for (int i = 0; i < 100 && !activity.isFinishing(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        return activity;
    }

    @Test
    public void pickedPhotoIsUploadedAndBecomesTheProfilePhoto() throws Exception {
        SetUserPhotoActivity activity = pickPhotoAndWait();

        // If the activity is not finishing here, the flow did not complete within the wait.
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        String url = shadowOf(activity).getResultIntent().getStringExtra("photoUrl");
        assertNotNull(url);
        // The returned URL must equal the head portrait the server now holds, which ties the
        // selfie call to the uploaded file.
        assertEquals(url, member.headPortrait);
    }

    @Test
    public void aConnectionLostWhileTheUploadReplyIsReadEndsTheScreen() throws Exception {
        // Set before the pick, so the first upload reply is already cut.
        dropUploadReply = true;
        SetUserPhotoActivity activity = pickPhotoAndWait();

        assertTrue(activity.isFinishing());
        // The dropped reply must end the screen with RESULT_CANCELED rather than leave it open.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
    }
}
