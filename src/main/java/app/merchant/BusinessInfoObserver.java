/*
 * Fills in the business-info screen once its request returns. A successful response with data sets
 * the role label and the agent-type label, and shows the branch row when a shop name is present. A
 * failed response shows its message in a toast, and a transport failure shows the failure text.
 * Each outcome hides the loading dialog first. The disposable is handed to the activity so the
 * activity can manage the request.
 */
package app.merchant;

import android.text.TextUtils;
import android.view.View;

import com.galviza.palmpartner.R;
import com.galviza.palmpay.core.bean.rsp.BusinessInfoResp;
import com.galviza.palmpay.ui.activity.BusinessInfoActivity;
import com.blankj.utilcode.util.ToastUtils;

import app.base2.BaseObserver;

import io.reactivex.disposables.Disposable;

public class BusinessInfoObserver extends BaseObserver {
    public final BusinessInfoActivity activity;

    public BusinessInfoObserver(BusinessInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object t) {
        BusinessInfoResp response = (BusinessInfoResp) t;
        // The loading dialog is hidden before the response is checked, so it closes on both
        // success and error responses.
        this.activity.showLoadingDialog(false);
        if (response.isSuccess()) {
            if (response.getData() != null) {
                String roles = response.getData().getRoles();
                // 65535 is the char value used here to mean "no role matched". When no branch
                // below sets c, rolesTv keeps whatever text it had before.
                char c = 65535;
                // The hash code only narrows the candidates, and the equals call confirms the
                // match. For one-character strings the hash is the char code, so "0", "1" and "2"
                // hash to 48, 49 and 50.
                int hashCode = roles.hashCode();
                if (hashCode != 48) {
                    if (hashCode != 49) {
                        if (hashCode == 50 && roles.equals("2")) {
                            c = 2;
                        }
                    } else if (roles.equals("1")) {
                        c = 1;
                    }
                } else if (roles.equals("0")) {
                    c = 0;
                }
                if (c == 0) {
                    this.activity.rolesTv.setText(R.string.main_staff);
                } else if (c == 1) {
                    this.activity.rolesTv.setText(R.string.main_manager);
                } else if (c == 2) {
                    this.activity.rolesTv.setText(R.string.main_boss);
                }
                // Only an agent type of exactly "0" shows the individual label. Any other value
                // shows the business label.
                this.activity.agentTypeTv.setText(response.getData().getAgentType().equals("0") ? R.string.main_individual : R.string.main_business);
                // The branch row is only ever made visible here, never hidden.
                if (!TextUtils.isEmpty(response.getData().getShopName())) {
                    this.activity.branchNameView.setVisibility(View.VISIBLE);
                    this.activity.branchNameTv.setText(response.getData().getShopName());
                }
            }
        } else {
            ToastUtils.showLong(response.getRespMsg());
        }
    }

    @Override
    public void onSubscribe(Disposable d) {
        this.activity.addSubscription(d);
    }

    @Override
    public void onFailure(String msg) {
        this.activity.showLoadingDialog(false);
        ToastUtils.showLong(msg);
    }
}
