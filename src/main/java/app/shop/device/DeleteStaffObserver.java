/*
 * Handles the reply to a staff delete request for StaffListFragment. On success it reloads the
 * list through loadStaffList and shows a confirmation toast. Otherwise it shows the server's
 * message or the failure text and hides the loader.
 */
package app.shop.device;

import com.galviza.palmpay.core.bean.CommonResult;
import com.blankj.utilcode.util.ToastUtils;

import app.base2.BaseObserver;
import app.resource.drawable.StringResources;

import io.reactivex.disposables.Disposable;

public class DeleteStaffObserver extends BaseObserver {
    public final StaffListFragment view;

    public DeleteStaffObserver(StaffListFragment view) {
        this.view = view;
    }

    @Override
    public void onSuccess(Object object) {
        CommonResult result = (CommonResult) object;
        if (result.isSuccess()) {
            // The loader is not hidden on this branch; this observer clears it only on the
            // non-success, error and failure paths.
            view.loadStaffList();
            ToastUtils.showShort(StringResources.core_delete_staff_success);
        } else {
            ToastUtils.showShort(result.getRespMsg());
            view.showLoading2(false);
        }
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        view.showLoading2(false);
    }

    @Override
    public void onSubscribe(Disposable d) {
        // Registers the subscription with the fragment so it is disposed with the fragment's other
        // disposables.
        view.addDisposable(d);
    }

    @Override
    public void onFailure(String message) {
        ToastUtils.showShort(message);
        view.showLoading2(false);
    }
}
