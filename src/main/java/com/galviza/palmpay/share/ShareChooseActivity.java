/*
 * Shows a bottom-aligned, full-width picker of share targets, built from a list of ShareItem
 * passed in the launching intent. ShareChooseAdapter renders the items, and this activity
 * registers as its listener. A tap on an item with id 2 opens an SMS composer with the item's
 * text, and id 3 sends plain text to WhatsApp. The activity finishes after every tap or on cancel.
 */
package com.galviza.palmpay.share;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mmc.lamandys.liba_datapick.AutoDataInstrumented;

import app.autotrack.AutoTrackEvents;

import app.share.res.LayoutIds;
import app.share.res.ViewIds;

import java.util.ArrayList;
import java.util.List;

public class ShareChooseActivity extends Activity implements ShareChooseAdapter.ShareItemOnclickListener {

    public RecyclerView recyclerView;

    public Button cancelBtn;

    public ShareChooseAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.share_choose_activity);
        // Places the window at the bottom of the screen, at full width and only as tall as its
        // content; touching outside it finishes the activity.
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        setFinishOnTouchOutside(true);

        recyclerView = findViewById(ViewIds.share_recyclerview);

        cancelBtn = findViewById(ViewIds.share_cancel_btn);
        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            @AutoDataInstrumented
            public void onClick(View v) {
                // Records the tap for tracking before closing.
                AutoTrackEvents.trackViewOnClick(v);
                finish();
            }
        });

        // The caller must put an ArrayList of ShareItem under the key "share_list".
        ArrayList<ShareItem> list = getIntent().getParcelableArrayListExtra("share_list");

        adapter = new ShareChooseAdapter(this, list);
        // Registers this activity as the adapter's listener, so item taps reach onItemClick.
        adapter.listener = this;
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onItemClick(ShareItem item) {

        // 2: SMS, 3: WhatsApp
        if (item.itemId == 2){

            // An "smsto:" URI with no number opens the composer with an empty recipient, and the
            // body comes from the "sms_body" extra.
            Uri smsToUri = Uri.parse("smsto:");
            Intent intent = new Intent(Intent.ACTION_SENDTO, smsToUri);
            intent.putExtra("sms_body", item.shareContent);
            // Starts only if some activity can handle the intent, which avoids
            // ActivityNotFoundException; with no match the tap simply closes the picker.
            List<ResolveInfo> resolveInfoList = getPackageManager().queryIntentActivities(intent, PackageManager.GET_ACTIVITIES);
            if (resolveInfoList != null && !resolveInfoList.isEmpty()) {
                startActivity(intent);
            }
        }else if (item.itemId == 3){
            String shareContent = item.shareContent;
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_SEND);
            intent.putExtra(Intent.EXTRA_TEXT, shareContent);
            intent.setType("text/plain");
            // Restricting the intent to this package makes the query empty when WhatsApp is not
            // installed, so nothing is started.
            intent.setPackage("com.whatsapp");
            List<ResolveInfo> resolveInfoList = getPackageManager().queryIntentActivities(intent, PackageManager.GET_ACTIVITIES);
            if (resolveInfoList != null && !resolveInfoList.isEmpty()) {
                startActivity(intent);
            }
        }

        // Runs for every item, including ids other than 2 and 3 and cases where no app was
        // started.
        finish();
    }

}
