/*
 * Collects personal details for an account upgrade: first, middle and last name, gender, two
 * address lines, city and birthday. The setup runs inside getTitleResId. It binds the views, marks
 * the gender label with a red asterisk, preselects a gender entry, prefills the names from the
 * stored local user and shows the birthday. The chosen birthday is kept as a Calendar in the
 * birthday view's tag, and getBirthday reads it back from there. onDestroyView releases the
 * binding made during setup.
 */
package com.galviza.palmpay.account.ui.fragment;

import app.resources3.ResourceIds;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.mmc.lamandys.liba_datapick.AutoDataInstrumented;
import com.galviza.palmpay.core.db.entity.User;
import com.galviza.palmpay.custom_view.StateListTextView;
import com.galviza.palmpay.custom_view.TitleEditView;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.TimeUtils;

import app.resources3.AccountLayoutRes;
import app.base2.BaseFragment;
import app.base2.MainApplication;
import app.autotrack.AutoTrackEvents;
import app.dialog2.SingleDatePickDialog;

import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * 升级账户的BVN信息输入界面
 */
public class UpgradeAccountFragment extends BaseFragment {
    /**
     * Set by the bind call in getTitleResId. onDestroyView calls unbind on it, so getTitleResId
     * must have run before the view is destroyed.
     */
    public Unbinder unbinder;
    @BindView(ResourceIds.viewFirstName)
    public TitleEditView mViewFirstName;
    @BindView(ResourceIds.viewMiddleName)
    public TitleEditView mViewMiddleName;
    @BindView(ResourceIds.viewLastName)
    public TitleEditView mViewLastName;
    @BindView(ResourceIds.textViewGender)
    public TextView mTextViewGender;
    @BindView(ResourceIds.spinnerGender)
    public AppCompatSpinner mSpinnerGender;
    @BindView(ResourceIds.viewAddress1)
    public TitleEditView mViewAddress1;
    @BindView(ResourceIds.viewAddress2)
    public TitleEditView mViewAddress2;
    @BindView(ResourceIds.viewBirthday)
    public TitleEditView mViewBirthday;
    @BindView(ResourceIds.textViewNext)
    public StateListTextView mTextViewNext;
    @BindView(ResourceIds.viewCity)
    public TitleEditView mViewCity;

    @Override
    public void initViews() {

    }

    @Override
    public int getLayoutId() {
        return AccountLayoutRes.ac_fragment_upgrade_account;
    }

    @Override
    public int getStyleResId() {
        return 0;
    }

    @Override
    public int getTitleResId() {
        unbinder = ButterKnife.bind(UpgradeAccountFragment.this, rootView);

        if (mTextViewGender != null) {
            String text = mTextViewGender.getText().toString();
            // The label's own default color is captured first, so only the asterisk turns red and
            // the rest of the text keeps its color.
            int color = mTextViewGender.getTextColors().getDefaultColor();
            // Prefix the label with a red asterisk
            mTextViewGender.setText(new SpanUtils()
                    .append("*")
                    .setForegroundColor(Color.RED)
                    .append(text)
                    .setForegroundColor(color)
                    .create());
        }

        // Position 1 is preselected. The position index itself is what the next step later sends
        // as the gender value.
        mSpinnerGender.setSelection(1);

        User user = MainApplication.getInstance().getRepository().getLocalUser();
        if (user != null) {
            mViewLastName.setEditText(user.getLastName());
            mViewFirstName.setEditText(user.getFirstName());
            mViewMiddleName.setEditText(user.getMiddleName());
        }

        // On the first call the tag is empty, so getBirthday supplies the default Calendar and it
        // is stored here. The text below then formats that same stored value.
        mViewBirthday.setTag(getBirthday());
        mViewBirthday.setEditText(TimeUtils.date2String(getBirthday().getTime(), new SimpleDateFormat("yyyy-MM-dd")));
        mViewBirthday.setOnClickListener(new View.OnClickListener() {
            @Override
            @AutoDataInstrumented
            public void onClick(View v) {
                AutoTrackEvents.trackViewOnClick(v);
                final SingleDatePickDialog d = new SingleDatePickDialog(getContext());
                d.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        // The dialog's date replaces the tag on every dismiss, and the text is
                        // rebuilt from it through getBirthday; for example, picking 5 March 1990
                        // shows 1990-03-05. If the dialog's date is not a Calendar, getBirthday
                        // falls back to the default.
                        mViewBirthday.setTag(d.getDate());
                        mViewBirthday.setEditText(TimeUtils.date2String(getBirthday().getTime(), new SimpleDateFormat("yyyy-MM-dd")));
                    }
                });
                d.show();
                // The dialog is seeded with the current birthday, so it opens on the date already
                // chosen.
                d.setDate(getBirthday());
            }
        });

        return 0;
    }

    /**
     * Returns the Calendar stored in the birthday view's tag. Otherwise it returns a new Calendar
     * for 1 January 1992 at midnight, with all other fields cleared by clear(). The fallback is a
     * fresh object on each call, so callers get the same default date but not the same instance.
     */
    public final Calendar getBirthday() {
        Object birthday = mViewBirthday.getTag();
        if (birthday instanceof Calendar) {
            return (Calendar) birthday;
        }
        Calendar cal = Calendar.getInstance();
        cal.clear();
        cal.set(Calendar.YEAR, 1992);
        cal.set(Calendar.MONTH, Calendar.JANUARY);
        cal.set(Calendar.DAY_OF_MONTH, 1);

        return cal;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
