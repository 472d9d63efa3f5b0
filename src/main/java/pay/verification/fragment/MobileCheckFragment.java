/*
 * Asks the user to confirm the mobile number linked to a card and submits it to the host activity.
 * The card number from the "card_no" argument is formatted into the prompt, and a watcher enables
 * the next button only while the mobile field has text. A click sends the entered number through
 * PayVerificationCallback.verifyPayMethod with 4 as the second argument. All of this setup happens
 * in getTitleResId, which returns 0.
 */
package pay.verification.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.mmc.lamandys.liba_datapick.AutoDataInstrumented;
import com.galviza.palmpay.core.callback.PayVerificationCallback;
import com.galviza.palmpay.custom_view.TitleEditView;

import app.analytics.DisplayUtils;
import app.autotrack.AutoTrackEvents;
import app.base2.BaseFragment;
import app.res2.LayoutRes;
import app.res2.StringResources;
import app.res2.ViewIds;

public class MobileCheckFragment extends BaseFragment {

    public String cardNo;
    public TextView messageView;
    public TitleEditView mobileItem;
    public Button nextButton;

    @Override
    public int getLayoutId() {
        return LayoutRes.check_mobile_fragment;
    }

    @Override
    public int getTitleResId() {
        mobileItem = (TitleEditView) rootView.findViewById(ViewIds.cmf_mobile_item);
        messageView = (TextView) rootView.findViewById(ViewIds.textViewMessage);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // A missing bundle or key leaves cardNo null, and the prompt then keeps the text from
            // the layout.
            cardNo = bundle.getString("card_no");
        }
        if (!TextUtils.isEmpty(cardNo)) {
            // The prompt string core_confirm_mobile_format receives the card number after
            // DisplayUtils.maskLast4InParens, not the raw value.
            String msg = getString(StringResources.core_confirm_mobile_format, DisplayUtils.maskLast4InParens(cardNo));
            messageView.setText(msg);
        }
        mobileItem.extraTextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // The enabled state depends only on whether the field is empty, so a single
                // character is enough to submit.
                if (TextUtils.isEmpty(mobileItem.getEditText())) {
                    nextButton.setEnabled(false);
                } else {
                    nextButton.setEnabled(true);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        };

        nextButton = (Button) rootView.findViewById(ViewIds.cmf_next_btn);
        nextButton.setEnabled(false);
        nextButton.setOnClickListener(nextClickListener);
        return 0;
    }

    public View.OnClickListener nextClickListener = new View.OnClickListener() {
        @AutoDataInstrumented
        @Override
        public void onClick(View v) {
            AutoTrackEvents.trackViewOnClick(v);
            // The id check ensures that only the next button triggers submission, even if the
            // listener is attached elsewhere.
            if (v.getId() == ViewIds.cmf_next_btn) {
                String mobile = mobileItem.getEditText();
                PayVerificationCallback callback = (PayVerificationCallback) getActivity();
                // The mobile number is sent as typed, with no format check. The cast requires the
                // host to implement PayVerificationCallback.
                callback.verifyPayMethod(mobile, 4);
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
