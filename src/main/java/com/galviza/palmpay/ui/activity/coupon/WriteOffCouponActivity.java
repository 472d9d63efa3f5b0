/*
 * Previews a coupon read from a scanned QR code and lets the user write it off. setupView injects
 * couponData and qrCode from the intent and closes the screen when couponData is missing.
 * Otherwise it fills in the owner's avatar, name and phone, the coupon name and a zero-padded
 * coupon id. initData attaches the confirm handler, which sends the QR code and shop id and hands
 * the reply to WriteOffCouponObserver on the main thread.
 */
package com.galviza.palmpay.ui.activity.coupon;

import com.alibaba.android.arouter.launcher.ARouter;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.request.RequestOptions;
import com.galviza.palmpartner.R;
import com.galviza.palmpay.core.bean.req.WriteOffCouponReq;
import com.galviza.palmpay.core.bean.rsp.AnalysisCouponQrCodeRsp;
import com.galviza.palmpay.core.viewmodel.ModelItemFee;

import app.analytics.DisplayUtils;
import app.autotrack.AutoTrackEvents;
import app.base2.BaseActivity;
import d.h.d.q.b.coupon.WriteOffCouponObserver;
import app.merchant.api.ApiClient;
import app.prefs.UserPrefs;
import app.res2.DrawableIds;
import app.util.CommonUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Locale;

@Route(path = "/main/write_off_coupon")
public class WriteOffCouponActivity extends BaseActivity {

    public ImageView avatarView;
    public TextView line1View;
    public TextView line2View;
    public ModelItemFee productItem;
    public ModelItemFee idItem;
    public TextView confirmView;

    @Autowired(name = "extra_data")
    public AnalysisCouponQrCodeRsp.DataBean couponData;

    @Autowired(name = "extra_data_1")
    public String qrCode;

    @Override
    public void initData() {
        // Relies on setupView having assigned confirmView.
        confirmView.setOnClickListener(v -> {
            AutoTrackEvents.trackViewOnClick(v);
            // The request runs on the io scheduler, and its result is observed on the main thread
            // by WriteOffCouponObserver.
            showLoadingDialog(true);
            WriteOffCouponReq req = new WriteOffCouponReq();
            // The request carries the QR string as received rather than the parsed couponData,
            // together with the shop id stored in UserPrefs.
            req.qrCode = qrCode;
            req.shopId = UserPrefs.getInstance().getShopId();
            ApiClient.Holder.INSTANCE.apiService
                    .writeOffCoupon(req)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new WriteOffCouponObserver(this));
        });
    }

    @Override
    public void setupView() {

        ARouter.getInstance();
        ARouter.getInstance().inject(this);

        showCustomHomeAsUp(false);
        setTitle(R.string.core_preview);

        avatarView = findViewById(R.id.imageViewIcon);
        line1View = findViewById(R.id.tvLine1);
        line2View = findViewById(R.id.tvLine2);
        productItem = findViewById(R.id.itemProduct);
        idItem = findViewById(R.id.itemId);
        confirmView = findViewById(R.id.tvConfirm);

        // Without coupon data there is nothing to show, so the activity finishes before any of its
        // fields are read. The views have already been found by this point.
        if (couponData == null) {
            finish();
            return;
        }
        CommonUtils.loadImage(avatarView, couponData.owerHeadUrl, RequestOptions
                .placeholderOf(
                        DrawableIds.avatar_example)
                .circleCrop());
        line1View.setText(getString(R.string.core_from, couponData.owerName));
        // The country code is removed before the number is grouped for display.
        line2View.setText(DisplayUtils.formatPhoneGrouping(
                DisplayUtils.removeCountryCode(couponData.owerPhone)));
        productItem.setContent(couponData.couponName);
        // Pads the id with leading zeros to at least eight digits: 1234 becomes 00001234, and
        // longer ids print in full. Locale.ENGLISH keeps the digits ASCII whatever the device
        // locale is.
        idItem.setContent(String.format(Locale.ENGLISH, "%08d", Long.valueOf(couponData.couponId)));
    }

    @Override
    public int getLayoutId() {
        return R.layout.main_activity_write_off_coupon;
    }

    @Override
    public void processLogic() {

    }
}
