/*
 * Shows banks in a bottom-anchored, full-width, index-scrollable list, reports the tapped bank
 * through callBack and highlights the row whose bankCode matches a selected bank. Title, banks and
 * selectedBank may be set before setupViews, which copies them into the new views and adapter.
 * Afterwards, setBanks and setTitleText update the views directly. showPlaceholders fills the list
 * with four blank BankInfo rows and locks taps until setBanks delivers data. After the first
 * layout pass, the window height is capped at 70% of the screen height.
 */
package com.galviza.palmpay.core.dialog;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mmc.lamandys.liba_datapick.AutoDataInstrumented;
import com.galviza.palmpay.core.bean.BankInfo;
import com.galviza.palmpay.custom_view.adapter.BaseRecyclerViewAdapter;
import com.galviza.palmpay.custom_view.indexrecycleview.IndexFastScrollRecyclerView;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;

import app.drawable.StyleRes;
import app.res2.BaseColorResourceIds;
import app.res2.LayoutRes;
import app.res2.ViewIds;
import app.bill.select.BankInfoAdapter;
import app.autotrack.AutoTrackEvents;
import app.dialog2.BaseDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * select Bank Dialog
 */
public class SelectBankDialog extends BaseDialog {
    /**
     * Measured once, in the global-layout listener, to size the window.
     */
    public View rootView;
    public ImageView closeIv;
    public TextView titleView;
    public IndexFastScrollRecyclerView recyclerView;

    /**
     * Null until setupViews, which setBanks, showPlaceholders and highlightBank check.
     */
    public BankInfoAdapter adapter;
    /**
     * Backs both the adapter rows and the bankCode search, so indices here are used as adapter
     * positions. showPlaceholders clears and refills this same list object.
     */
    public List<BankInfo> banks;

    /**
     * Read only in setupViews. Later highlighting goes through highlightBank.
     */
    public BankInfo selectedBank;
    public String title;

    /**
     * Set by showPlaceholders and cleared by setBanks. While true, row taps return without calling
     * back.
     */
    public boolean clickLocked;


    public SelectBankDialog(Context context) {
        super(context);
    }

    @Override
    public void initData() {
    }

    /**
     * Stores the title for setupViews and shows it at once if the title view exists. An empty or
     * null title leaves the text unchanged.
     */
    public void setTitleText(String title) {
        this.title = title;
        if (!TextUtils.isEmpty(this.title) && titleView != null) {
            this.titleView.setText(title);
        }
    }

    @Override
    public void setupViews() {
        setContentView(LayoutRes.dialog_select_bank_method);
        this.closeIv = (ImageView) this.findViewById(ViewIds.cdspm_close_iv);
        this.titleView = (TextView) this.findViewById(ViewIds.cdspm_title_tv);
        this.recyclerView = (IndexFastScrollRecyclerView) this.findViewById(ViewIds.cdspm_rcv);
        this.rootView = (View) this.findViewById(ViewIds.viewRoot);

        if (!TextUtils.isEmpty(this.title)){
            this.titleView.setText(this.title);
        }

        /*配置索引条*/
        int indexbarWidth = SizeUtils.dp2px(16);
        int indexMarginRight = SizeUtils.dp2px(10);
        int indexHighLightBgColor = BaseColorResourceIds.transparent;
        int indexBarTextColor = BaseColorResourceIds.text_color_black1;
        float indexBarTransparentValue = 0f;
        int indexbarHighLightTextColor = BaseColorResourceIds.text_color_purple;
        // Index bar: a bold 16dp bar 10dp from the right edge, with black text, purple highlight,
        // a transparent bar colour, no stroke and a letter preview while scrolling.
        recyclerView.setTypeface(Typeface.DEFAULT_BOLD);
        recyclerView.setIndexbarMargin(indexMarginRight);
        recyclerView.setIndexbarWidth(indexbarWidth);
        recyclerView.setIndexBarColor(indexHighLightBgColor);
        recyclerView.setIndexBarTextColor(indexBarTextColor);
        recyclerView.setIndexBarTransparentValue(indexBarTransparentValue);
        recyclerView.setIndexbarHighLightTextColor(indexbarHighLightTextColor);
        recyclerView.setIndexBarHighLightTextVisibility(true);
        recyclerView.setIndexBarStrokeVisibility(false);
        recyclerView.setPreviewVisibility(true);

        //刷新列表
        LinearLayoutManager layoutManager = new LinearLayoutManager(context, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new BankInfoAdapter(context);
        recyclerView.setAdapter(adapter);
        // The adapter starts with any banks stored by setBanks. Later rows arrive through setBanks or
        // showPlaceholders.
        if (this.banks != null) {
            adapter.addData(this.banks);
        }
        adapter.notifyDataSetChanged();
        //重置设置
        if (selectedBank != null) {
            // highlightBank scans banks, so nothing is highlighted while banks is still null.
            highlightBank(selectedBank);
        }


        adapter.itemViewOnClickListener = new BaseRecyclerViewAdapter.ItemViewOnClickListener() {
            @Override
            public void OnItemViewOnClick(View view, Object result, RecyclerView.ViewHolder holder) {
                // Unchecked cast of the row data the adapter hands back as Object.
                BankInfo bankInfo = (BankInfo) result;
                if (clickLocked) {
                    return;
                }
                // Without a callback, a tap neither reports the bank nor moves the highlight.
                if (callBack != null) {
                    callBack.onChooseBankClick(bankInfo);
                    //adapter 本地调整选中效果
                    int adapterPosition = holder.getAdapterPosition();
                    if (adapterPosition >= 0) {
                        adapter.selectedPosition = adapterPosition;
                        adapter.notifyDataSetChanged();
                    }
                }
            }
        };

        /*执行的动画*/
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(StyleRes.dialog_bottom_in_out);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = ScreenUtils.getScreenWidth();
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);

        //关闭操作
        View.OnClickListener closeListener = new View.OnClickListener() {
            @Override
            @AutoDataInstrumented
            public void onClick(View view) {
                AutoTrackEvents.trackViewOnClick(view);
                int id = view.getId();
                if (id == ViewIds.cdspm_close_iv) {
                    SelectBankDialog.this.dismiss();
                }
            }
        };
        this.titleView.setOnClickListener(closeListener);
        this.closeIv.setOnClickListener(closeListener);
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Window window = getWindow();
                WindowManager.LayoutParams params = window.getAttributes();
                // Example: on a 2400 px tall screen maxHeight is 1680, so a 2000 px root gives a
                // 1680 px window and an 800 px root keeps 800.
                int maxHeight = (int) (ScreenUtils.getScreenHeight() * 0.7f);
                int rootHeight = rootView.getHeight();
                params.height = rootHeight <= maxHeight ? rootHeight : maxHeight;
                window.setAttributes(params);
                // Removing the listener makes the height clamp a one-time measurement of the first
                // layout.
                rootView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
    }

