/*
 * Collects a card CVV and passes it to the host activity, which must implement
 * PayVerificationCallback, with 9 as verifyPayMethod's second argument. A text watcher added to
 * the CVV field keeps the next button enabled only while the field has text. The button starts out
 * disabled, so an empty CVV cannot be sent.
 */
package pay.verification.fragment;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.Button;

import com.galviza.palmpay.core.callback.PayVerificationCallback;
import com.galviza.palmpay.custom_view.TitleEditView;

import app.autotrack.AutoTrackEvents;
import app.base2.BaseFragment;
import app.res2.LayoutRes;
import app.res2.ViewIds;

public class CvvFragment extends BaseFragment {

    public TitleEditView cvvItem;
    public Button nextButton;

    @Override
    public int getLayoutId() {
        return LayoutRes.core_check_cvv_fragment;
    }

    @Override
    public int getTitleResId() {
        cvvItem = (TitleEditView) rootView.findViewById(ViewIds.itemCvv);
        // The watcher uses nextButton, which is assigned a few lines below, so it depends on no
        // text change firing before the setup has finished.
        cvvItem.extraTextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (TextUtils.isEmpty(cvvItem.getEditText())) {
                    nextButton.setEnabled(false);
                } else {
                    nextButton.setEnabled(true);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        };

        nextButton = (Button) rootView.findViewById(ViewIds.buttonNext);
        nextButton.setEnabled(false);
        // No length or digit check is made here; whatever text the field holds is sent as typed.
        nextButton.setOnClickListener(view -> {
            AutoTrackEvents.trackViewOnClick(view);
            PayVerificationCallback callback = (PayVerificationCallback) getActivity();
            callback.verifyPayMethod(cvvItem.getEditText(), 9);
        });
        return 0;
    }

    @Override
    public void initViews() {

    }

    @Override
    public int getStyleResId() {
        return 0;
    }
}
