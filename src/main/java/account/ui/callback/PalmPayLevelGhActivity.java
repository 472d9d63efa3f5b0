/*
 * Shows four tier rows, each with a label and a value, and colors them from the current user's
 * tier and svaStatus. It also chooses between an upgrade button and an apply-for-balance button.
 * Upgrade opens an authentication page with request code 102. When that page returns,
 * onActivityResult sends the user to a Ghana or generic upgrade page and closes this screen.
 * Apply-balance and the info icon open route paths directly. The view fields are bound in
 * setupView before any coloring or listener setup uses them.
 */
package account.ui.callback;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.galviza.palmpay.core.db.entity.User;

import app.base.BaseActivity;
import app.base2.MainApplication;
import app.autotrack.AutoTrackEvents;
import app.resources3.AccountLayoutRes;
import app.drawable.ColorRes;
import app.resources3.ResourceIds;
import app.resources3.StringResources;

import com.alibaba.android.arouter.launcher.ARouter;
import app.util.StringBuilderUtils;

/**
 * The route path lets other screens open this activity through ARouter by string.
 */
@Route(path = "/account/palmpayLevel_gh")
public class PalmPayLevelGhActivity extends BaseActivity {

    public TextView tier1Label;
    public TextView tier1Value;
    public TextView tier2Label;
    public TextView tier2Value;
    public TextView tier3Label;
    public TextView tier3Value;
    public TextView tier4Label;
    public TextView tier4Value;
    public TextView messageView;
    public TextView upgradeButton;
    public TextView applyBalanceButton;
    public ImageView infoImage;
    public View applyBalanceMessageView;

    @Override
    public int getLayoutId() {
        return AccountLayoutRes.ac_activity_palmpay_level_gh;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 102: result of the authentication page opened by the upgrade button
        if (requestCode == 102 && resultCode == -1) {
            // The branch is reached only when the authentication page ends with RESULT_OK (-1); a
            // cancel leaves this screen open.
            if (MainApplication.isGhana()) {
                ARouter.getInstance().build("/account/ghana_upgrade_account").navigation(PalmPayLevelGhActivity.this);
            } else {
                ARouter.getInstance().build("/account/upgrade").navigation(PalmPayLevelGhActivity.this);
            }
            // Finishing after starting the upgrade page keeps the tier screen out of the back
            // stack.
            finish();
        }
    }

    @Override
    public void setupView() {
        showCustomHomeAsUp();
        getSupportActionBar().setElevation(0.0f);
        setTitle(StringResources.ac_palmpay_levels);
        tier1Label = findViewById(ResourceIds.textView02);
        tier1Value = findViewById(ResourceIds.textView03);
        tier2Label = findViewById(ResourceIds.textView12);
        tier2Value = findViewById(ResourceIds.textView13);
        tier3Label = findViewById(ResourceIds.textView22);
        tier3Value = findViewById(ResourceIds.textView23);
        tier4Label = findViewById(ResourceIds.textView32);
        tier4Value = findViewById(ResourceIds.textView33);
        messageView = findViewById(ResourceIds.textViewMessage);
        upgradeButton = findViewById(ResourceIds.textViewUpgrade);
        applyBalanceButton = findViewById(ResourceIds.textViewApplyBalance);
        infoImage = findViewById(ResourceIds.imageViewInfo);
        applyBalanceMessageView = findViewById(ResourceIds.viewApplyBalanceMessage);

        // Purple marks active text; it colors the values for tier-2 or null users and the labels
        // in the upgrade branch.
        int activeColor = getResources().getColor(ColorRes.text_color_purple);

        // A null user falls into the final else branch, the same one as a tier-2 user.
        User user = MainApplication.getInstance().getCurrentUser();
        if (user != null && !user.isTier2User()) {
            // svaStatus 0 or 1: every label and value turns gray, and the apply-balance button and
            // its message take the place of the upgrade button and message.
            if (user.getSvaStatus() == 1 || user.getSvaStatus() == 0) {
                int disabledColor = getResources().getColor(ColorRes.text_color_gray3);
                tier1Value.setTextColor(disabledColor);
                tier2Value.setTextColor(disabledColor);
                tier3Value.setTextColor(disabledColor);
                tier4Value.setTextColor(disabledColor);

                tier1Label.setTextColor(disabledColor);
                tier2Label.setTextColor(disabledColor);
                tier3Label.setTextColor(disabledColor);
                tier4Label.setTextColor(disabledColor);

                applyBalanceButton.setVisibility(View.VISIBLE);
                upgradeButton.setVisibility(View.GONE);

                applyBalanceMessageView.setVisibility(View.VISIBLE);
                messageView.setVisibility(View.GONE);
            } else {
                // Other statuses color only the labels purple; the values keep their layout color.
                tier1Label.setTextColor(activeColor);
                tier2Label.setTextColor(activeColor);
                tier3Label.setTextColor(activeColor);
                tier4Label.setTextColor(activeColor);

                upgradeButton.setVisibility(View.VISIBLE);

                applyBalanceButton.setVisibility(View.GONE);
                applyBalanceMessageView.setVisibility(View.GONE);
                messageView.setVisibility(View.VISIBLE);
            }
        } else {
            // Tier-2 or null user: values turn purple and the upgrade button is removed. The
            // message becomes INVISIBLE, so it still takes layout space. This branch does not
            // touch the apply-balance views.
            tier1Value.setTextColor(activeColor);
            tier2Value.setTextColor(activeColor);
            tier3Value.setTextColor(activeColor);
            tier4Value.setTextColor(activeColor);

            upgradeButton.setVisibility(View.GONE);
            messageView.setVisibility(View.INVISIBLE);
        }

        // Listeners are attached in every branch, including to buttons that were just hidden.
        upgradeButton.setOnClickListener((View view)-> {
                AutoTrackEvents.trackViewOnClick(view);
                // Outside Nigeria and Ghana the click is tracked but nothing opens.
                if (MainApplication.isNigeria()
                        || MainApplication.isGhana()) {
                    ARouter.getInstance().build("/account/authentication").navigation(PalmPayLevelGhActivity.this, 102);
                }
        });

        // These navigations carry no request code, so onActivityResult's 102 check never sees
        // them.
        applyBalanceButton.setOnClickListener((View view)-> StringBuilderUtils.navigateOnClick(view, "/account/apply_for_balance"));

        infoImage.setOnClickListener((View view)-> StringBuilderUtils.navigateOnClick(view, "/account/ask_apply_for_balance"));
    }

    @Override
    public void initData() {
    }

    @Override
    public void processLogic() {
    }
}
