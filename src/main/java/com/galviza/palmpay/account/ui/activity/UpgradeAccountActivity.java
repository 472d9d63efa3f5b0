/*
 * Runs the account-upgrade screen, showing UpgradeAccountFragment in a single container and
 * holding one BvnVerifyReq that the BVN step fills in. initData creates the request, and
 * processLogic shows the upgrade fragment. When the photo flow returns for request code 93 while
 * SetBvnFragment is on top, the photo URL is saved on the request and previewed in that fragment.
 * Back from SetBvnFragment swaps the upgrade fragment back in instead of closing the activity.
 */
package com.galviza.palmpay.account.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.galviza.palmpay.account.bean.bvn.BvnVerifyReq;
import com.galviza.palmpay.account.ui.fragment.SetBvnFragment;
import com.galviza.palmpay.account.ui.fragment.UpgradeAccountFragment;

import app.resources3.AccountLayoutRes;
import app.resources3.ResourceIds;
import app.resources3.StringResources;
import app.base.BaseActivity;

public class UpgradeAccountActivity extends BaseActivity {
    public BvnVerifyReq bvnRequest;

    public final Fragment getCurrentFragment() {
        return getSupportFragmentManager().findFragmentById(ResourceIds.fragmentContainer);
    }

    @Override
    public int getLayoutId() {
        return AccountLayoutRes.ac_activity_upgrade_account;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public void showUpgradeAccountFragment() {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        UpgradeAccountFragment fragment = new UpgradeAccountFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        // Uses replace without a back stack entry, so only one fragment is ever in the container
        // and back handling has to be done by hand in onBackPressed.
        transaction.replace(ResourceIds.fragmentContainer, fragment, null);
        transaction.commit();
    }

    @Override
    public void setupView() {
        ButterKnife.bind(this);
        showCustomHomeAsUp();
        setTitle("");
        getSupportActionBar().setElevation(0.0f);
        // The second setTitle, with the upgrade-account string resource, overrides the empty title
        // set just above.
        setTitle(StringResources.ac_upgrade_account);
    }

    @Override
    public void initData() {
        bvnRequest = new BvnVerifyReq();
    }

    @Override
    public void processLogic() {
        showUpgradeAccountFragment();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // All three conditions must hold: the request code is 93, the result is OK, and the BVN
        // fragment is still current, so a result that arrives after leaving that step is ignored.
        if (93 == requestCode
                && resultCode == Activity.RESULT_OK
                && getCurrentFragment() instanceof SetBvnFragment) {
            String photoUrl = data.getStringExtra("photoUrl");
            // An empty URL leaves both the request and the preview unchanged.
            if (TextUtils.isEmpty(photoUrl)) return;
            bvnRequest.idPhoto = photoUrl;
            SetBvnFragment fragment = (SetBvnFragment) getCurrentFragment();
            Uri uri = Uri.parse(photoUrl);
            // The image view is null-checked because the fragment's views may not be bound. The
            // photo URL is still kept on the request in that case.
            if (null != fragment.mImageViewFace) {
                Glide.with(fragment.mImageViewFace).load(uri).into(fragment.mImageViewFace);
                fragment.mTextViewTakePhoto.setVisibility(View.GONE);
            }
        }
    }


    @Override
    public void onBackPressed() {
        if (getCurrentFragment() instanceof SetBvnFragment) {
            // Returns to the upgrade fragment through the same replace, so back from the BVN step
            // never leaves the activity.
            showUpgradeAccountFragment();
        } else {
            super.onBackPressed();
        }
    }

}
