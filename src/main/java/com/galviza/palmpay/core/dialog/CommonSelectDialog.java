/*
 * Shows a bottom-anchored, full-width dialog listing selectable items in an index-scrollable list,
 * reports the tapped item through callBack and highlights the chosen row. Callers may set title,
 * items and selectedItem before setupViews runs, and setupViews copies whatever is stored into the
 * new views and adapter. Once the views exist, the setters push to them directly. After the first
 * layout pass, the window height is capped at 70% of the screen height. itemClickLocked blocks
 * taps, and each setItems call clears it.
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
import com.galviza.palmpay.core.bean.CommonSelectItemInfo;
import com.galviza.palmpay.custom_view.adapter.BaseRecyclerViewAdapter;
import com.galviza.palmpay.custom_view.indexrecycleview.IndexFastScrollRecyclerView;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;

import app.drawable.StyleRes;
import app.res2.BaseColorResourceIds;
import app.res2.LayoutRes;
import app.res2.ViewIds;
import app.bill.select.CommonSelectAdapter;
import app.autotrack.AutoTrackEvents;
import app.dialog2.BaseDialog;

import java.util.List;

/**
 * Select Dialog
 */
public class CommonSelectDialog <T extends CommonSelectItemInfo> extends BaseDialog {
    /**
     * Measured once, in the global-layout listener, to size the window.
     */
    public View rootView;
    public ImageView closeIv;
    public TextView titleView;
    public IndexFastScrollRecyclerView recyclerView;

    /**
     * Created in setupViews and null before it, which is why setItems and highlightItem check it.
     */
    public CommonSelectAdapter adapter;
    /**
     * The list setItems last received, which is also the list getSelectedIndex scans. Indices in
     * it are used directly as adapter positions.
     */
    public List<T> items;

    /**
     * Read only in setupViews. Highlighting after that goes through highlightItem.
     */
    public T selectedItem;
    public String title;

    /**
     * While true, a row tap returns at once, so the callback is skipped too. setItems resets it to
     * false.
     */
    public boolean itemClickLocked;


    public CommonSelectDialog(Context context) {
        super(context);
    }

    @Override
    public void initData() {
    }

    /**
     * Stores the title for setupViews and shows it at once if the title view already exists. An
     * empty or null title leaves the current text in place.
     */
    public void setTitleText(String title) {
        this.title = title;
        if (!TextUtils.isEmpty(this.title) && titleView != null) {
            this.titleView.setText(title);
        }
    }

    @Override
    public void setupViews() {
        setContentView(LayoutRes.dialog_common_select_layout);
        this.closeIv = (ImageView) this.findViewById(ViewIds.cdspm_close_iv);
        this.titleView = (TextView) this.findViewById(ViewIds.cdspm_title_tv);
        this.recyclerView = (IndexFastScrollRecyclerView) this.findViewById(ViewIds.cdspm_rcv);
        this.rootView = findViewById(ViewIds.viewRoot);

        if (!TextUtils.isEmpty(this.title)) {
            this.titleView.setText(this.title);
        }

        /*配置索引条*/
        int indexbarWidth = SizeUtils.dp2px(16);
        int indexMarginRight = SizeUtils.dp2px(10);
        int indexHighLightBgColor = BaseColorResourceIds.transparent;
        int indexBarTextColor = BaseColorResourceIds.text_color_black1;
        float indexBarTransparentValue = 0f;
        int indexbarHighLightTextColor = BaseColorResourceIds.text_color_purple;
        // Index bar setup: bold letters, a 16dp bar 10dp from the right edge, black text with
        // purple highlight, a transparent bar colour, transparency value 0, no stroke, and a
        // letter preview while scrolling.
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
        adapter = new CommonSelectAdapter(context, false);
        recyclerView.setAdapter(adapter);
        // Items stored by setItems before the adapter existed are handed to it here.
        if (this.items != null) {
            adapter.addData(this.items);
        }
        adapter.notifyDataSetChanged();
        //重置设置
        if (selectedItem != null) {
            // highlightItem looks up the id in items, so nothing is highlighted while items is
            // still null.
            highlightItem(selectedItem);
        }


        adapter.itemViewOnClickListener = new BaseRecyclerViewAdapter.ItemViewOnClickListener() {
            @Override
            public void OnItemViewOnClick(View view, Object result, RecyclerView.ViewHolder holder) {
                // Unchecked cast: the adapter hands the row's data back as Object, and it is taken
                // to be a T.
                T itemInfo = (T) result;
                if (itemClickLocked) {
                    return;
                }
                // The highlight moves only when a callback is registered. Without one, a tap has
                // no visible effect.
                if (callBack != null) {
                    callBack.onChooseItemClick(itemInfo);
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
                    CommonSelectDialog.this.dismiss();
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
                // Example: on a 2000 px tall screen maxHeight is 1400, so a 1600 px root gives a
                // 1400 px window and a 900 px root keeps 900.
                int maxHeight = (int) (ScreenUtils.getScreenHeight() * 0.7f);
                int rootHeight = rootView.getHeight();
                params.height = rootHeight <= maxHeight ? rootHeight : maxHeight;
                window.setAttributes(params);
                // Removing the listener makes the clamp a one-time measurement of the first
                // layout.
                rootView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
    }

    /**
     * Receives the tapped item before the row highlight moves.
     */
    public interface CallBack<T extends CommonSelectItemInfo> {
        void onChooseItemClick(T itemInfo);
    }

    public CallBack<T> callBack;


    /**
     * 更新列表数据
     */
    public void setItems(List<T> items){
        // Clearing the lock here means newly supplied data is always tappable.
        this.itemClickLocked = false;
        this.items = items;
        if (adapter != null) {
            // clearData before addData replaces the rows instead of appending, so adapter
            // positions stay equal to indices in items.
            adapter.clearData();
            adapter.addData(this.items);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * 高亮选中的 item
     */
    public final void highlightItem(final T selectedItem) {
        // Before setupViews the adapter is null and the call is dropped. Set selectedItem instead
        // at that stage.
        if (selectedItem == null|| adapter == null) {
            return;
        }
        int selectedIndex = getSelectedIndex(selectedItem);
        // -1 means no match, so the current highlight is left unchanged.
        if (selectedIndex >= 0) {
            adapter.selectedPosition = selectedIndex;
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * 计算出选中的
     */
    private int getSelectedIndex(final T selectedItem) {
        // Matches by getId and the first match wins. A selected item with an empty or null id
        // never matches, and null entries are skipped. For example, ids [a, b, b] with b selected
        // give 1.
        int selectedIndex = -1;
        if (this.items == null) {
            return selectedIndex;
        }
        for (int index = 0; index < this.items.size(); index++) {
            T itemInfo= this.items.get(index);
            if (itemInfo != null &&
                    !TextUtils.isEmpty(selectedItem.getId()) &&
                    selectedItem.getId().equals(itemInfo.getId())) {
                selectedIndex = index;
                break;
            }
        }
        return selectedIndex;
    }
}
