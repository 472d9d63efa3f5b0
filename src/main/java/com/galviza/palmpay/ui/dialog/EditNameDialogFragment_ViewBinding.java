/*
 * Binds EditNameDialogFragment by hand. The constructor, reached through ButterKnife.bind in
 * onCreateView, looks up each required view by id and writes it into the fragment's public fields.
 * It then attaches debounced handlers to the close and complete buttons. The complete handler
 * checks the input for the current mode, updates the in-memory user and sends a ChangeUserInfoReq
 * through ApiClient, with EditNameCallback receiving the result on the main thread. unbind undoes
 * this and may run only once.
 */
package com.galviza.palmpay.ui.dialog;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import app.ui.dialog.callback.EditNameCallback;

import com.galviza.palmpartner.R;
import com.galviza.palmpay.core.bean.account.ChangeUserInfoReq;
import com.galviza.palmpay.custom_view.TitleEditView;
import com.blankj.utilcode.util.ToastUtils;

import app.merchant.api.ApiClient;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class EditNameDialogFragment_ViewBinding implements Unbinder {
    /**
     * Nulled in unbind; a null value is what makes a second unbind throw.
     */
    public EditNameDialogFragment target;

    /**
     * Both clickable views are kept so that unbind can remove their listeners.
     */
    public View imageViewCloseView;
    public View textViewCompleteView;

    public EditNameDialogFragment_ViewBinding(final EditNameDialogFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has another type; the
        // description string only appears in that error message.
        target.mTextViewTitle = Utils.findRequiredViewAsType(source, R.id.textViewTitle, "field 'mTextViewTitle'",
                TextView.class);
        target.mInputFirstName = Utils.findRequiredViewAsType(source, R.id.inputFirstName,
                "field 'mInputFirstName'", TitleEditView.class);
        target.mInputMiddleName = Utils.findRequiredViewAsType(source, R.id.inputMiddleName,
                "field 'mInputMiddleName'", TitleEditView.class);
        target.mInputLastName = Utils.findRequiredViewAsType(source, R.id.inputLastName, "field "
                + "'mInputLastName'", TitleEditView.class);
        target.mEditNickName = Utils.findRequiredViewAsType(source, R.id.editNickName, "field "
                + "'mEditNickName'", AppCompatEditText.class);

        View view;
        // The description string is used only in the error if the view is missing; the actual
        // handler is defined inline below.
        view = Utils.findRequiredView(source, R.id.imageViewClose, "method 'onCloseViewClicked'");
        imageViewCloseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Allowing state loss lets the close button work even after the host has saved its
                // state.
                target.dismissAllowingStateLoss();
            }
        });

        view = Utils.findRequiredView(source, R.id.textViewComplete, "method 'onViewClicked'");
        textViewCompleteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The request starts empty, and only the fields for the current mode are set.
                ChangeUserInfoReq req = new ChangeUserInfoReq();
                if (!target.isNickNameMode) {
                    req.firstName = target.mInputFirstName.getEditText();
                    req.middleName = target.mInputMiddleName.getEditText();
                    req.lastName = target.mInputLastName.getEditText();
                    // An empty required field shows an error built from that field's title on the
                    // field itself, and the handler returns without sending anything.
                    if (TextUtils.isEmpty(req.firstName)) {
                        target.mInputFirstName.setError(
                                target.getString(R.string.core_msg_sth_is_empty, target.mInputFirstName.getTitle()));
                        return;
                    }
                    if (TextUtils.isEmpty(req.lastName)) {
                        target.mInputLastName.setError(
                                target.getString(R.string.core_msg_sth_is_empty, target.mInputLastName.getTitle()));
                        return;
                    }
                    // Only the first and last names are compared. For example, a user changing
                    // only the middle name of "Ada Obi" still gets the same-name error on the last
                    // name field.
                    if (req.firstName.equals(target.user.getFirstName())
                            && req.lastName.equals(target.user.getLastName())) {
                        target.mInputLastName.setError(target.getString(R.string.main_msg_name_is_same));
                        return;
                    }
                    // The flag is cleared on the shared user before the request goes out, whatever
                    // the server later answers.
                    target.user.setUpdateNameFlag(0);
                } else {
                    // Text the user typed has already passed through the filters installed in
                    // onCreateView.
                    req.nickName = target.mEditNickName.getEditableText().toString();
                    if (TextUtils.isEmpty(req.nickName)) {
                        ToastUtils.showLong(
                                target.getString(R.string.core_msg_sth_is_empty,
                                        target.getString(R.string.main_nick_name)));
                        return;
                    }
                    // The local user gets the new nickname before the server has replied.
                    target.user.setNickName(req.nickName);
                }
                // The call is subscribed on the io scheduler and its result is observed on the
                // Android main thread, where EditNameCallback handles it.
                ApiClient.Holder.INSTANCE.apiService
                        .changeUserName(req)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new EditNameCallback(target));
            }
        });
    }

    @Override
    public void unbind() {
        EditNameDialogFragment target = this.target;
        // A second unbind finds target null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTextViewTitle = null;
        target.mInputFirstName = null;
        target.mInputMiddleName = null;
        target.mInputLastName = null;
        target.mEditNickName = null;

        // Removing the listeners drops the inner handlers, which hold a reference to the fragment.
        imageViewCloseView.setOnClickListener(null);
        imageViewCloseView = null;

        textViewCompleteView.setOnClickListener(null);
        textViewCompleteView = null;
    }
}
