/*
 * Lets the user pick a birthday in a day-picker dialog and submits it to the host activity for pay
 * verification. getTitleResId builds the DayPickDialog, shows it when the birthday field is
 * tapped, and wires the next button. When the dialog is dismissed, the dismiss listener copies the
 * picked date into the birthday field and into the birthday string. The next button sends that
 * string through PayVerificationCallback.verifyPayMethod with 3 as the second argument, and an
 * empty birthday blocks submission with a toast.
 */
package pay.verification.fragment;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;

import com.mmc.lamandys.liba_datapick.AutoDataInstrumented;
import com.galviza.palmpay.core.callback.PayVerificationCallback;
import com.galviza.palmpay.core.dialog.DayPickDialog;
import com.galviza.palmpay.core.viewmodel.ModelDayPick;
import com.galviza.palmpay.custom_view.model.TitleTextView1;
import com.blankj.utilcode.util.ToastUtils;

import app.autotrack.AutoTrackEvents;
import app.base2.BaseFragment;
import app.res2.LayoutRes;
import app.res2.ViewIds;

public class BirthdayFragment extends BaseFragment {

    public TitleTextView1 birthdayItem;
    public Button nextButton;
    /**
     * Stays null until the picker is first dismissed; the next button treats null and empty the
     * same way.
     */
    public String birthday;
    public DayPickDialog dayPickDialog;

    @Override
    public int getLayoutId() {
        return LayoutRes.activity_confirm_birthday;
    }

    @Override
    public int getTitleResId() {
        nextButton = (Button) rootView.findViewById(ViewIds.acb_next_btn);
        birthdayItem = (TitleTextView1) rootView.findViewById(ViewIds.acb_birthday_item);
        dayPickDialog = new DayPickDialog(getActivity());
        // The close option and the confirm button are set up before the dialog is first shown.
        // pickerModel can be null, which is why it is checked.
        dayPickDialog.closeVisible = true;
        ModelDayPick model = dayPickDialog.pickerModel;
        if (model != null) {
            model.confirmBtn.setVisibility(View.VISIBLE);
        }
        // Every dismissal, including a close without confirming, updates the birthday from the
        // picker's current date.
        dayPickDialog.setOnDismissListener(new MyOnDismissListener());
        nextButton.setOnClickListener(clickListener);
        birthdayItem.setCallback(new TitleTextView1.Callback() {
            @Override
            public void onTextTvClick() {
                dayPickDialog.show();
            }
        });
        return 0;
    }

    // Takes the picked date into the birthday field when the picker closes
    private class MyOnDismissListener implements DialogInterface.OnDismissListener {
        @Override
        public void onDismiss(DialogInterface dialogInterface) {
            // Falls back to an empty birthday when the picker model is missing, which keeps the
            // next button from submitting.
            ModelDayPick modelDayPick = dayPickDialog.pickerModel;
            if (null != modelDayPick) {
                birthday = modelDayPick.getNowPickDate();
            } else {
                Log.e("MonthPickDialog", "getNowPickDate() ,null == modelDatePick ");
                birthday = "";
            }

            ModelDayPick modelDatePick = dayPickDialog.pickerModel;

            if (modelDatePick == null) {
                Log.e("MonthPickDialog", "getNowPickYear() ,null == modelDatePick ");
            } else {
                modelDatePick.getNowPickYear();
            }
            ModelDayPick modelDatePick2 = dayPickDialog.pickerModel;
            if (modelDatePick2 == null) {
                Log.e("MonthPickDialog", "getNowPickMonth() ,null == modelDatePick ");
            } else {
                modelDatePick2.getNowPickMonth();
            }


            // The field shows the same string that the next button submits, so what is displayed
            // is what gets sent.
            birthdayItem.textTv.setText(birthday);
        }
    }

    public View.OnClickListener clickListener = new View.OnClickListener() {
        @AutoDataInstrumented
        @Override
        public void onClick(View v) {
            AutoTrackEvents.trackViewOnClick(v);
            if (v.getId() == ViewIds.acb_next_btn) {
                if (!TextUtils.isEmpty(birthday)) {
                    // The host activity must implement PayVerificationCallback, or this cast
                    // throws.
                    PayVerificationCallback callback = (PayVerificationCallback) getActivity();
                    callback.verifyPayMethod(birthday, 3);
                } else {
                    ToastUtils.showShort("please input one time code");
                }
            }
        }
    };

    @Override
    public void initViews() {

    }

    @Override
    public int getStyleResId() {
        return 0;
    }

}
