/*
 * Confirmation screen for binding a POS terminal. It shows the serial number passed in and the
 * current user's phone number. Confirm sends an install request with that phone, the serial and
 * the static routerId left by BindPOSActivity. The request runs on the io scheduler, and
 * BindPosInfoSubscriber receives the result on the main thread. Cancel simply closes the screen.
 */
package com.galviza.palmpay.raldarel.ui.activity.pos;

import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.galviza.palmpay.core.bean.req.InstallPosReq;

import app.base2.BaseActivity;
import app.base2.MainApplication;
import app.merchant.api.ApiClient;
import app.p2p.R;
import app.p2p.pos.subscriber.BindPosInfoSubscriber;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

@Route(path = "/p2p/bind_pos_sn_confirm_page")
public class BindPOSInformationActivity extends BaseActivity {

    public TextView snText, partnerText;

    @Autowired(name = "KEY_POS_SN")
    public String posSn;

    /**
     * Set by BindPOSActivity before it starts this screen; it is shared across instances rather
     * than passed as an extra.
     */
    public static String routerId;

    @Override
    public int getLayoutId() {
        return R.layout.p2p_layout_bind_pos_information_activity;
    }

    @Override
    public void initData() {
        // Uses posSn injected in setupView, so it depends on setupView having already run.
        snText.setText(getString(R.string.p2p_str_sn1, posSn));
        partnerText.setText(getString(R.string.p2p_str_partner1, MainApplication.getInstance().getCurrentUser().getPhoneNumber()));
    }

    @Override
    public void processLogic() {
    }

    @Override
    public void setupView() {
        ARouter.getInstance().inject(this);
        snText = findViewById(R.id.sn_txt);
        partnerText = findViewById(R.id.partner_txt);
    }

    /**
     * Dispatches by view id; clicks on any other view are ignored.
     */
    public void handleClick(View view) {
        if (view.getId() == R.id.confirm_btn) {
            this.showLoadingDialog(true);
            InstallPosReq req = new InstallPosReq();
            req.phone = MainApplication.getInstance().getCurrentUser().getPhoneNumber();
            req.posSn = posSn;
            req.routerId = routerId;
            ApiClient.Holder.INSTANCE.apiService.installPos(req).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BindPosInfoSubscriber(this));
        } else if (view.getId() == R.id.cancel_btn) {
            this.finish();
        }
    }
}
