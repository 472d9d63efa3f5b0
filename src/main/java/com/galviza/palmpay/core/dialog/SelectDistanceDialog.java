/*
 * Shows a bottom-anchored, full-width list dialog from which the user picks one DistanceInfo.
 * Callers assign distances, and optionally selectedDistance and callBack, before setupViews runs.
 * setupViews builds the list, sizes it with updateListHeight and highlights selectedDistance
 * through selectDistance. A row tap reports the item to callBack and moves the adapter's
 * selectedPosition unless clickDisabled is set, and the close icon dismisses the dialog.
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
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mmc.lamandys.liba_datapick.AutoDataInstrumented;
import com.galviza.palmpay.core.bean.DistanceInfo;
import com.galviza.palmpay.custom_view.adapter.BaseRecyclerViewAdapter;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;

import app.autotrack.AutoTrackEvents;
import app.drawable.StyleRes;
import app.res2.LayoutRes;
import app.res2.StringResources;
import app.res2.ViewIds;
import app.bill.select.DistanceAdapter;
import app.dialog2.BaseDialog;

import java.util.List;

public class SelectDistanceDialog extends BaseDialog {

    public ImageView closeButton;
    public TextView titleView;
    public RecyclerView recyclerView;
    public DistanceAdapter adapter;

    /**
     * Preselection read only by setupViews; assigning it afterwards changes nothing unless
     * selectDistance is called directly.
     */
    public DistanceInfo selectedDistance;
    public CallBack callBack;
    public List<DistanceInfo> distances;
    /**
     * While true, row taps are ignored entirely: no callback fires and the highlight does not
     * move.
     */
    public boolean clickDisabled;

    public SelectDistanceDialog(Context context) {
        super(context);
    }

    @Override
    public void initData() {
    }

    /**
     * Highlights the row whose distance equals the given one's by ==, stopping at the first match.
     * Does nothing until setupViews has created the adapter, and distances must be non-null by
     * then.
     */
    public final void selectDistance(DistanceInfo selectedDistance) {
        if (selectedDistance == null) {
            return;
        }
        if (adapter == null) {
            return;
        }
        int index = 0;
        for (int i = 0; i < distances.size(); i++) {
            DistanceInfo distanceInfo = distances.get(i);
            if (selectedDistance.distance == distanceInfo.distance) {
                index = i;
                break;
            }
        }
        if (index >= 0) {
            adapter.selectedPosition = index;
            // A full rebind redraws both the previously highlighted row and the new one.
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void setupViews() {
        // Fields such as distances and selectedDistance are read below, so they must be assigned
        // before this runs. The same layout is used by the mobile wallet dialog for its close
        // icon, title and list views.
        setContentView(LayoutRes.dialog_select_bank_method);
        closeButton = findViewById(ViewIds.cdspm_close_iv);
        titleView = findViewById(ViewIds.cdspm_title_tv);
        recyclerView = findViewById(ViewIds.cdspm_rcv);
        titleView.setText(StringResources.core_select_distance_info_text);

        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        adapter = new DistanceAdapter(context);
        adapter.addData(distances);
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        // Must follow the recyclerView lookup, because updateListHeight reads that view's layout
        // params.
        updateListHeight();

        if (selectedDistance != null) {
            selectDistance(selectedDistance);
        }

        adapter.itemViewOnClickListener = new BaseRecyclerViewAdapter.ItemViewOnClickListener() {
            @Override
            public void OnItemViewOnClick(View view, Object object, RecyclerView.ViewHolder viewHolder) {
                DistanceInfo model = (DistanceInfo) object;
                if (clickDisabled) {
                    return;
                }
                // Without a callback the tap is dropped and the highlight stays where it was.
                if (callBack != null) {
                    callBack.onItemClick(model);
                    // getAdapterPosition is negative (NO_POSITION) while the holder is unbound or
                    // being removed, so the highlight moves only for a valid row.
                    int adapterPosition = viewHolder.getAdapterPosition();
                    if (adapterPosition >= 0) {
                        adapter.selectedPosition = adapterPosition;
                        adapter.notifyDataSetChanged();
                    }
                }
            }
        };

        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);//窗口中的位置
        window.setWindowAnimations(StyleRes.dialog_bottom_in_out);//窗口动画
        WindowManager.LayoutParams layoutParams = window.getAttributes();   //窗口设置
        // Full screen width with wrapped height; together with bottom gravity the dialog sits as a
        // sheet along the lower edge of the screen.
        layoutParams.width = ScreenUtils.getScreenWidth();
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;

        window.setAttributes(layoutParams);
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            @AutoDataInstrumented
            public void onClick(View v) {
                AutoTrackEvents.trackViewOnClick(v);
                // The title view shares this listener; its clicks are tracked but match no branch.
                if (v.getId() == ViewIds.cdspm_close_iv) {
                    SelectDistanceDialog.this.dismiss();
                }
            }
        };
        titleView.setOnClickListener(listener);
        closeButton.setOnClickListener(listener);
    }

    /**
     * Caps the list at 210dp once it holds more than three items so longer lists scroll inside the
     * dialog: four items give 210dp, three give WRAP_CONTENT. The cast requires the list's parent
     * to be a LinearLayout, and recyclerView must already be assigned.
     */
    public final void updateListHeight() {
        // limit the list height when it holds more than three items
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) recyclerView.getLayoutParams();
        if (distances != null && distances.size() > 3) {
            lp.height = SizeUtils.dp2px(210);
        } else {
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        }
    }

    public interface CallBack {
        void onItemClick(DistanceInfo info);
    }
}
