/*
 * Observer for a POS result upload. On success it deletes the uploaded records through the
 * service's DAO and then stops the service. Failures and subscription are ignored, so on failure
 * the records stay stored and the service keeps running.
 */
package app.core.task;

import com.galviza.palmpay.core.bean.CommonResult;
import com.galviza.palmpay.core.service.PosResultUploadService;

import app.base2.BaseObserver;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class PosResultUploadSubscriber extends BaseObserver<CommonResult> {

    public final PosResultUploadService service;
    public final List results;

    public PosResultUploadSubscriber(PosResultUploadService service, List results) {
        this.service = service;
        this.results = results;
    }

    @Override
    public void onSuccess(CommonResult commonResult) {
        //成功就删除记录
        service.repository.posResultDao.deleteList(results);
        // Stopping comes after the delete, so the service's repository is still in use while the
        // records are removed.
        service.stopSelf();
    }

    @Override
    public void onFailure(String errMsg) {

    }

    @Override
    public void onSubscribe(Disposable d) {
    }
}