    /**
     * 显示占位
     */
    public void showPlaceholders() {
        // Taps stay ignored until setBanks clears the lock, so blank rows cannot be chosen.
        this.clickLocked = true;
        if (this.banks == null) {
            this.banks = new ArrayList<>();
        }
        // Before setupViews only an empty list is created. The four rows are added only once the
        // adapter exists, so an early call shows no placeholders.
        if (adapter != null) {
            // clear() empties the list object itself, including a list passed earlier to setBanks.
            this.banks.clear();
            for (int index = 0; index < 4; index++) {
                BankInfo bankInfo = new BankInfo();
                banks.add(bankInfo);
            }
            adapter.clearData();
            adapter.addData(this.banks);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * 设置标题
     */
    @Override
    public void setTitle(int resId) {
        // Unlike setTitleText, nothing is stored, so a call before setupViews changes nothing.
        // super.setTitle is not called.
        if (this.titleView == null) {
            return;
        }
        titleView.setText(resId);
    }

    /**
     * Receives the tapped bank before the row highlight moves.
     */
    public interface CallBack {
        /**
         * bank 被点击
         */
        void onChooseBankClick(BankInfo bankInfo);
    }

    public CallBack callBack;


    /**
     * 更新 bank 列表数据
     */
    public void setBanks(List<BankInfo> banks) {
        // Clears the lock so the new rows are tappable. The adapter is emptied first, so the rows
        // replace the placeholders instead of being appended.
        this.clickLocked = false;
        this.banks = banks;
        if (adapter != null) {
            adapter.clearData();
            adapter.addData(this.banks);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * 高亮选中的 bank
     */
    public final void highlightBank(final BankInfo selectedBank) {
        // Dropped before setupViews, while adapter is null.
        if (selectedBank == null|| adapter == null) {
            return;
        }
        int selectedIndex = getSelectedIndex(selectedBank);
        // -1 means no match, so the current highlight is kept.
        if (selectedIndex >= 0) {
            adapter.selectedPosition = selectedIndex;
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * 计算出选中的
     */
    private int getSelectedIndex(final BankInfo selectedBank) {
        // The first bank whose bankCode equals the selected one wins. An empty or null selected
        // bankCode never matches, and null entries are skipped. For example, codes [x, y, y] with
        // y selected give 1.
        int selectedIndex = -1;
        if (this.banks == null) {
            return selectedIndex;
        }
        for (int index = 0; index < this.banks.size(); index++) {
            BankInfo bankInfo = this.banks.get(index);
            if (bankInfo != null &&
                    !TextUtils.isEmpty(selectedBank.bankCode) &&
                    selectedBank.bankCode.equals(bankInfo.bankCode)) {
                selectedIndex = index;
                break;
            }
        }
        return selectedIndex;
    }
}
