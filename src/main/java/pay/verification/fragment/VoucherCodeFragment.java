/*
 * Collects a voucher code and submits it to the host activity through
 * PayVerificationCallback.verifyPayMethod with 6 as the second argument, and it opens a guide
 * dialog from a text view under the field. getTitleResId binds the code field, the next button and
 * the guide text. A single click listener serves both clickable views and branches on the view id.
 * A watcher keeps the next button enabled only while the field has text.
 */
package pay.verification.fragment;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.mmc.lamandys.liba_datapick.AutoDataInstrumented;
import com.galviza.palmpay.core.callback.PayVerificationCallback;
import com.galviza.palmpay.custom_view.TitleEditView;
import com.galviza.palmpay.custom_view.model.ModelPageTitleArea;

import app.autotrack.AutoTrackEvents;
import app.base2.BaseFragment;
import app.dialog.GuideDialog;
import app.res2.LayoutRes;
import app.res2.ViewIds;

public class VoucherCodeFragment extends BaseFragment {

    /**
     * The voucher code input, bound from the cmf_mobile_item id.
     */
    public TitleEditView mobileItem;
    public TextView voucherGuideView;
    public Button nextButton;

    @Override
    public int getLayoutId() {
        return LayoutRes.core_check_voucher_code_fragment;
    }

    @Override
    public int getTitleResId() {
        mobileItem = (TitleEditView) rootView.findViewById(ViewIds.cmf_mobile_item);
        ModelPageTitleArea titleArea = (ModelPageTitleArea) rootView.findViewById(ViewIds.cmf_title_area);
        // The watcher uses nextButton, which is assigned below, so it depends on no text change
        // firing until the setup has finished.
        mobileItem.extraTextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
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
        voucherGuideView = (TextView) rootView.findViewById(ViewIds.voucher_guide_tv);
        nextButton.setEnabled(false);
        nextButton.setOnClickListener(clickListener);
        voucherGuideView.setOnClickListener(clickListener);
        return 0;
    }

    public View.OnClickListener clickListener = new View.OnClickListener() {
        @AutoDataInstrumented
        @Override
        public void onClick(View v) {
            AutoTrackEvents.trackViewOnClick(v);
            int viewId = v.getId();
            // Both the next button and the guide text share this listener, so the view id decides
            // which action runs.
            if (viewId == ViewIds.cmf_next_btn) {
                // The code is read from the field as typed, with no format check. The cast below
                // requires the host to implement PayVerificationCallback.
                String mobile = mobileItem.getEditText();
                PayVerificationCallback callback = (PayVerificationCallback) getActivity();
                callback.verifyPayMethod(mobile, 6);
            } else if (viewId == ViewIds.voucher_guide_tv) {
                // The builder uses the base class's activity field and is given a fixed wallet
                // code before build is called.
                GuideDialog.Builder builder = new GuideDialog.Builder(activity);
                builder.walletCode = "VODAFONE";
                builder.build();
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
