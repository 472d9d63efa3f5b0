/*
 * Landing screen for betting. It inflates its layout by hand, checks that every required view is
 * present, and builds BettingHomeBinding from them. It then sets up a flat, overlaid action bar,
 * with the header image stretched under the status bar. processLogic keeps the betting entry
 * disabled while the business status for type "2" is requested, and places a RecentBillerFragment
 * for category "8" in the fragment container. Tapping the betting entry opens the biller picker
 * with categoryId "8". The history menu item is hidden, but its handler routes to the record list
 * with orderType "06".
 */
package com.galviza.palmpay.teller.ui.activity;

import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.util.StringBuilderUtils;
import app.autotrack.AutoTrackEvents;
import app.merchant.api.ApiClient;
import app.base2.BaseActivity;
import app.main.modules.teller.R;
import app.main.modules.teller.databinding.BettingHomeBinding;
import teller.bill.callback.BettingHomeBusinessCallback;
import app.teller.ui.fragment.RecentBillerFragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.mmc.lamandys.liba_datapick.AutoDataInstrumented;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.SizeUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

@Route(path = "/quick_teller/betting_home")
public class BettingHomeActivity extends BaseActivity {

    public BettingHomeBinding contentBinding;
    /**
     * Kept in a field so that a repeated processLogic call reuses the same fragment instance
     * instead of creating a new one.
     */
    public RecentBillerFragment bettingFragment;

    @Override
    public int getLayoutId() {

        // Window features must be requested before any content view is set. The layout is inflated
        // and set in setupView instead of through this id.
        supportRequestWindowFeature(Window.FEATURE_ACTION_BAR_OVERLAY);
        return 0;
    }

    @Override
    public void setupView() {
        // Inflated without a parent, so the root's own layout params are not applied until
        // setContentView attaches it.
        View v = LayoutInflater.from(this).inflate(R.layout.qt_betting_home_activity, null, false);
        // name of the first required view that is missing from the layout, null if all are present
        String missingId;
        RelativeLayout fragmentContainer;
        ImageView imageViewBackground;
        ImageView imageViewHeader;
        ImageView imageViewRecent;
        TextView textViewBetting;
        TextView textViewHistory;
        TextView textViewRecent;
        RelativeLayout viewContainer;
        LinearLayout viewRecent;
        // Each lookup runs only if the previous view was found, so missingId names the first
        // absent view in this order. For example, with no textViewHistory, the message ends in
        // "textViewHistory" and the views after it are never looked up.
        fragmentContainer = (RelativeLayout) v.findViewById(R.id.fragmentContainer);
        if (fragmentContainer != null) {
            imageViewBackground = (ImageView) v.findViewById(R.id.imageViewBackground);
            if (imageViewBackground != null) {
                imageViewHeader = (ImageView) v.findViewById(R.id.imageViewHeader);
                if (imageViewHeader != null) {
                    imageViewRecent = (ImageView) v.findViewById(R.id.imageViewRecent);
                    if (imageViewRecent != null) {
                        textViewBetting = (TextView) v.findViewById(R.id.textViewBetting);
                        if (textViewBetting != null) {
                            textViewHistory = (TextView) v.findViewById(R.id.textViewHistory);
                            if (textViewHistory != null) {
                                textViewRecent = (TextView) v.findViewById(R.id.textViewRecent);
                                if (textViewRecent != null) {
                                    viewContainer = (RelativeLayout) v.findViewById(R.id.viewContainer);
                                    if (viewContainer != null) {
                                        viewRecent = (LinearLayout) v.findViewById(R.id.viewRecent);
                                        if (viewRecent != null) {
                                            // The inflated root must be a LinearLayout, or this
                                            // cast throws ClassCastException.
                                            contentBinding = new BettingHomeBinding((LinearLayout) v ,
                                                    fragmentContainer ,
                                                    imageViewBackground ,
                                                    imageViewHeader ,
                                                    imageViewRecent ,
                                                    textViewBetting ,
                                                    textViewHistory ,
                                                    textViewRecent ,
                                                    viewContainer ,
                                                    viewRecent );
                                            missingId = null;
                                        }else {
                                            missingId = "viewRecent";
                                        }
                                    }else {
                                        missingId = "viewContainer";
                                    }
                                }else {
                                    missingId = "textViewRecent";
                                }
                            }else {
                                missingId = "textViewHistory";
                            }
                        }else {
                            missingId = "textViewBetting";
                        }
                    }else {
                        missingId = "imageViewRecent";
                    }
                }else {
                    missingId = "imageViewHeader";
                }
            }else {
                missingId = "imageViewBackground";
            }
        }else {
            missingId = "fragmentContainer";
        }
        // Fails fast with the missing id rather than letting a later use of contentBinding fail on
        // a null view.
        if (missingId != null) {
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // Runs only after every view was found, so contentBinding is non-null from here on.
        setContentView(contentBinding.root);
        showCustomHomeAsUp(true);
        requestLayoutFullScreen();
        setTitle(R.string.qt_betting);

        initStatusBar(true);
        // No elevation and no background leave the action bar flat and see-through over the
        // header, which works together with the overlay feature requested earlier.
        getSupportActionBar().setElevation(0);
        getSupportActionBar().setBackgroundDrawable(null);
        // stretch the header image under the status bar
        ViewGroup.LayoutParams topImageLp = contentBinding.headerImage.getLayoutParams();
        // Relies on the header having a fixed pixel height in the layout. For example, 600px minus
        // 24dp (72px at density 3) plus a 75px status bar gives 603px.
        int height = topImageLp.height;
        height -= SizeUtils.dp2px(24);
        topImageLp.height = height + BarUtils.getStatusBarHeight();
        contentBinding.headerImage.setLayoutParams(topImageLp);

        contentBinding.bettingText.setOnClickListener(view -> {
            AutoTrackEvents.trackViewOnClick(view);
            ARouter.getInstance().build("/quick_teller/pick_biller").withString("categoryId", "8").navigation();
        });

    }

    @Override
    public void initData() {
    }

    @Override
    public void processLogic() {
        // Left disabled while the business status is fetched. The response is handled by
        // BettingHomeBusinessCallback, which is given this activity.
        contentBinding.bettingText.setEnabled(false);
        ApiClient.Holder.INSTANCE.apiService.queryBusinessStatusByType("2")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BettingHomeBusinessCallback(this));
        contentBinding.historyText.setEnabled(true);
        contentBinding.recentText.setEnabled(true);
        contentBinding.recentContainer.setBackgroundResource(R.drawable.cv_button_bg_purple_corner);
        // Created on the first call only.
        if(bettingFragment==null) {
            bettingFragment = RecentBillerFragment.newInstance("8");
        }
        // replace swaps out whatever fragment the container holds, so a repeated call does not
        // stack fragments.
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.fragmentContainer,bettingFragment)
                .commit();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.qt_menu_home, menu);
        MenuItem item = menu.findItem(R.id.menu_history);
        // The history entry stays in the menu resource but is hidden. The history text view is the
        // visible way into history.
        item.setVisible(false);
        return super.onCreateOptionsMenu(menu);
    }
    @AutoDataInstrumented
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        AutoTrackEvents.trackMenuItemClick(this,item) ;
        int itemId = item.getItemId();
        // Opens the record list with orderType "06", the same route and parameter the history text
        // view's binding uses.
        if (itemId == R.id.menu_history) {
            StringBuilderUtils.navigateWithParam("/quick_teller/record_list","orderType","06");

        }
        return super.onOptionsItemSelected(item);
    }

}
