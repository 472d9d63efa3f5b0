/*
 * Shows a bottom sheet grid of bill types for filtering a list. The constructor picks one of two
 * static code tables and turns it into BillType rows. setupViews binds those rows to a
 * three-column BillTypeAdapter, sizes the window and wires the close button, and taps on rows go
 * to a BillTypeClickListener built with this dialog. The selected position is held on the dialog
 * and copied to the adapter, so it can be set either before or after the views exist.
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
import com.galviza.palmpay.core.bean.bill.BillType;
import com.blankj.utilcode.util.ScreenUtils;

import app.drawable.StyleRes;
import app.res2.LayoutRes;
import app.res2.ViewIds;
import app.bill.select.BillTypeAdapter;
import app.autotrack.AutoTrackEvents;
import app.dialog.BillTypeClickListener;
import app.dialog2.BaseDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Bottom sheet of bill type filters. Row 0 is "All" (type null, no filter). The bill flow lists
 * (isBill true) filter by the bill codes, the transaction history lists by the transaction codes.
 * A tap marks the row and reports its BillType through callBack.
 */
public class SelectBillTypeDialog extends BaseDialog {

    /**
     * Has the single constant TRANS_HISTORY; the constructor that takes it never reads the value.
     */
    public enum BillType2 {
        TRANS_HISTORY
    }

    public CallBack callBack;
    public RecyclerView recyclerView;
    public ImageView closeIv;
    public BillTypeAdapter billTypeAdapter;
    public List<BillType> billTypeList;
    public int selectedPosition = 0;

    public SelectBillTypeDialog(Context context, boolean isBill) {
        super(context);
        // The row list is built once here and never rebuilt, so the choice of table is fixed for
        // the dialog's life.
        billTypeList = isBill ? buildTypes(BILL_TYPES) : buildTypes(TRANS_TYPES);
    }

    public SelectBillTypeDialog(Context context, BillType2 billType2) {
        // Always builds the transaction code list, whatever billType2 holds, including null.
        this(context, false);
    }

    /** Type codes as the server sends them in transType, with the name shown. */
    private static final String[][] BILL_TYPES = {
            {null, "All"}, {"01", "Cash In"}, {"02", "Cash Out"}, {"03", "Transfer"},
            {"04", "Airtime"}, {"15", "Electricity"}, {"17", "TV"}, {"11", "Loan"},
            {"51", "Commission"}, {"50", "Refund"}};
    /**
     * Same {code, name} shape as BILL_TYPES. The two tables share display names but not codes,
     * e.g. Cash In is 01 in one and 69 in the other, so a row's code is only meaningful for the
     * list it filters.
     */
    private static final String[][] TRANS_TYPES = {
            {null, "All"}, {"69", "Cash In"}, {"70", "Cash Out"}, {"89", "Transfer"},
            {"71", "Airtime"}, {"72", "Electricity"}, {"74", "TV"}, {"a1", "Collection"},
            {"f2", "POS"}, {"99", "Refund"}};

    /**
     * Turns each {code, name} row into a BillType whose index equals its row number. For
     * BILL_TYPES, index 2 becomes Cash Out with code 02.
     */
    private static List<BillType> buildTypes(String[][] types) {
        List<BillType> list = new ArrayList<>();
        for (int i = 0; i < types.length; i++) {
            BillType billType = new BillType();
            billType.index = i;
            billType.type = types[i][0];
            billType.typeName = types[i][1];
            list.add(billType);
        }
        return list;
    }

    /**
     * Nothing to load, because the constructor has already built the rows.
     */
    @Override
    public void initData() {

    }

    @Override
    public void setupViews() {
        // Uses the airtime menu layout, with its dam_rcv grid and dam_close_iv button, just as the
        // time type dialog does.
        setContentView(LayoutRes.dialog_airtime_menu);
        recyclerView = (RecyclerView) findViewById(ViewIds.dam_rcv);
        closeIv = (ImageView) findViewById(ViewIds.dam_close_iv);

        billTypeAdapter = new BillTypeAdapter(getContext());
        // Copies a position chosen before the views existed, so the first draw already marks that
        // row.
        billTypeAdapter.selectedPosition = selectedPosition;
        billTypeAdapter.dataList = billTypeList;
        // With three columns, the ten rows of either table fill three full rows plus one row
        // holding a single item.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        recyclerView.setAdapter(billTypeAdapter);
        billTypeAdapter.itemViewOnClickListener = new BillTypeClickListener(this);

        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(StyleRes.dialog_bottom_in_out);
        WindowManager.LayoutParams params = window.getAttributes();
        // Full screen width and content height, anchored at the bottom with the slide in and out
        // animation.
        params.width = ScreenUtils.getScreenWidth();
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);

        closeIv.setOnClickListener(new View.OnClickListener() {
            @Override
            @AutoDataInstrumented
            public void onClick(View view) {
                AutoTrackEvents.trackViewOnClick(view);
                SelectBillTypeDialog.this.dismiss();
            }
        });
    }

    /** Marks the row at position; before the first show it is applied when the list is built. */
    public void setSelectedPosition(int position) {
        selectedPosition = position;
        // Before setupViews the adapter is null, so only the stored value changes. Afterwards the
        // whole grid is redrawn to move the mark.
        if (billTypeAdapter != null) {
            billTypeAdapter.selectedPosition = position;
            billTypeAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Same effect as setSelectedPosition; index and position mean the same row number.
     */
    public void setSelectedIndex(int index) {
        setSelectedPosition(index);
    }

    /**
     * Another name for setSelectedPosition with identical behaviour.
     */
    public void setSelectPosition(int position) {
        setSelectedPosition(position);
    }

    public interface CallBack {
        void onTypeSelected(BillType billType);
    }
}
