/*
 * Shows one bank's cash-in instruction full screen, with a background image, an icon, a name and a
 * message, all taken from the Parcelable bean that start() puts in the intent. setupView injects
 * the bean and finds the views, and then initData fills them. initData finishes the screen at once
 * if no bean arrived. Nothing is fetched remotely, so processLogic stays empty.
 */
package com.galviza.palmpay.cash_in.ui.activity.instruction;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.bumptech.glide.request.RequestOptions;
import com.mmc.lamandys.liba_datapick.AutoDataInstrumented;
import com.galviza.palmpay.cash_in.bean.response.BankCashInInstructionBean;

import app.util.StringBuilderUtils;
import com.alibaba.android.arouter.launcher.ARouter;
import app.res.drawable.DrawableIds;
import app.res.drawable.ResLayouts;
import app.res.drawable.ViewIds;
import app.autotrack.AutoTrackEvents;
import app.base2.BaseActivity;
import app.util.CommonUtils;

public class InterBankCashInInstructionDetailActivity extends BaseActivity {
    public ImageView bankBgImage;
    public ImageView bankIconImage;
    public TextView bankNameText;
    public TextView bankMessageText;

    @Autowired(name = "extra_data")
    public BankCashInInstructionBean bankBean;

    /**
     * FLAG_ACTIVITY_NEW_TASK lets callers pass any Context, not only an Activity. The bean travels
     * under the same "extra_data" key that the injector reads.
     */
    public static void start(Context context, BankCashInInstructionBean bean) {
        Intent intent = new Intent(context, InterBankCashInInstructionDetailActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("extra_data", bean);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        // This is called for its side effect of requesting a full-screen layout, which happens
        // before the layout id is returned.
        requestLayoutFullScreen();
        return ResLayouts.ci_activity_inter_bank_cash_in_instruction_detail;
    }

    @Override
    public void initData() {
        // Without a bean there is nothing to show, so the screen closes instead of dereferencing
        // null below.
        if (bankBean == null) {
            finish();
            return;
        }
        // The purple placeholder fills the background while the remote image loads.
        CommonUtils.loadImage(bankBgImage, bankBean.bankBackground, RequestOptions
                .placeholderOf(DrawableIds.ci_background_purple1));

        CommonUtils.loadImage(bankIconImage, bankBean.bankIcon1,
                (RequestOptions) StringBuilderUtils.prepareOptions(new RequestOptions()));

        // bankName and text1 are handed their target views through show rather than through plain
        // setText.
        bankBean.bankName.show(bankNameText);
        bankBean.text1.show(bankMessageText);
    }

    @Override
    public void processLogic() {

    }

    @Override
    public void setupView() {
        ARouter.getInstance().inject(this);

        initStatusBar(true);

        bankBgImage = findViewById(ViewIds.ivBankBg);
        bankIconImage = findViewById(ViewIds.ivBankIcon);
        bankNameText = findViewById(ViewIds.tvBankName);
        bankMessageText = findViewById(ViewIds.tvBankMessage);

        findViewById(ViewIds.ivBackIv).setOnClickListener(new View.OnClickListener() {
            @Override
            @AutoDataInstrumented
            public void onClick(View v) {
                AutoTrackEvents.trackViewOnClick(v);
                finish();
            }
        });
    }
}
