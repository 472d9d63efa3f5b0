/*
 * Binds the fragment's views and clicks in the form ButterKnife.bind expects. The constructor
 * looks up the required views, stores them in the fragment's fields and attaches debounced click
 * handlers, and unbind undoes all of it. The next button validates with errors shown, rejects
 * birthdays under 18, copies the form into the request and submits it through the host's
 * ApplyBalancePresenter. The birthday row opens a date dialog seeded from the fragment's current
 * birthday. The gender row opens a single-choice list over genderEntries.
 */
package com.galviza.palmpay.account.ui.fragment.sva;

import android.util.Log;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galviza.palmpay.account.ui.activity.ApplyBalanceActivity;
import com.galviza.palmpay.custom_view.StateListTextView;
import com.galviza.palmpay.custom_view.TitleEditView;

import app.resources3.ResourceIds;
import app.resources3.StringResources;
import app.account.applybalance.ui.GenderChoiceListener;
import account.mvp.presenter.ApplyBalancePresenter;
import app.analytics.DisplayUtils;
import app.dialog2.SingleChoiceDialog;
import app.dialog2.SingleDatePickDialog;

public class ApplyBalanceGH2Fragment_ViewBinding implements Unbinder {

    /**
     * unbind needs this reference to clear the fragment's fields; null marks bindings that are
     * already cleared.
     */
    public ApplyBalanceGH2Fragment target;
    /**
     * The clickable views are held so that unbind can detach their listeners.
     */
    public View viewNextButton;
    public View viewBirthday;
    public View viewGender;

    public ApplyBalanceGH2Fragment_ViewBinding(final ApplyBalanceGH2Fragment fragment, View view) {
        target = fragment;
        fragment.mViewBirthdayInput = Utils.findRequiredViewAsType(view, ResourceIds.viewBirthdayInput, "field 'mViewBirthdayInput'", TitleEditView.class);
        fragment.mViewGenderInput = Utils.findRequiredViewAsType(view, ResourceIds.viewGenderInput, "field 'mViewGenderInput'", TitleEditView.class);
        fragment.mViewAddressInput = Utils.findRequiredViewAsType(view, ResourceIds.viewAddressInput, "field 'mViewAddressInput'", TitleEditView.class);
        View nextView = Utils.findRequiredView(view, ResourceIds.textViewNext, "field 'mTextViewNext' and method 'onTextViewNextClicked'");
        fragment.mTextViewNext = Utils.castView(nextView, ResourceIds.textViewNext, "field 'mTextViewNext'", StateListTextView.class);
        viewNextButton = nextView;
        nextView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // Validation runs with errors shown. Only a complete form reaches the age check,
                // which uses the same calendar getBirthdayCalendar returns.
                if (fragment.updateNextButtonState(false)) {
                    if (DisplayUtils.calculateAge(fragment.getBirthdayCalendar()) < 18) {
                        fragment.mViewBirthdayInput.setError(fragment.getString(StringResources.ac_msg_under_18_not_allow));
                    } else {
                        try {
                            // The form is saved first so that the request passed to
                            // applyForBalance carries the latest values. Any exception on this
                            // path is logged rather than thrown.
                            fragment.saveFormToRequest();
                            ApplyBalanceActivity activity = fragment.getApplyBalanceActivity();
                            if (activity != null) {
                                ((ApplyBalancePresenter) activity.presenter).applyForBalance(activity.getApplyBalanceReq());
                            }
                        } catch (Exception e) {
                            Log.e(fragment.tag, "goNext: ", e);
                        }
                    }
                }
            }
        });
        fragment.mLayoutPhoto = Utils.findRequiredView(view, ResourceIds.layoutPhoto, "field 'mLayoutPhoto'");
        fragment.mLayoutSelfie = Utils.findRequiredView(view, ResourceIds.layoutSelfie, "field 'mLayoutSelfie'");
        viewBirthday = Utils.findRequiredView(view, ResourceIds.viewBirthday, "method 'onViewBirthdayClicked'");
        viewBirthday.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                final SingleDatePickDialog dialog = new SingleDatePickDialog(fragment.getContext());
                // the picked date is applied when the dialog closes
                dialog.setOnDismissListener(dialogInterface -> fragment.onBirthdayPicked(dialog, dialogInterface));
                dialog.show();
                // The dialog opens at the current birthday, or at 1 Jan 2000 when none is set.
                dialog.setDate(fragment.getBirthdayCalendar());
            }
        });
        viewGender = Utils.findRequiredView(view, ResourceIds.viewGender, "method 'onViewGenderClicked'");
        viewGender.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                final SingleChoiceDialog dialog = new SingleChoiceDialog(fragment.getContext());
                dialog.setTitle(StringResources.core_gender);
                // genderIndex preselects the current choice, and selections go to a
                // GenderChoiceListener built with the fragment.
                dialog.setSingleChoiceItems(
                        fragment.genderEntries
                        , fragment.genderIndex
                        , new GenderChoiceListener(fragment)
                ).show();
            }
        });
    }

    @Override
    public void unbind() {
        ApplyBalanceGH2Fragment target = this.target;
        // A second unbind throws, because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mViewBirthdayInput = null;
        target.mViewGenderInput = null;
        target.mViewAddressInput = null;
        target.mTextViewNext = null;
        target.mLayoutPhoto = null;
        target.mLayoutSelfie = null;

        // Detaching the listeners removes the views' references to the fragment through them.
        viewNextButton.setOnClickListener(null);
        viewNextButton = null;
        viewBirthday.setOnClickListener(null);
        viewBirthday = null;
        viewGender.setOnClickListener(null);
        viewGender = null;
    }
}
