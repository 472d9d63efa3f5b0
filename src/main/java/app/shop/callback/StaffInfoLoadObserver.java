/*
 * Fills the staff-editing screen from a loaded staff record. On success the record is stored and
 * the selfie and ID photo paths are copied to the activity. The name, phone, maximum amount and
 * both images are then shown, and the staff member's current shop is looked up. A rejection or
 * failure only shows a toast.
 */
package app.shop.callback;

import android.net.Uri;

import app.analytics.DisplayUtils;
import app.base2.BaseObserver;
import com.blankj.utilcode.util.ToastUtils;
import com.galviza.palmpromoter.shop.bean.GetStaffInfoRsp;
import com.galviza.palmpromoter.shop.ui.EditStaffInfoActivity;
import io.reactivex.disposables.Disposable;

public class StaffInfoLoadObserver extends BaseObserver {

    public final EditStaffInfoActivity activity;

    public StaffInfoLoadObserver(EditStaffInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object value) {
        GetStaffInfoRsp rsp = (GetStaffInfoRsp)value;
        if (rsp.isSuccess()){
            activity.staff = rsp.data;
            activity.selfiePath = activity.staff.getSelfieImage();
            activity.idPhotoPath = activity.staff.getIdCaptureImage();
            activity.lastNameView.contentTv.setText(activity.staff.getLastName());
            activity.firstNameView.contentTv.setText(activity.staff.getFirstName());
            // The country code is removed before grouping, so the field shows the local number in
            // grouped form.
            String phoneNumber = DisplayUtils.formatPhoneGrouping(DisplayUtils.removeCountryCode(activity.staff.getPhone()));
            activity.mobileView.contentTv.setText(phoneNumber);
            // The stored amount is divided by 100f and printed as a float; for example 150000
            // becomes "1500.0".
            activity.maxAmountView.setEditText(String.valueOf(activity.staff.getMaximunAmount()/100f));
            activity.selfieView.setImage(Uri.parse(activity.staff.getSelfieImage()));
            activity.idCaptureView.setImage(Uri.parse(activity.staff.getIdCaptureImage()));
            // StaffShopListLoadObserver also calls findCurrentShop when a staff record is present,
            // so the shop is matched whichever of the two replies arrives last.
            activity.findCurrentShop();
            activity.belongShopView.animateTitleUp();
        }else {
            ToastUtils.showShort(rsp.getRespMsg());
        }
    }

    @Override
    public void onSubscribe(Disposable d) {
        activity.addSubscription(d);
    }

    @Override
    public void onFailure(String message) {
        ToastUtils.showShort(message);
    }
}
