/*
 * Binds EditEmailDialogFragment's views by id and attaches two debounced click handlers. The close
 * view dismisses the dialog. The complete view validates the typed email and, if it is valid,
 * sends it through updateUserEmail on an IO thread, delivering the result on the main thread to
 * EditEmailCallback. Both clickable views are kept in fields so that unbind can remove their
 * listeners.
 */
package com.galviza.palmpay.ui.dialog;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galviza.palmpartner.R;
import com.galviza.palmpay.custom_view.TitleEditView;
import com.blankj.utilcode.util.ToastUtils;

import app.merchant.api.ApiClient;
import app.ui.dialog.callback.EditEmailCallback;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class EditEmailDialogFragment_ViewBinding implements Unbinder {
  public EditEmailDialogFragment target;

  public View view7f090933;

  public View view7f09044d;

  public EditEmailDialogFragment_ViewBinding(EditEmailDialogFragment target,
      View source) {
    this.target = target;

    View view;
    target.mTextViewTitle = Utils.findRequiredViewAsType(source, R.id.textViewTitle, "field 'mTextViewTitle'", TextView.class);
    target.mInputFirstName = Utils.findRequiredViewAsType(source, R.id.inputFirstName, "field 'mInputFirstName'", TitleEditView.class);
    target.mInputMiddleName = Utils.findRequiredViewAsType(source, R.id.inputMiddleName, "field 'mInputMiddleName'", TitleEditView.class);
    target.mInputLastName = Utils.findRequiredViewAsType(source, R.id.inputLastName, "field 'mInputLastName'", TitleEditView.class);
    target.mEditEmail = Utils.findRequiredViewAsType(source, R.id.editNickName, "field 'mEditEmail'", AppCompatEditText.class);
    // These lookups are required and throw if the id is absent, so the layout must contain both
    // clickable views.
    view = Utils.findRequiredView(source, R.id.imageViewClose, "method 'onCloseViewClicked'");
    view7f09044d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.dismissAllowingStateLoss();
      }
    });
    view = Utils.findRequiredView(source, R.id.textViewComplete, "method 'onViewClicked'");
    view7f090933 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // check the email format before submitting it
                String inputPhone = target.mEditEmail.getEditableText().toString();
                boolean validEmail = false;
                if (TextUtils.isEmpty(inputPhone)
                 || !inputPhone.matches("^[a-zA-Z0-9_.+-]+@[a-zA-Z0-9_-]+(\\.[a-zA-Z0-9_-]+)+$")) {
                  validEmail = false;
                } else {
                    validEmail = true;
                }
                if (!validEmail) {
                  ToastUtils.showLong(target.getString(R.string.main_please_input_the_right_email));
                } else {
                    // The request is sent only for a valid address, and the same string is passed
                    // to EditEmailCallback along with the fragment.
                    ApiClient.Holder.INSTANCE.apiService.updateUserEmail(inputPhone)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new EditEmailCallback(target, inputPhone));
                }
      }
    });
  }

  @Override
  public void unbind() {
    EditEmailDialogFragment target = this.target;
    // Unbinding works only once: the first call sets target to null, so any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextViewTitle = null;
    target.mInputFirstName = null;
    target.mInputMiddleName = null;
    target.mInputLastName = null;
    target.mEditEmail = null;

    // Each listener is removed before its view reference is dropped, so the views no longer hold
    // handlers that capture the fragment.
    view7f09044d.setOnClickListener(null);
    view7f09044d = null;
    view7f090933.setOnClickListener(null);
    view7f090933 = null;
  }
}
