/*
 * Shows a mobile-wallet guide with a title, a wallet name and a guide message, and a confirm
 * button that only dismisses it. The Builder takes a wallet code, picks the three texts from
 * string resources by comparing the code with "VODAFONE" and "MTN", sets them on a new dialog and
 * shows it.
 */
package app.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.mmc.lamandys.liba_datapick.AutoDataInstrumented;

import app.res2.LayoutRes;
import app.res2.StringResources;
import app.res2.ViewIds;
import app.autotrack.AutoTrackEvents;
import app.dialog2.BaseDialog;

public class GuideDialog extends BaseDialog {

    public String title;
    public String walletName;
    public String guideMessage;

    public GuideDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }


    @Override
    public void setupViews() {

        TextView titleTv = findViewById(ViewIds.title_tv);
        titleTv.setText(this.title);

        TextView walletTv = findViewById(ViewIds.mobile_wallet_name);
        walletTv.setText(this.walletName);

        TextView msgTv = findViewById(ViewIds.guide_msg);
        msgTv.setText(this.guideMessage);

        findViewById(ViewIds.confirm_tv).setOnClickListener(new View.OnClickListener() {
            @AutoDataInstrumented
            @Override
            public void onClick(View v) {
                AutoTrackEvents.trackViewOnClick(v);
                dismiss();
            }
        });
    }

    @Override
    public void initData() {
    }

    /**
     * Set walletCode before calling build; it is a public field, not a constructor argument.
     */
    public static class Builder {
        public Context context;
        public String walletCode;

        public Builder(@NonNull Context context){
            this.context = context;
        }

        public GuideDialog build(){
            GuideDialog dialog = new GuideDialog(this.context, LayoutRes.core_mobile_wallet_guide_dialog);
            // The constant-first equals tolerates a null walletCode here, but the next two lines
            // call walletCode.equals and throw NullPointerException when it is null.
            dialog.title = context.getString("VODAFONE".equals(walletCode) ? StringResources.core_create_voucher_guide_title : StringResources.core_ussd_guide_title);
            // Any code other than "VODAFONE" or "MTN" falls through to the AirtelTigo text, so
            // "XYZ" gets the AirtelTigo name and message.
            dialog.walletName = walletCode.equals("VODAFONE") ? context.getString(StringResources.core_mobile_wallet_name_vodafone) : (walletCode.equals("MTN") ? context.getString(StringResources.core_mobile_wallet_name_mtn) : context.getString(StringResources.core_mobile_wallet_name_airteltigo));
            dialog.guideMessage = walletCode.equals("VODAFONE") ? context.getString(StringResources.core_vodafone_guide_msg) : (walletCode.equals("MTN") ? context.getString(StringResources.core_mtn_guide_msg) : context.getString(StringResources.core_airteltigo_guide_msg));
            // build already shows the dialog; the caller gets a visible dialog back.
            dialog.show();

            return dialog;
        }

    }
}
