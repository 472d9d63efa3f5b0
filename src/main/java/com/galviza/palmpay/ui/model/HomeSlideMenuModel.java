/*
 * Builds the home slide menu when it is constructed. createView inflates the layout, sets up a
 * separate settings entry, and fills a RecyclerView from three parallel static arrays. Entries are
 * filtered by region and by feature flags. Clicks on the settings entry and on list rows are
 * passed to one Callback as a HomeMenuBean, and are ignored while no callback is set. The filters
 * are read once, during construction, so later config changes do not alter the list.
 */
package com.galviza.palmpay.ui.model;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mmc.lamandys.liba_datapick.AutoDataInstrumented;
import com.galviza.palmpartner.R;
import com.galviza.palmpay.bean.HomeMenuBean;
import com.galviza.palmpay.custom_view.adapter.BaseRecyclerViewAdapter;

import app.autotrack.AutoTrackEvents;
import app.base2.MainApplication;
import app.prefs.AppConfigStore;
import app.adapter2.HomeSlideMenuAdapter;

import java.util.ArrayList;
import java.util.List;

public class HomeSlideMenuModel extends BaseModel {
    public RecyclerView recyclerView;
    public HomeSlideMenuAdapter adapter;
    public List<HomeMenuBean> menuItems;

    public View settingsItem;

    /**
     * Set through setCallback. Both click paths check it for null before use.
     */
    public Callback callback;

    public HomeSlideMenuModel(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HomeSlideMenuModel(Context context, AttributeSet attrs, int defStyleAt) {
        super(context, attrs, defStyleAt);
    }

    @Override
    public View createView(Context context) {
        inflate(context, R.layout.model_home_slide_menu, HomeSlideMenuModel.this);

        //Setting
        settingsItem = (View) findViewById(R.id.mhsm_item_seeting);
        // The settings row reuses the menu item ids ihm_menu_tv and ihm_menu_iv for its label and
        // icon.
        TextView tv = (TextView) settingsItem.findViewById(R.id.ihm_menu_tv);
        tv.setText(R.string.main_settings);
        ImageView icon = (ImageView) settingsItem.findViewById(R.id.ihm_menu_iv);
        icon.setImageResource(R.drawable.home_menu_setting);
        settingsItem.setBackground(getResources().getDrawable(R.drawable.slide_menu_list_item_bg_2));
        settingsItem.setClickable(true);
        // The settings row is not part of the adapter list. Its click builds a bean on the spot
        // with menuId 5 and the localised settings name.
        settingsItem.setOnClickListener(new View.OnClickListener() {
            @Override
            @AutoDataInstrumented
            public void onClick(View v) {
                AutoTrackEvents.trackViewOnClick(v);
                if (callback != null) {
                    HomeMenuBean bean = new HomeMenuBean();
                    bean.menuId = 5;
                    bean.munuName = HomeSlideMenuModel.this.context.getString(R.string.main_settings);
                    callback.onMenuClicked(bean);
                }
            }
        });

        ImageView avatar = (ImageView) findViewById(R.id.imageViewAvatar);
        ImageView qrcode = (ImageView) findViewById(R.id.imageViewQrcode);
        TextView name = (TextView) findViewById(R.id.textViewName);

        //menu recycler view
        recyclerView = (RecyclerView) findViewById(R.id.mhsm_rcv);
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        adapter = new HomeSlideMenuAdapter(context);
        recyclerView.setAdapter(adapter);
        menuItems = new ArrayList<>();
        // Index i of MENU_IDS, MENU_NAMES and MENU_ICONS describes one entry. The loop runs to
        // MENU_NAMES.length, so the other two arrays must be at least that long.
        for (int index = 0; index < MENU_NAMES.length; index++) {
            HomeMenuBean bean = new HomeMenuBean();
            bean.menuId = MENU_IDS[index];
            bean.munuName = context.getString(MENU_NAMES[index]);
            bean.menuDrawableRsc = MENU_ICONS[index];
            // Id 6 is skipped unless MainApplication.isNigeria() is true. Ids 7 and 8 depend on
            // the featureInvitation and featureRewards config flags.
            if (!MainApplication.isNigeria()&&bean.menuId==6){
                continue;
            }
            if (7 == bean.menuId) {
                if (!AppConfigStore.getInstance().getConfig().featureInvitation) {
                    continue;
                }
            } else if (8 == bean.menuId) {
                if (!AppConfigStore.getInstance().getConfig().featureRewards) {
                    continue;
                }
            }
            // Example: outside Nigeria, with both features off, the list holds ids 0, 1, 9, 2 and
            // 3, which is five rows.
            menuItems.add(bean);
        }
        adapter.dataList = menuItems;
        // The row click passes the item's own bean, with its id, name and icon, to the callback.
        adapter.itemViewOnClickListener = new BaseRecyclerViewAdapter.ItemViewOnClickListener() {
            @Override
            public void OnItemViewOnClick(View view, Object itemData, RecyclerView.ViewHolder holder) {
                HomeMenuBean data = (HomeMenuBean) itemData;
                if (callback != null) {
                    callback.onMenuClicked(data);
                }
            }
        };
        return HomeSlideMenuModel.this;
    }

    /**
     * Array order is the display order of the rows. Id 5 is absent because the settings row
     * supplies it.
     */
    public static final int[] MENU_IDS = new int[]{0, 1, 9, 6, 7, 8, 2, 3};
    public static final int[] MENU_NAMES = new int[]{R.string.main_transaction_history, R.string.main_profile, R.string.main_contacts, R.string.main_bank_card_and_account, R.string.main_invitation, R.string.main_earn_rewards, R.string.main_faq, R.string.main_customer_service};
    public static final int[] MENU_ICONS = new int[]{R.drawable.home_menu_bill, R.drawable.home_menu_personal, R.drawable.cv_contacts_menu_icon, R.drawable.home_menu_repay_card, R.drawable.home_menu_invitation_icon, R.drawable.home_menu_earn_rewards, R.drawable.home_menu_faq, R.drawable.help_icon};

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    /**
     * Receives the bean of the clicked entry, so menuId tells the entries apart.
     */
    public interface Callback {
        void onMenuClicked(HomeMenuBean bean);
    }
}
