/*
 * Observer for SetBvnFragment's BVN-setting request. On success it reloads the user on an io
 * thread and passes the result, on the main thread, to SetBvnSuccessSubscriber, which shows the
 * final dialog. On error it hides the loading state and shows a failure dialog with the server
 * message. Subscriptions are registered with the fragment through addDisposable.
 */
package app.account.ui.flow;

import app.util.StringBuilderUtils;
import android.content.DialogInterface;

import com.galviza.palmpay.account.ui.fragment.SetBvnFragment;
import com.galviza.palmpay.core.bean.CommonResult;

import app.base.ActivityApiObserver;
import app.dialog2.ResultDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class SetBvnSubscriber extends ActivityApiObserver {
    public final SetBvnFragment fragment;

    public SetBvnSubscriber(SetBvnFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Object response) {
        CommonResult result =( (CommonResult) response);
        StringBuilderUtils.fetchUser().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new SetBvnSuccessSubscriber(this.fragment));
    }

    @Override
    public void onSubscribe(Disposable d) {
        super.onSubscribe(d);
        fragment.addDisposable(d);
    }

    @Override
    public boolean onError2(String respCode, String resMsg) {
        fragment.showLoading2(false);

        ResultDialog.Builder builder = new ResultDialog.Builder(this.fragment.getActivity());
        builder.setFailStyle();
        builder.message = resMsg;
        builder.dismissListener = new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {

            }
        };
        // The failure dialog closes by itself and, unlike the success path, leaves the screen
        // open.
        builder.showAutoDismiss(true);

        return false;
    }
}
