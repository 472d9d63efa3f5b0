/*
 * Lists POS devices as rows showing a formatted serial number, the shop name and the deposit order
 * number, with an icon that copies that order number. onCreateViewHolder inflates the row into a
 * PosDeviceViewHolder that caches the four views. onBindViewHolder fills them from dataList and
 * sets the copy handler. No row click handling is set here, so rows only display data.
 */
package app.p2p.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galviza.palmpay.core.bean.rsp.PosDeviceListRsp;
import com.galviza.palmpay.custom_view.adapter.BaseRecyclerViewAdapter;
import com.blankj.utilcode.util.ClipboardUtils;
import com.blankj.utilcode.util.ToastUtils;

import app.res3.LayoutId;
import app.res3.StringResources;
import app.res3.ViewIds;

public class PosDeviceListAdapter extends BaseRecyclerViewAdapter<PosDeviceListRsp.DataBean> {

    public PosDeviceListAdapter(Context context) {
        super(context);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        PosDeviceViewHolder itemVh = (PosDeviceViewHolder) holder;
        PosDeviceListRsp.DataBean itemBean = dataList.get(position);

        // The serial number is placed into the placeholder of a format string resource rather than
        // shown raw.
        itemVh.snNoTxt.setText(context.getString(StringResources.p2p_str_pos_sn_no, itemBean.getPosSn()));
        itemVh.shopNameTxt.setText(itemBean.getShopName());
        itemVh.depositOrderTxt.setText(itemBean.getPaymentOrderNo());
        // The listener is replaced on each bind and reads the text view at click time, so after
        // recycling it copies the order number of the row now shown.
        itemVh.copyIcon.setOnClickListener(view -> {
            ClipboardUtils.copyText(itemVh.depositOrderTxt.getText().toString());
            ToastUtils.showLong(context.getString(StringResources.p2p_deposit_order_no_copied));
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; the parent only supplies
        // layout params.
        return new PosDeviceViewHolder(LayoutInflater.from(context).inflate(LayoutId.p2p_pos_device_list_item_layout, parent, false));
    }


    /**
     * Each field is looked up once when the row is inflated, and every later bind reuses it.
     */
    public class PosDeviceViewHolder extends BaseRecyclerViewAdapter<PosDeviceListRsp.DataBean>.BaseViewHolder {
        public TextView snNoTxt;
        public TextView shopNameTxt;

        public TextView depositOrderTxt;
        public ImageView copyIcon;


        public PosDeviceViewHolder(View itemView) {
            super(itemView);
            this.snNoTxt = (TextView) itemView.findViewById(ViewIds.sn_no_txt);
            this.shopNameTxt = (TextView) itemView.findViewById(ViewIds.show_name_txt);
            this.depositOrderTxt = (TextView) itemView.findViewById(ViewIds.deposit_order_txt);
            this.copyIcon = (ImageView) itemView.findViewById(ViewIds.cpy_iv);
        }

    }
}
