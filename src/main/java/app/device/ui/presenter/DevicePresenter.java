/*
 * Sends activate, deactivate and delete requests for a device and reloads the device list after
 * each one, whether it succeeds or fails. Each request runs on the io scheduler and reports on the
 * main thread through a BaseObserver whose subscription is passed to addDisposable. On success the
 * view shows the command result; on failure a long toast shows the error message. loadDeviceList
 * shows the view's loading indicator around a query and passes the data on only when the response
 * reports success.
 */
package app.device.ui.presenter;

import com.galviza.palmpay.core.bean.CommonResult;
import com.galviza.palmpay.device.bean.DeviceActionReq;
import com.galviza.palmpay.device.bean.QueryDeviceRsp;
import com.galviza.palmpay.device.ui.mvp.contract.DeviceListContract;
import com.blankj.utilcode.util.ToastUtils;

import app.base2.BaseObserver;
import app.base2.BasePresenter;
import app.base2.MainApplication;

import device.api.DeviceApiClient;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class DevicePresenter extends BasePresenter<DeviceListContract.View> implements DeviceListContract.Presenter {

    @Override
    public void activateDevice(QueryDeviceRsp.DataBean device) {
        // A null device is ignored: no request is sent and the list is not reloaded.
        if (device == null) {
            return;
        }
        DeviceActionReq actionReq = new DeviceActionReq();
        actionReq.setImei(device.getImei());
        // The member id comes from the signed-in user here, while deleteDevice takes it from the
        // device record.
        actionReq.setMemberId(MainApplication.getInstance().getCurrentUser().getMemberId());
        DeviceApiClient.SingletonHolder.instance.deviceService.activateDevice(actionReq)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<CommonResult>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        addDisposable(disposable);
                    }

                    @Override
                    public void onSuccess(CommonResult commonResult) {
                        // The list reload request is started before the command result is shown;
                        // both steps run on the main thread.
                        loadDeviceList();
                        view.showCommandResultView(commonResult);
                    }

                    @Override
                    public void onFailure(String errorMsg) {
                        // The list is reloaded on failure too, so the screen again shows what the
                        // server reports after a rejected request.
                        loadDeviceList();
                        ToastUtils.showLong(errorMsg);
                    }
                });
    }

    @Override
    public void deActivateDevice(QueryDeviceRsp.DataBean device) {
        if (device == null) {
            return;
        }
        DeviceActionReq actionReq = new DeviceActionReq();
        actionReq.setImei(device.getImei());
        // Same request shape as activateDevice; only the service call differs.
        actionReq.setMemberId(MainApplication.getInstance().getCurrentUser().getMemberId());
        DeviceApiClient.SingletonHolder.instance.deviceService.deActivateDevice(actionReq)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<CommonResult>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        addDisposable(disposable);
                    }

                    @Override
                    public void onSuccess(CommonResult commonResult) {
                        loadDeviceList();
                        view.showCommandResultView(commonResult);
                    }

                    @Override
                    public void onFailure(String errorMsg) {
                        loadDeviceList();//刷新界面
                        ToastUtils.showLong(errorMsg);
                    }
                });
    }

    @Override
    public void deleteDevice(QueryDeviceRsp.DataBean device) {
        if (device == null) {
            return;
        }
        DeviceActionReq actionReq = new DeviceActionReq();
        actionReq.setImei(device.getImei());
        // Unlike activate and deactivate, the member id is taken from the device itself rather
        // than from the current user.
        actionReq.setMemberId(device.getMemberId());
        DeviceApiClient.SingletonHolder.instance.deviceService.deleteDevice(actionReq)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<CommonResult>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        addDisposable(disposable);
                    }

                    @Override
                    public void onSuccess(CommonResult commonResult) {
                        loadDeviceList();
                        view.showCommandResultView(commonResult);
                    }

                    @Override
                    public void onFailure(String errorMsg) {
                        loadDeviceList();//刷新界面
                        ToastUtils.showLong(errorMsg);
                    }
                });
    }

    @Override
    public void loadDeviceList() {
        // The loading indicator is shown before the request, and both the success and failure
        // callbacks hide it again.
        view.showLoadingView(true);

        // In RxJava, subscribeOn affects the upstream wherever it is placed in the chain, so this
        // query still runs on io and delivers its callbacks on the main thread despite the
        // reversed order.
        DeviceApiClient.SingletonHolder.instance.deviceService.queryDevice("")
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObserver<QueryDeviceRsp>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        addDisposable(disposable);
                    }

                    @Override
                    public void onSuccess(QueryDeviceRsp queryDeviceRsp) {
                        view.showLoadingView(false);
                        // A null or unsuccessful response ends quietly once the loading view is
                        // hidden: no toast is shown and the list already on screen stays.
                        if (queryDeviceRsp == null || !queryDeviceRsp.isSuccess()) {
                            return;
                        }

                        view.showDeviceList(queryDeviceRsp.getData());
                    }

                    @Override
                    public void onFailure(String errorMsg) {
                        view.showLoadingView(false);
                        ToastUtils.showLong(errorMsg);
                    }
                });
    }
}
