/*
 * Binds CollectFragment's views and wires its two collect buttons. Each click runs through the
 * fragment's shop and permission checks before a POS or QR collection starts. unbind releases the
 * views and listeners and may be called only once.
 */
package com.galviza.palmpay.ui.fragment;

import android.os.Build;
import android.view.View;

import app.merchant.api.ApiClient;
import app.prefs.UserPrefs;
import app.account.ui.PosCollectObserver;
import app.util.CommonUtils;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.galviza.palmpartner.R;
import com.galviza.palmpay.core.bean.req.QueryPosEnableReq;
import com.galviza.palmpay.core.viewmodel.KeyboardGridLayout1;
import com.galviza.palmpay.custom_view.AmountEditText;
import com.blankj.utilcode.util.ToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class CollectFragment_ViewBinding implements Unbinder {
    public CollectFragment target;

    /**
     * Kept so that unbind can detach the POS button's click listener.
     */
    public View view7f09074c;

    /**
     * Kept so that unbind can detach the QR button's click listener.
     */
    public View view7f09077c;

    public CollectFragment_ViewBinding(final CollectFragment target, View source) {
        this.target = target;
        View view;

        target.amountEt = Utils.findRequiredViewAsType(source, R.id.amount_et, "field 'amountEt'", AmountEditText.class);
        target.keyboardView = Utils.findRequiredViewAsType(source, R.id.keyboard_view, "field 'keyboardView'", KeyboardGridLayout1.class);
        view = Utils.findRequiredView(source, R.id.pos_collect, "field 'posCollect' and method 'onViewPosCollectClick'");
        target.posCollect = view;
        view7f09074c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                if (!target.checkShopBinding()) return;
                if (!target.checkPosPermission()) return;
                // Amounts under 1000 cents are refused: 9.99 gives 999 and shows the toast, while
                // 10.00 gives 1000 and goes on. CommonUtils.isFastClick() then drops rapid repeat
                // taps.
                if (CommonUtils.doubleToCents(target.amountEt.getDouble()) < 1000L) {
                    ToastUtils.showLong("The transaction amount needs to be greater than 10 Naria.");
                } else if (!CommonUtils.isFastClick()) {
                    if (target.posEnabled) {
                        // The button is disabled before the request so a second tap cannot create
                        // a second order; createPosOrder re-enables it when the server answers.
                        target.posCollect.setEnabled(false);
                        target.createPosOrder();
                    } else {
                        // POS not confirmed yet: ask the server whether this device may collect
                        String serial = Build.SERIAL;
                        target.showLoading2(true);
                        QueryPosEnableReq req = new QueryPosEnableReq();
                        req.setShopId(UserPrefs.getInstance().getShopId());
                        req.setSn(serial);
                        // The button stays disabled while the query is in flight;
                        // PosCollectObserver receives the server's answer, with the fragment as
                        // its target.
                        target.posCollect.setEnabled(false);
                        ApiClient.Holder.INSTANCE.apiService.queryPosEnable(req)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new PosCollectObserver(target));
                    }
                }
            }
        });
        view = Utils.findRequiredView(source, R.id.qrcode_collect, "field 'qrCodeCollect' and method 'onViewQrCodeCollectClick'");
        target.qrCodeCollect = view;
        view7f09077c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                if (!target.checkShopBinding()) return;
                if (!target.checkPosPermission()) return;
                // The QR path has no minimum amount check and passes the field's amount as a
                // double.
                ARouter.getInstance().build("/main/qrcode/receive_money")
                        .withDouble("amount", target.amountEt.getDouble())
                        .navigation();
            }
        });
    }

    @Override
    public void unbind() {
        final CollectFragment target = this.target;
        // A second unbind throws, because the first one cleared the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.amountEt = null;
        target.keyboardView = null;
        target.posCollect = null;
        target.qrCodeCollect = null;

        view7f09074c.setOnClickListener(null);
        view7f09074c = null;
        view7f09077c.setOnClickListener(null);
        view7f09077c = null;
    }
}
