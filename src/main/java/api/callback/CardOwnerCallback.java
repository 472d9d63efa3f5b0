/*
 * Handles the Retrofit reply to confirming a bank card owner on ConfirmCardOwnerActivity. A
 * non-null body shows the success state, hides loading and posts a BankCardInfo on the default
 * EventBus as a MessageBean with key 19. A transport failure toasts the error, shows the failure
 * state and hides loading. Subscribers must check for key 19 to pick out the new card.
 */
package api.callback;

import com.galviza.palmpay.core.bean.BankCardInfo;
import com.galviza.palmpay.core.bean.BankInfo;
import com.galviza.palmpay.core.bean.CommonResult;
import com.galviza.palmpay.core.bean.MessageBean;
import com.galviza.palmpay.core.ui.activity.ConfirmCardOwnerActivity;
import com.blankj.utilcode.util.ToastUtils;

import net.ralmero.callback.ResponseCallback;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Response;

public class CardOwnerCallback extends ResponseCallback<CommonResult> {

    public final ConfirmCardOwnerActivity activity;

    public CardOwnerCallback(ConfirmCardOwnerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Call<CommonResult> call, Response<CommonResult> response) {
        CommonResult result = response.body();
        // A null body returns here, before any dialog state change or event.
        if (result == null) {
            return;
        }
        ConfirmCardOwnerActivity.showDialogState(activity, true, true);
        activity.showLoadingDialog(false);
        // post the added bank card info
        BankCardInfo info = new BankCardInfo();
        info.bankAccountNo = activity.bankAccountNo;
        BankInfo bankInfo = activity.bankInfo;
        // Without bankInfo, the posted card carries only the account number; bank code, user name,
        // bank name and bank URL stay unset.
        if (bankInfo != null) {
            info.bankCode = bankInfo.bankCode;
            info.userName = activity.accountData.getAccountName();
            info.bankName = activity.bankInfo.bankName;
            info.bankUrl = activity.bankInfo.bankUrl;
        }
        MessageBean bean = new MessageBean();
        bean.key = 19;
        bean.msg = info;
        EventBus.getDefault().post(bean);
    }

    @Override
    public void onFailure(Call<CommonResult> call, Throwable t) {
        ToastUtils.showLong(t.getMessage());
        ConfirmCardOwnerActivity.showDialogState(activity, true, false);
        activity.showLoadingDialog(false);
    }
}
