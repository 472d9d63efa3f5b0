/*
 * Shows a bottom sheet grid of bundle plan groups. The caller sets timeTypeList and
 * selectedPosition on the public fields, and setupViews copies them into a three-column
 * TimeTypeAdapter. Taps on rows go to a TimeTypeClickListener built with this dialog. This dialog
 * has no list of its own, and only setupViews hands the list to the adapter, so the list must be
 * set before the views are set up for any rows to appear.
 */
package com.galviza.palmpay.core.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mmc.lamandys.liba_datapick.AutoDataInstrumented;
import com.galviza.palmpay.core.bean.rsp.TimeType;
import com.blankj.utilcode.util.ScreenUtils;

import app.drawable.StyleRes;
import app.res2.LayoutRes;
import app.res2.ViewIds;
import app.bill.select.TimeTypeAdapter;
import app.autotrack.AutoTrackEvents;
import app.dialog.TimeTypeClickListener;
import app.dialog2.BaseDialog;

import java.util.List;

/**
 * Bottom sheet of bundle plan groups. A tap marks the group as selected and reports it through
 * callBack; the list is the one the bundle screen fills.
 */
public class SelectTimeTypeDialog extends BaseDialog {
    public CallBack callBack;
    public RecyclerView recyclerView;
    public ImageView closeIv;
    /**
     * Supplied by the caller, and the adapter receives this same list object. Later edits to it
     * show only after the adapter is notified.
     */
    public List<TimeType> timeTypeList;
    public TimeTypeAdapter timeTypeAdapter;
    /**
     * Read only in setupViews. This class has no setter that updates the adapter, so changing the
     * field afterwards does not move the mark.
     */
    public int selectedPosition = 0;

    public SelectTimeTypeDialog(Context context) {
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

        timeTypeAdapter = new TimeTypeAdapter(getContext());
        timeTypeAdapter.selectedPosition = selectedPosition;
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        recyclerView.setAdapter(timeTypeAdapter);
        // The listener is attached after the adapter is set on the grid, but before any data is
        // handed over.
        timeTypeAdapter.itemViewOnClickListener = new TimeTypeClickListener(this);
        // A null list is skipped, which leaves the adapter's dataList untouched.
        if (timeTypeList != null) {
            timeTypeAdapter.dataList = timeTypeList;
            timeTypeAdapter.notifyDataSetChanged();
        }

        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(StyleRes.dialog_bottom_in_out);
        WindowManager.LayoutParams params = window.getAttributes();
        // Full screen width, content height and bottom gravity, the same as the bill type dialog.
        params.width = ScreenUtils.getScreenWidth();
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);

        closeIv.setOnClickListener(new View.OnClickListener() {
            @Override
            @AutoDataInstrumented
            public void onClick(View view) {
                // Records the tap with the tracking helper before the dialog closes.
                AutoTrackEvents.trackViewOnClick(view);
                SelectTimeTypeDialog.this.dismiss();
            }
        });
    }

    public interface CallBack {
        void onTypeSelected(TimeType timeType);
    }
}
