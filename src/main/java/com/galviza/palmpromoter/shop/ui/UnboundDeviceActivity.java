/*
 * Hosts a BindDeviceFragment for one shop, in QR-code mode when type is 1 or in POS mode for any
 * other type, using intent extras set by the two static starters. setupView titles the bar for the
 * mode and adds the fragment under "fragment_tag" with shop_id and type arguments, unless a
 * fragment with that tag already exists. The title bar's search icon opens a SearchQRCodeDialog
 * for that fragment: a confirmed keyword goes to the fragment's search, and dismissal goes to its
 * onDialogDismiss.
 */
package com.galviza.palmpromoter.shop.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import androidx.fragment.app.FragmentTransaction;

import com.galviza.palmpay.custom_view.model.ModelTitleBar;
import com.galviza.palmpromoter.shop.dialog.SearchQRCodeDialog;

import app.base2.BaseActivity;
import app.autotrack.AutoTrackEvents;
import com.galviza.palmpartner.R;
import app.shop.device.BindDeviceFragment;

public class UnboundDeviceActivity extends BaseActivity {

    /**
     * Opens the screen in QR-code mode (type 1).
     */
    public static void startQrCodeDevice(Context context,String shopId){
        context.startActivity(new Intent(context,UnboundDeviceActivity.class)
                .putExtra("shop_id",shopId)
                .putExtra("type",1));
    }

    /**
     * Opens the screen in POS mode (type 2).
     */
    public static void startPosDevice(Context context,String shopId){
        context.startActivity(new Intent(context,UnboundDeviceActivity.class)
                .putExtra("shop_id",shopId)
                .putExtra("type",2));
    }

    @Override
    public int getLayoutId() {
        return R.layout.shop_unbound_device_activity;
    }

    @Override
    public void setupView() {

        // A missing "type" extra gives 0, which takes the POS branch below.
        int type = getIntent().getIntExtra("type",0);
        String shopId = getIntent().getStringExtra("shop_id");

        ModelTitleBar ashTitleBar = findViewById(R.id.ash_title_bar);
        ashTitleBar.rightIv.setImageResource(R.drawable.cv_search_icon);
        ashTitleBar.rightIv.setOnClickListener(v -> {
            AutoTrackEvents.trackViewOnClick(v);
            // The tap does nothing unless a BindDeviceFragment is registered under the tag.
            Fragment fragment =  getSupportFragmentManager().findFragmentByTag("fragment_tag");
            if (fragment!=null && fragment instanceof BindDeviceFragment){
                BindDeviceFragment bindFragment = (BindDeviceFragment) fragment;
                // keeps the search dialog from being opened twice
                if (!bindFragment.dialogShowing) {
                    bindFragment.dialogShowing = true;
                    Context context = bindFragment.getContext();
                    // The hint comes from the fragment's own type field: the QR-code id label for
                    // 1, the POS serial label otherwise.
                    String hint = context.getString(bindFragment.type == 1 ? R.string.shop_qrcode_id : R.string.shop_pos_sn);
                    SearchQRCodeDialog.OnConfirmClickListener listener = keyword -> bindFragment.search(keyword);
                    SearchQRCodeDialog dialog = new SearchQRCodeDialog(context, R.layout.shop_search_qrcode_dialog);
                    dialog.title = null;
                    dialog.hint = hint;
                    dialog.confirmListener = listener;
                    bindFragment.searchDialog = dialog;
                    // The dialog is stored on the fragment but is shown only while that fragment
                    // is attached and not being removed.
                    if (!bindFragment.isDetached() && !bindFragment.isRemoving()) {
                        bindFragment.searchDialog.setOnDismissListener(dialogInterface -> bindFragment.onDialogDismiss(dialogInterface));
                        bindFragment.searchDialog.show();
                    }
                }
            }
        });

        if (type == 1) {
            ashTitleBar.titleTv.setText(R.string.shop_qrcode_label);
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            Fragment bindFragment = new BindDeviceFragment();
            Bundle bundle = new Bundle();
            bundle.putString("shop_id", shopId);
            bundle.putInt("type", type);
            bindFragment.setArguments(bundle);
            // After the activity is recreated, the FragmentManager restores the tagged fragment,
            // so this check keeps a second copy from being added; the commit still runs, with or
            // without an add.
            if (getSupportFragmentManager().findFragmentByTag("fragment_tag") == null) {
                transaction.add(R.id.content, bindFragment, "fragment_tag");
            }
            transaction.commit();
        }else {
            // Same steps as the QR-code branch, differing only in the title.
            ashTitleBar.titleTv.setText(R.string.shop_pos_device_label);
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            Fragment bindFragment = new BindDeviceFragment();
            Bundle bundle = new Bundle();
            bundle.putString("shop_id", shopId);
            bundle.putInt("type", type);
            bindFragment.setArguments(bundle);
            if (getSupportFragmentManager().findFragmentByTag("fragment_tag") == null) {
                transaction.add(R.id.content, bindFragment, "fragment_tag");
            }
            transaction.commit();
        }
    }

    @Override
    public void initData() {

    }

    @Override
    public void processLogic() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
