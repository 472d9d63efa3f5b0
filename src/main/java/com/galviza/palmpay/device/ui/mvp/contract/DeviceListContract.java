package com.galviza.palmpay.device.ui.mvp.contract;

import com.galviza.palmpay.core.base.IBasePresenter;
import com.galviza.palmpay.core.base.IBaseView;
import com.galviza.palmpay.core.bean.CommonResult;
import com.galviza.palmpay.device.bean.QueryDeviceRsp;

import java.util.List;

public interface DeviceListContract {

    interface View extends IBaseView {
        void showLoadingView(boolean loading);

        void showCommandResultView(CommonResult result);

        void showDeviceList(List<QueryDeviceRsp.DataBean> list);
    }

    interface Presenter extends IBasePresenter<View> {
        void activateDevice(QueryDeviceRsp.DataBean device);

        void deActivateDevice(QueryDeviceRsp.DataBean device);

        void deleteDevice(QueryDeviceRsp.DataBean device);

        void loadDeviceList();
    }
}
