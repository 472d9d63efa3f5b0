/*
 * Lists function menu entries. processLogic builds HomePageMenuData for each id in FUNCTIONS and
 * keeps only those MenuPermissionChecker marks visible. A tap goes through handleMenuClick, which
 * drops disabled entries and those failing checkPermission, then opens the route for the function
 * id: an ARouter path, the QR scanner, or a cashier call for id 15. menuList is shared with the
 * adapter, and setupView must run before processLogic, which uses adapter.
 */
package com.galviza.palmpay.ui.activity;

import com.alibaba.android.arouter.launcher.ARouter;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.galviza.palmpartner.R;
import com.galviza.palmpay.core.bean.HomePageMenuData;
import com.galviza.palmpay.core.manager.POSManager;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.ixritec.cashier.CashierHelper;


import app.analytics.AnalyticsTracker;
import app.base2.BaseActivity;
import app.pos.support.MenuPermissionChecker;
import app.pos.support.StrongPosCallbackRelay;
import app.adapter2.FunctionMenuAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AllFunctionActivity extends BaseActivity {

	@BindView(R.id.faf_rcv)
	public RecyclerView mRecyclerView;

	public Unbinder unbinder;

	public FunctionMenuAdapter adapter;
	/**
	 * This same list instance is handed to the adapter. It is cleared and refilled in place, so
	 * assigning a new list would leave the adapter showing the old one.
	 */
	public List<HomePageMenuData> menuList = new ArrayList<>();

	@Override
	public int getLayoutId() {
		return R.layout.main_fragment_all_function;
	}

	@Override
	public void initData() {

	}

	@Override
	public void setupView() {

		unbinder = ButterKnife.bind(this);

		BarUtils.setStatusBarLightMode(this, true);
		mRecyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
		mRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
			@Override
			public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
				super.getItemOffsets(outRect, view, parent, state);
				// Every row, the first included, gets a 10dp gap above it.
				outRect.top = SizeUtils.dp2px(10f);
			}
		});
		FunctionMenuAdapter functionMenuAdapter = new FunctionMenuAdapter(this);
		adapter = functionMenuAdapter;
		// The adapter reads menuList directly rather than a copy made here.
		adapter.dataList = menuList;
		mRecyclerView.setAdapter(adapter);
		// The click listener is set here and set again in processLogic with the same handler.
		adapter.itemViewOnClickListener = (v, data, holder) -> handleMenuClick((HomePageMenuData) data);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		unbinder.unbind();
	}

	@Override
	public void processLogic() {
		// Clearing first keeps repeated calls from adding entries twice.
		menuList.clear();
		for (int functionId : FUNCTIONS) {
			HomePageMenuData data = new HomePageMenuData(functionId);
			if (MenuPermissionChecker.Holder.INSTANCE.isVisible(data.permissionItem)) {
				menuList.add(data);
			}
		}
		// A full refresh is needed because the list was changed in place without item-level
		// notifications.
		adapter.notifyDataSetChanged();
		adapter.itemViewOnClickListener = (v, data, holder) -> handleMenuClick((HomePageMenuData) data);
	}

	/**
	 * Display order of the menu. Each id listed here has a case in handleMenuClick.
	 */
	private static final int[] FUNCTIONS = {7, 5, 11, 15, 16, 2, 3, 9, 4, 6};

	public final void handleMenuClick(HomePageMenuData menuData) {
		// A disabled entry is ignored with no feedback.
		if (!menuData.enable) {
			return;
		}
		// If the permission check fails, nothing is opened from here.
		if (!MenuPermissionChecker.Holder.INSTANCE.checkPermission(menuData.permissionItem)) {
			return;
		}
		switch (menuData.functionId) {
			case 7:
				AnalyticsTracker.Holder.INSTANCE.logClickEvent("Home_Click_Cable_TV");
				ARouter.getInstance().build("/quick_teller/tv_home")
						.navigation(this);
				break;
			case 2:
				ARouter.getInstance().build("/main/qrcode_share")
						.navigation(this);
				break;
			case 11:
				// FLAG_ACTIVITY_SINGLE_TOP reuses an instance already at the top instead of
				// stacking another.
				ARouter.getInstance().build("/quick_teller/betting_home")
						.withFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
						.navigation(this);
				break;
			case 10:
				AnalyticsTracker.Holder.INSTANCE.logClickEvent("Home_Click_Lucky Money");
				ARouter.getInstance().build("/main/lucky_money")
						.navigation(this);
				break;
			case 5:
				AnalyticsTracker.Holder.INSTANCE.logClickEvent("Home_Click_Buy data bundle");
				ARouter.getInstance().build("/quick_teller/buy_bundle_ng")
						.navigation(this);
				break;
			case 1:
			// Ids 1 and 16 both open the QR scanner.
			case 16:
				ARouter.getInstance().build("/qrcode/scan")
						.navigation(this);
				break;
			case 6:
				AnalyticsTracker.Holder.INSTANCE.logClickEvent("Home_Click_Utilities");
				ARouter.getInstance().build("/quick_teller/utilities_home")
						.navigation(this);
				break;
			case 15:
				// Both callback methods are empty, so this screen takes no action on the payment
				// outcome.
				POSManager.PosCallBack posCallBack = new POSManager.PosCallBack() {
					@Override
					public void success(String txnid) {
					}

					@Override
					public void failed(String msg) {
					}
				};
				HashMap<String, String> map = new HashMap<>();
				// pay_type goes to the cashier in a string map together with the call type 5 and
				// the wrapped callback.
				map.put("pay_type", "1001");
				StrongPosCallbackRelay posCallbackRelay = new StrongPosCallbackRelay(posCallBack);
				CashierHelper.getInstance().unifyHandleCall(this, 5, map, posCallbackRelay);
				break;
			case 4:
				AnalyticsTracker.Holder.INSTANCE.logClickEvent("Home_Click_Top_up_Airtime");
				// This route is started without a context, unlike the other cases, which pass this
				// activity.
				ARouter.getInstance().build("/airtime/top_up_airtime")
						.navigation();
				break;
			case 3:
				AnalyticsTracker.Holder.INSTANCE.logClickEvent("Home_Click_Agent_recruit");
				ARouter.getInstance().build("/p2p/partner_recruit")
						.navigation(this);
				break;
			case 9:
				// Send money reuses a top instance through FLAG_ACTIVITY_SINGLE_TOP, like betting.
				ARouter.getInstance().build("/send/money")
						.withFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
						.navigation(this);
				break;
			case 8:
				AnalyticsTracker.Holder.INSTANCE.logClickEvent("Home_Click_Easybuy Repayment");
				ARouter.getInstance().build("/main/easybuy_repayment")
						.navigation(this);
				break;
		}
	}
}
