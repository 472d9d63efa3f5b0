/*
 * Waiting screen for POS binding that reacts to an EventBus PushMessage. It registers in onResume
 * and unregisters in onPause, so it receives no messages while paused. When a push of type "2009"
 * arrives, it opens the common result route with a success title and a confirm button.
 */
package com.galviza.palmpay.raldarel.ui.activity.pos;

import android.graphics.Color;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.galviza.palmpay.core.bean.message.PushMessage;

import app.util.StringBuilderUtils;
import app.base2.BaseActivity;
import app.wallet.modules.p2p.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/p2p/binding_pos_page")
public class PosBindingActivity extends BaseActivity {


    @Override
    public int getLayoutId() {
        return R.layout.p2p_activity_pos_binding;
    }

    @Override
    public void initData() {

    }

    @Override
    public void processLogic() {

    }

    @Override
    public void setupView() {
        showCustomHomeAsUp(false);
        initStatusBar(Color.WHITE);
        setTitle(R.string.p2p_bind_pos);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceivePushMessage(PushMessage pushMessage) {
        // A null message or null content is ignored.
        if (pushMessage != null && pushMessage.content != null) {
            // message type "2009" reports a successfully bound POS device
            if ("2009".equals(pushMessage.content.messageType)) {
                // Opens /core/common_result with extra_result 1, an empty message, the confirm
                // label for button 1 and button action 2; this activity is not finished, so it
                // stays underneath.
                StringBuilderUtils.navigateWithStringAndInt(StringBuilderUtils.buildWithInt("/core/common_result", "extra_result", 1)
                                .withString("extra_title", getString(R.string.p2p_msg_bind_pos_successfully))
                                .withString("extra_message", ""),
                        "extra_Btn1Text", getString(R.string.core_confirm),
                        "extra_Btn1Text_action", 2);
            }
        }
    }

    @Override
    public void onPause() {
        // Pairing unregister here with register in onResume keeps exactly one registration per
        // visible period; EventBus throws if the same subscriber is registered twice.
        EventBus.getDefault().unregister(this);
        super.onPause();
    }

    @Override
    public void onResume() {
        EventBus.getDefault().register(this);
        super.onResume();
    }
}
