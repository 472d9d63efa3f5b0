/*
 * Sets up a three-column grid of bundle types under a title. The holder creates the adapter, gives
 * it a list that the holder owns, and adds a decoration that spaces the columns and rows. Callers
 * change bundleTypes and then notify the adapter, because the adapter reads that same list.
 */
package teller.bundle;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galviza.palmpay.teller.bean.QueryBundleTypeListRsp;
import com.blankj.utilcode.util.SizeUtils;

import app.res5.ViewIds;

import app.teller.ui.adapter.BundleGridAdapter;

import java.util.ArrayList;
import java.util.List;

public class BundleGridHolder {

    public Context context;
    public TextView titleTv;
    public RecyclerView recyclerView;
    public BundleGridAdapter adapter;
    /**
     * Shared by reference with the adapter, so it must be changed in place. Assigning a new list
     * here would not reach the adapter.
     */
    public List<QueryBundleTypeListRsp.BundleType> bundleTypes;

    // Gaps between the three grid columns, and a top gap from the second row on
    public RecyclerView.ItemDecoration spacingDecoration = new RecyclerView.ItemDecoration() {
        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            // Columns 0 and 1 get a 5dp right gap. Column 2, at the edge, gets none.
            if (parent.getChildLayoutPosition(view) % 3 < 2) {
                outRect.right = SizeUtils.dp2px(5.0f);
            } else {
                outRect.right = 0;
            }
            // Columns 1 and 2 get a 5dp left gap, so neighbouring items end up 10dp apart. For
            // example, position 4 is column 1 with 5dp on each side.
            if (parent.getChildAdapterPosition(view) % 3 > 0) {
                outRect.left = SizeUtils.dp2px(5.0f);
            } else {
                outRect.left = 0;
            }
            // Positions 0 to 2 form the first row and get no top gap. From position 3 on, each
            // item gets 10dp above it.
            if (parent.getChildAdapterPosition(view) > 2) {
                outRect.top = SizeUtils.dp2px(10.0f);
            } else {
                outRect.top = 0;
            }
        }
    };

    public BundleGridHolder(View view) {
        this.context = view.getContext();
        titleTv = (TextView) view.findViewById(ViewIds.mbl_title_tv);
        recyclerView = (RecyclerView) view.findViewById(ViewIds.mbl_operator_rcv);
        bundleTypes = new ArrayList<>();
        adapter = new BundleGridAdapter(context);
        // The span count of 3 must match the modulo 3 in the decoration, or the gaps land on the
        // wrong columns.
        recyclerView.setLayoutManager(new GridLayoutManager(context, 3));
        recyclerView.addItemDecoration(spacingDecoration);
        recyclerView.setAdapter(adapter);
        // The adapter's dataList is set to the holder's list after setAdapter, and the list is
        // empty at this point.
        adapter.dataList = bundleTypes;
    }

}
