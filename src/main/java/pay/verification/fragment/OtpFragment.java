/*
 * Collects a one-time code and submits it to the host activity through
 * PayVerificationCallback.verifyPayMethod with 2 as the second argument. getTitleResId binds the
 * code field and the next button. A watcher keeps the button enabled only while the field has
 * text, and the button starts out disabled, so an empty code cannot be sent.
 */
package pay.verification.fragment;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;

import com.mmc.lamandys.liba_datapick.AutoDataInstrumented;
import com.galviza.palmpay.core.callback.PayVerificationCallback;
import com.galviza.palmpay.custom_view.TitleEditView;

import app.autotrack.AutoTrackEvents;
import app.base2.BaseFragment;
import app.res2.LayoutRes;
import app.res2.ViewIds;

public class OtpFragment extends BaseFragment {

    public TitleEditView otpItem;
    public Button nextButton;

    @Override
    public int getLayoutId() {
        return LayoutRes.core_activity_one_time_code;
    }

    @Override
    public int getTitleResId() {
        otpItem = (TitleEditView) rootView.findViewById(ViewIds.ciaotc_otc_item);
        // The watcher is installed before nextButton is assigned, so it depends on no text change
        // firing until the setup has finished.
        otpItem.extraTextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (TextUtils.isEmpty(otpItem.getEditText())) {
                    nextButton.setEnabled(false);
                } else {
                    nextButton.setEnabled(true);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        };

        nextButton = (Button) rootView.findViewById(ViewIds.caotc_next_btn);
        nextButton.setEnabled(false);
        nextButton.setOnClickListener(nextClickListener);

        return 0;
    }

    public View.OnClickListener nextClickListener = new View.OnClickListener() {
        @AutoDataInstrumented
        @Override
        public void onClick(View v) {
            AutoTrackEvents.trackViewOnClick(v);
            // Only the next button's id submits, which keeps the listener harmless if it is
            // attached to another view.
            if (v.getId() == ViewIds.caotc_next_btn) {
                PayVerificationCallback callback = (PayVerificationCallback) getActivity();
                // The host activity must implement PayVerificationCallback, or the cast throws.
                // The code is sent as typed, with no length check.
                callback.verifyPayMethod(otpItem.getEditText(), 2);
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
