/*
 * Instruction screen shown before a POS application or binding. The type extra picks the wording:
 * "2" uses the bind title and deployer-code message, and any other value uses the apply wording.
 * Scan opens the QR scanner and forwards the same type so the scan result can be handled for this
 * flow. The other button opens the support chat route.
 */
package com.galviza.palmpay.raldarel.ui.activity.pos;

import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;

import app.autotrack.AutoTrackEvents;
import app.base2.BaseActivity;
import app.p2p.R;

@Route(path = "/p2p/apply_pos_instruction_page")
public class ApplyPosInstructionActivity extends BaseActivity {

    @Autowired(name = "extra_type")
    public String type = "1";

    public TextView messageText, scanButton, customerButton;

    @Override
    public int getLayoutId() {
        return R.layout.p2p_activity_apply_pos_instruction;
    }

    @Override
    public void setupView() {
        ARouter.getInstance().inject(this);

        showCustomHomeAsUp(false);
        initStatusBar(-1);

        messageText = findViewById(R.id.tvMsg);
        // Compared as a string, so only an exact "2" selects the bind wording.
        if ("2".equals(type)) {
            setTitle(R.string.p2p_bind_pos);
            messageText.setText(R.string.p2p_scan_promoter_deployer_code);
        } else {
            setTitle(R.string.p2p_apply_pos);
            messageText.setText(R.string.p2p_scan_promoter_code);
        }
        scanButton = findViewById(R.id.tvScan);
        scanButton.setOnClickListener(v -> {
            AutoTrackEvents.trackViewOnClick(v);
            ARouter.getInstance().build("/qrcode/scan")
                    .withString("extra_type", type)
                    .navigation();
        });
        customerButton = findViewById(R.id.tvCustomer);
        customerButton.setOnClickListener(v -> {
            AutoTrackEvents.trackViewOnClick(v);
            ARouter.getInstance().build("/main/echat").navigation();
        });
    }

    @Override
    public void initData() {
    }

    @Override
    public void processLogic() {
    }
}
