/*
 * Handles Firebase Cloud Messaging callbacks. Each incoming message is logged. Its notification
 * payload, if any, is posted on EventBus and may be shown locally. Its data payload is parsed into
 * a PushMessage, posted on EventBus, then routed by messageType to a contact service, an order
 * dialog or a system notification. Both payloads run in that order when a message carries both,
 * and token refreshes go to AppsFlyer and DisplayUtils.handleFcmToken.
 */
package com.galviza.palmpay.push.service;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.android.arouter.launcher.ARouter;
import com.appsflyer.AppsFlyerLib;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;
import com.galviza.palmpay.core.bean.message.MessageEvent;
import com.galviza.palmpay.core.bean.message.NotificationMessage;
import com.galviza.palmpay.core.bean.message.PushMessage;
import com.galviza.palmpay.core.service.RequestContactService;

import app.location.PatternLockWatcher;
import app.analytics.DisplayUtils;
import com.app.main.core.util.NotificationHelper;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class PalmPayInstanceIdService extends FirebaseMessagingService {
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);


        // Every data key and value is written to the "fcm" log before any parsing, so the raw
        // payload is recorded even when parsing later fails.
        for (Map.Entry<String, String> entry : remoteMessage.getData().entrySet()) {
            DisplayUtils.logToFile("fcm", "Key = " + entry.getKey() + ", Value = " + entry.getValue());
        }

        Context context = getApplicationContext();

        final Map<String, String> data = remoteMessage.getData();

        RemoteMessage.Notification notification = remoteMessage.getNotification();
        if (notification != null) {
            MessageEvent messageEvent = new MessageEvent(MessageEvent.EVENT_NOTIFICATION_ARRIVE);
            NotificationMessage notificationMessage = new NotificationMessage();
            notificationMessage.title = notification.getTitle();
            notificationMessage.content = notification.getBody();
            messageEvent.setEventObj(notificationMessage);
            EventBus.getDefault().post(messageEvent);


            String title = notification.getTitle();
            String body = notification.getBody();

            DisplayUtils.logToFile("fcm", "messsageId: " + remoteMessage.getMessageId() + " ,title: " + title + " ,body:" + body);

            // A local notification is shown here only while PatternLockWatcher.startedCount is
            // positive. The EventBus post above happens either way.
            if (PatternLockWatcher.startedCount > 0) {
                PushMessage pushMessage = new PushMessage();
                pushMessage.content = new PushMessage.Content();
                pushMessage.title = notification.getTitle();
                pushMessage.content.noticeMsg = notification.getBody();
                pushMessage.intentAction = notification.getClickAction();
                if (!TextUtils.isEmpty(pushMessage.intentAction)) {
                    NotificationHelper.showNotificationWithAction(this, pushMessage);
                } else {
                    NotificationHelper.showNotification(this, pushMessage);
                }
            }

        }


        if (data != null) {
            // With no "content" key, json is null and Gson returns null for it, so content stays
            // null and nothing below the content check runs.
            String json = data.get("content");

            PushMessage pushMessage = new PushMessage();
            // A Gson parse error is only logged, and the app, memberId, title and linkUrl
            // assignments after it are skipped.
            try {
                pushMessage.content = new Gson().fromJson(json,PushMessage.Content.class);
                pushMessage.app = data.get("app");
                pushMessage.memberId = data.get("memberId");
                pushMessage.title = data.get("title");
                pushMessage.linkUrl = data.get("linkUrl");
            } catch (Exception e) {
                Log.e("InstanceIdService","onReceiveMessageData: ",e);
            }

            if(pushMessage.content!=null) {

                // Every parsed message is posted before the type checks, so subscribers see it
                // even when it is routed to a dialog or its notification is suppressed.
                EventBus.getDefault().post(pushMessage);


                // Type "1700" does not return, so after starting the contact service it still
                // reaches the silence and notification checks below.
                if ("1700".equals(pushMessage.content.messageType)) {
                    final Intent intent = new Intent(context, RequestContactService.class);
                    intent.putExtra("contact_info", pushMessage.content.businessInfo);
                    startService(intent);
                } else if (("1400".equals(pushMessage.content.messageType) || "1401".equals(pushMessage.content.messageType))
                        && PatternLockWatcher.visibleCount >= 1) {
                    // Types "1400" and "1401" are intercepted only when
                    // PatternLockWatcher.visibleCount is at least 1; otherwise they fall through
                    // to the notification path like any other type.
                    try {
                        JSONObject jsonObject;
                        if (!"1400".equals(pushMessage.content.messageType) && !"1401".equals(pushMessage.content.messageType)) {
                            return;
                        } else {
                            jsonObject = new JSONObject(pushMessage.content.businessInfo);
                            String orderNo = jsonObject.optString("orderId");

                            // optLong yields 0 when expireTime is missing or not numeric, and that
                            // is always earlier than the current time, so such an order counts as
                            // expired and no dialog opens.
                            long expireTime = jsonObject.optLong("expireTime");

                            long currentTimeMillis = System.currentTimeMillis();
                            // only offer the order while it has not expired
                            if (currentTimeMillis <= expireTime) {
                                ARouter.getInstance().build("/p2p/accept_order_dialog_page")
                                        .withString("orderNo", orderNo)
                                        .withString("message_type", pushMessage.content.messageType)
                                        .navigation();
                            } else {
                                currentTimeMillis = System.currentTimeMillis();
                            }
                        }
                    }catch (Exception e){
                        Log.e("InstanceIdService","showAcceptOrderDialog: ",e);
                    }


                    // A handled 1400/1401 message never reaches the notification path, whether the
                    // dialog opened, the order had expired or parsing failed.
                    return;
                }

                // A non-silent message is shown unless its messageType equals an entry of
                // PushMessage.DontShowNotificationTypes; a null messageType matches no entry and
                // is shown.
                if(!pushMessage.content.silence) {
                    String messageType = pushMessage.content.messageType;
                    boolean showNotification = true;

                    for (String type : PushMessage.DontShowNotificationTypes) {
                        if (type.equals(messageType)) {
                            showNotification = false;
                            break;
                        }
                    }


                    if (showNotification) {
                        NotificationHelper.showNotification(context,pushMessage);
                    }
                }
            }
        }

    }

    @Override
    public void onNewToken(String token) {
        super.onNewToken(token);

        // A null or empty token is not sent to AppsFlyer, but handleFcmToken still receives it.
        if(!TextUtils.isEmpty(token)){
            AppsFlyerLib.getInstance().updateServerUninstallToken(getApplicationContext(),token);
        }

        DisplayUtils.handleFcmToken(token);
    }
}
