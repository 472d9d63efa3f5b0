/*
 * Final observer of the BVN flow, receiving the refreshed user. Both outcomes hide the loading
 * state, show a result dialog with a timeout of 2000, and finish the host activity when the dialog
 * is dismissed. Success does this through FinishOnDismissListener, failure through an inline
 * listener. Subscriptions are registered with the fragment.
 */
package app.account.ui.flow;

import android.content.DialogInterface;

import com.galviza.palmpay.account.ui.fragment.SetBvnFragment;
import com.galviza.palmpay.core.db.entity.User;

import app.base.ActivityApiObserver;
import app.dialog2.ResultDialog;
import app.resources3.StringResources;

import io.reactivex.disposables.Disposable;

public class SetBvnSuccessSubscriber extends ActivityApiObserver {
    public final SetBvnFragment fragment;

    public SetBvnSuccessSubscriber(SetBvnFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Object response) {
        User rsp = (User)response;
        fragment.showLoading2(false);
        ResultDialog.Builder builder = new ResultDialog.Builder(fragment.getActivity());
        builder.setSuccessStyle();
        builder.message = "Congratulation on your upgrade of your account.";
        // Passing this subscriber lets the listener reach the fragment's activity when the dialog
        // closes.
        builder.dismissListener = new FinishOnDismissListener(this);
        builder.showWithTimeout(2000);
    }

    @Override
    public void onSubscribe(Disposable d) {
        super.onSubscribe(d);
        fragment.addDisposable(d);
    }

    @Override
    public boolean onError2(String respCode, String resMsg) {

        fragment.showLoading2(false);
        ResultDialog.Builder builder = new ResultDialog.Builder(fragment.getActivity());
        builder.setFailStyle();
        // The failure text is a fixed resource; the server's respCode and resMsg are not shown.
        builder.setMessage(StringResources.ac_operation_fail);
        builder.dismissListener = new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                fragment.getActivity().finish();
            }
        };
        builder.showWithTimeout(2000);

        return false;
    }
}
