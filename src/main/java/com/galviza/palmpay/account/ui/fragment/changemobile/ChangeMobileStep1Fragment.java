/*
 * Shows the account's current phone number and starts the first step of changing it: when the view
 * is set up it asks the server whether the user is a credit user, delivering the answer on the
 * main thread to a subscriber that holds this fragment. A tap on either bound view starts an
 * authentication screen with request code 9. An OK result from that screen starts a
 * security-question screen with request code 10, and an OK result from that one adds the step 2
 * fragment to the host activity's container. The host activity's oldNumber is read for display,
 * and the unbinder created during setup is released in onDestroyView.
 */
package com.galviza.palmpay.account.ui.fragment.changemobile;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import androidx.fragment.app.FragmentTransaction;
import app.util.CommonUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.galviza.palmpay.account.ui.activity.ChangeMobileActivity;

import app.resources3.AccountLayoutRes;
import app.resources3.ResourceIds;
import app.account.ui.flow.changemobile.CreditUserCheckSubscriber;
import app.base2.BaseFragment;
import app.merchant.api.ApiClient;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Step 1 of the mobile-change flow; it reads the old number from its host when that host is a
 * ChangeMobileActivity.
 */
public class ChangeMobileStep1Fragment extends BaseFragment {
    @BindView(ResourceIds.textViewNumber)
    public TextView mTextViewNumber;
    public Unbinder unbinder;

    @Override
    public int getTitleResId() {
        return 0;
    }

    @Override
    public int getLayoutId() {
        return AccountLayoutRes.ac_fragment_change_mobile_step1;
    }

    @Override
    public void initViews() {
        //判断是不是信用用户
        showLoading2(true);
        // The loading indicator is turned on here, and the check runs on the IO scheduler so the
        // network call stays off the UI thread.
        ApiClient.Holder.INSTANCE.apiService.checkIsCreditUser()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CreditUserCheckSubscriber(this));
    }

    @Override
    public int getStyleResId() {
        // Views are bound here rather than in initViews, so mTextViewNumber is null until this
        // method runs, and onDestroyView relies on this assignment.
        unbinder = ButterKnife.bind(this, rootView);
        ChangeMobileActivity activity = null;
        // When the fragment is hosted by any other activity, the cast is skipped and the number
        // text is left as the layout set it.
        if (this.activity instanceof ChangeMobileActivity) {
            activity = (ChangeMobileActivity) this.activity;
        }
        if (activity != null) {
            mTextViewNumber.setText(CommonUtils.normalizePhone(activity.oldNumber));
        }
        return 0;
    }

    public final void launchAuthentication() {
        try {
            // The implicit action is limited to this app's own package, so only a component inside
            // the app can answer it; any exception from resolving or starting it is logged and the
            // flow simply stops.
            Intent intent = new Intent("com.galviza.palmpartner.action.AUTHENTICATION");
            intent.setPackage(getActivity().getPackageName());
            startActivityForResult(intent, 9);
        } catch (Exception ex) {
            Log.e(tag, "launchAuthentication: ", ex);
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK, including a cancel, ends the flow here for both request
        // codes.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        // The request codes chain the steps: 9 (authentication) leads to the security question
        // started with code 10, and only an OK for 10 moves on to step 2.
        if (requestCode == 9) {
            try {
                Intent intent = new Intent("com.galviza.palmpartner.action.SECURITY_QUESTION");
                intent.setPackage(getActivity().getPackageName());
                intent.putExtra("verifySecurity", true);
                startActivityForResult(intent, 10);
            } catch (Exception ex) {
                Log.e(tag, "launchVerifySecurityQuestion: ", ex);
            }
        } else if (requestCode == 10) {
            // Without a ChangeMobileActivity host, no step 2 fragment is added and the screen
            // stays as it is.
            ChangeMobileActivity activity = null;
            if (this.activity instanceof ChangeMobileActivity) {
                activity = (ChangeMobileActivity) this.activity;
            }
            if (null != activity) {
                // show the second step in the fragment container
                FragmentManager fragmentManager = activity.getSupportFragmentManager();
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                ChangeMobileStep2Fragment addFragment = new ChangeMobileStep2Fragment();
                Bundle bundle = new Bundle();
                addFragment.setArguments(bundle);
                // The step 2 fragment is added on top of this one rather than replacing it, so
                // step 1 stays in the container underneath; its argument bundle is empty.
                fragmentTransaction.add(ResourceIds.fragmentContainer, addFragment, null);
                fragmentTransaction.commit();
            }

        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // This assumes getStyleResId ran, because unbinder is only assigned there.
        unbinder.unbind();
    }
}
