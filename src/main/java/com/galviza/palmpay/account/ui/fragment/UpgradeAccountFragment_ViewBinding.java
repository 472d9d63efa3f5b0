/*
 * Binds the upgrade details fragment's fields and gives its next button a debounced handler that
 * checks the form and advances the flow. The handler requires a first name, a last name and the
 * first address line, and it stops at the first empty one with an error on that field. It then
 * copies every value into the request object held by the hosting upgrade activity and adds the BVN
 * fragment into the activity's container, so the BVN step finds the personal details already in
 * place. unbind clears the fields and the listener and may run only once.
 */
package com.galviza.palmpay.account.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import androidx.fragment.app.FragmentTransaction;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galviza.palmpay.account.bean.bvn.BvnVerifyReq;
import com.galviza.palmpay.account.ui.activity.UpgradeAccountActivity;
import com.galviza.palmpay.custom_view.StateListTextView;
import com.galviza.palmpay.custom_view.TitleEditView;

import app.resources3.ResourceIds;
import app.resources3.StringResources;

import java.util.Calendar;

/**
 * 升级账户的BVN信息输入界面
 */
public class UpgradeAccountFragment_ViewBinding implements Unbinder {
    /**
     * The fragment being bound. unbind nulls it, which is how a repeated unbind is detected.
     */
    public UpgradeAccountFragment target;

    public View viewf60;

    public UpgradeAccountFragment_ViewBinding(final UpgradeAccountFragment target, View source) {
        this.target = target;

        View view;
        // The next button is bound before the form fields. Its handler reads those fields only
        // when clicked, after the constructor has set them.
        view = Utils.findRequiredView(source, ResourceIds.textViewNext, "field 'mTextViewNext' and method 'onViewNextClicked'");
        target.mTextViewNext = Utils.castView(view, ResourceIds.textViewNext, "field 'mTextViewNext'", StateListTextView.class);
        viewf60 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                String firstName = target.mViewFirstName.getEditText();
                // The checks run in the order first name, last name, first address line, so only
                // the first missing value gets an error. Middle name, the second address line and
                // city may be empty.
                if (TextUtils.isEmpty(firstName)) {
                    target.mViewFirstName.setError(target.getString(StringResources.ac_msg_first_name_empty));
                    return;
                }

                String middleName = target.mViewMiddleName.getEditText();
                String lastName = target.mViewLastName.getEditText();
                if (TextUtils.isEmpty(lastName)) {
                    target.mViewLastName.setError(target.getString(StringResources.ac_msg_last_name_empty));
                    return;
                }

                String address1 = target.mViewAddress1.getEditText();
                String address2 = target.mViewAddress2.getEditText();
                if (TextUtils.isEmpty(address1)) {
                    target.mViewAddress1.setError(target.getString(StringResources.ac_msg_address_empty));
                    return;
                }

                UpgradeAccountActivity activity;
                // When the host is not the upgrade activity, the click still validates the form
                // but stores nothing and does not move on.
                if (target.activity instanceof UpgradeAccountActivity) {
                    activity = (UpgradeAccountActivity) target.activity;
                } else
                    activity = null;

                if (activity != null) {
                    BvnVerifyReq verifyReq = activity.bvnRequest;
                    // Calendar months count from 0, hence the +1. A birthday of 1 January 1992
                    // gives day 1, month 1 and year 1992.
                    verifyReq.bornDay = target.getBirthday().get(Calendar.DAY_OF_MONTH);
                    verifyReq.bornMonth = target.getBirthday().get(Calendar.MONTH) + 1;
                    verifyReq.bornYear = target.getBirthday().get(Calendar.YEAR);
                    verifyReq.firstName = firstName;
                    verifyReq.lastName = lastName;
                    verifyReq.middleName = middleName;
                    // Gender is sent as the spinner's selected position turned into a string, so
                    // the preselected position 1 sends "1".
                    verifyReq.gender = String.valueOf(target.mSpinnerGender.getSelectedItemPosition());
                    verifyReq.addressLine1 = address1;
                    verifyReq.addressLine2 = address2;
                    verifyReq.city = target.mViewCity.getEditText();
                    activity.bvnRequest = verifyReq;
                    // Move on to the BVN step in the activity's container
                    FragmentManager fragmentManager = activity.getSupportFragmentManager();
                    FragmentTransaction transaction = fragmentManager.beginTransaction();
                    // The new fragment is added rather than swapped in, so this fragment stays in
                    // the container underneath it, and no back stack entry is recorded.
                    Fragment setBvnFragment = new SetBvnFragment();
                    setBvnFragment.setArguments(new Bundle());
                    transaction.add(ResourceIds.fragmentContainer, setBvnFragment, null);
                    transaction.commit();
                }
            }
        });
        target.mViewFirstName = Utils.findRequiredViewAsType(source, ResourceIds.viewFirstName, "field 'mViewFirstName'", TitleEditView.class);
        target.mViewMiddleName = Utils.findRequiredViewAsType(source, ResourceIds.viewMiddleName, "field 'mViewMiddleName'", TitleEditView.class);
        target.mViewLastName = Utils.findRequiredViewAsType(source, ResourceIds.viewLastName, "field 'mViewLastName'", TitleEditView.class);
        target.mTextViewGender = Utils.findRequiredViewAsType(source, ResourceIds.textViewGender, "field 'mTextViewGender'", TextView.class);
        target.mSpinnerGender = Utils.findRequiredViewAsType(source, ResourceIds.spinnerGender, "field 'mSpinnerGender'", AppCompatSpinner.class);
        target.mViewAddress1 = Utils.findRequiredViewAsType(source, ResourceIds.viewAddress1, "field 'mViewAddress1'", TitleEditView.class);
        target.mViewAddress2 = Utils.findRequiredViewAsType(source, ResourceIds.viewAddress2, "field 'mViewAddress2'", TitleEditView.class);
        target.mViewBirthday = Utils.findRequiredViewAsType(source, ResourceIds.viewBirthday, "field 'mViewBirthday'", TitleEditView.class);
        target.mViewCity = Utils.findRequiredViewAsType(source, ResourceIds.viewCity, "field 'mViewCity'", TitleEditView.class);
        // The state view is only checked for presence and type; its value is never stored or read.
        Utils.findRequiredViewAsType(source, ResourceIds.viewState, "field 'mViewState'", TitleEditView.class);
    }

    @Override
    public void unbind() {
        UpgradeAccountFragment target = this.target;
        // Nulling target before the fields makes a second call throw rather than run again.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mViewFirstName = null;
        target.mViewMiddleName = null;
        target.mViewLastName = null;
        target.mTextViewGender = null;
        target.mSpinnerGender = null;
        target.mViewAddress1 = null;
        target.mViewAddress2 = null;
        target.mViewBirthday = null;
        target.mViewCity = null;
        target.mTextViewNext = null;
        // Detaching the listener drops the button's hold on the handler, which captures the
        // fragment.
        viewf60.setOnClickListener(null);
        viewf60 = null;
    }
}
