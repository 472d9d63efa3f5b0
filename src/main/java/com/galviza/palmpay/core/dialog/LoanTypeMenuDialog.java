/*
 * Shows LoanType entries in a bottom-anchored, full-width list dialog and tracks the chosen entry
 * through each entry's isChoosed flag. setupViews builds the adapter with itemStyle, hands it the
 * items list if one was set beforehand, sizes the list through updateListHeight and wires the
 * close icon. A tap moves isChoosed from the previous selection to the tapped entry, requests a
 * redraw and then reports the entry through callBack. items and itemStyle must be set before
 * setupViews to take effect there.
 */
package com.galviza.palmpay.core.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mmc.lamandys.liba_datapick.AutoDataInstrumented;
import com.galviza.palmpay.core.bean.rsp.LoanType;
import com.galviza.palmpay.custom_view.adapter.BaseRecyclerViewAdapter;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;

import app.drawable.StyleRes;
import app.res2.LayoutRes;
import app.res2.ViewIds;
import app.bill.select.LoanTypeAdapter;
import app.autotrack.AutoTrackEvents;
import app.dialog2.BaseDialog;

import java.util.List;

/**
 * loan Type Menu Dialog
 */
public class LoanTypeMenuDialog extends BaseDialog {
    public CallBack callBack;
    public RecyclerView recyclerView;
    public ImageView closeIv;
    public List<LoanType> items;
    public LoanTypeAdapter adapter;
    public LoanType selectedType;
    /**
     * Passed unchanged to the LoanTypeAdapter constructor and read only when setupViews creates
     * the adapter.
     */
    public int itemStyle = 57;

    public LoanTypeMenuDialog(Context context) {
        super(context);
    }

    @Override
    public void initData() {

    }

    @Override
    public void setupViews() {
        setContentView(LayoutRes.dialog_airtime_menu);
        recyclerView = (RecyclerView) findViewById(ViewIds.dam_rcv);
        closeIv = (ImageView) findViewById(ViewIds.dam_close_iv);

        adapter = new LoanTypeAdapter(getContext(),itemStyle);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        recyclerView.setAdapter(adapter);
        //adapter 的处理
        adapter.itemViewOnClickListener = new BaseRecyclerViewAdapter.ItemViewOnClickListener() {
            @Override
            public void OnItemViewOnClick(View view, Object result, RecyclerView.ViewHolder holder) {
                LoanType loanType = (LoanType) result;
                // Clearing the previous entry's flag before setting the new one keeps a single
                // entry marked, as long as taps are the only source of isChoosed changes.
                if (selectedType != null) {
                    selectedType.isChoosed = false;
                }
                // selectedType starts null, so the first tap only sets a flag.
                selectedType = loanType;
                selectedType.isChoosed = true;
                adapter.notifyDataSetChanged();
                //回调
                if (callBack != null) {
                    callBack.onItemClick(loanType);
                }
            }
        };

        //数据处理
        if (this.items != null) {
            // The adapter's dataList becomes the same list object as items, not a copy.
            adapter.dataList = this.items;
            adapter.notifyDataSetChanged();
        }


        //调整列表高度
        updateListHeight();

        /*基础配置*/
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(StyleRes.dialog_bottom_in_out);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = ScreenUtils.getScreenWidth();
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);

        //关闭操作
        closeIv.setOnClickListener(new View.OnClickListener() {
            @Override
            @AutoDataInstrumented
            public void onClick(View view) {
                AutoTrackEvents.trackViewOnClick(view);
                LoanTypeMenuDialog.this.dismiss();
            }
        });
    }

    /**
     * Gives the list a fixed 150dp height when items has more than 3 entries, otherwise
     * wrap_content. For example, 5 items get 150dp and 3 items wrap. It does nothing before
     * setupViews, while recyclerView is null, and the cast requires the list's parent to be a
     * LinearLayout.
     */
    public final void updateListHeight() {
        if (recyclerView == null) {
            return;
        }
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) recyclerView.getLayoutParams();
        if (items != null && items.size() > 3) {
            layoutParams.height = SizeUtils.dp2px(150);
        } else {
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        }
    }

    /**
     * Reports the tapped LoanType after its isChoosed flag has been set.
     */
    public interface CallBack {
        /**
         * item 被点击
         */
        void onItemClick(LoanType loanType);
    }
}
