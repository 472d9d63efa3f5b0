/*
 * Lists a shop's items fetched with status 2, either QR codes (type 1) or POS terminals (any other
 * type), lets the user tick several and binds them in one request. getTitleResId reads the
 * arguments and builds the views, adapters and button handler. initViews then loads the whole list
 * through BoundQrcodeListObserver or BoundPosListObserver, which fill devices or posList and hand
 * that list to the adapter. Taps flip each item's selected flag and recount the ticks for the
 * button, and search narrows the adapter's list. The bind reply reaches showResult, whose dialog
 * ends the activity on success and on failure.
 */
package app.shop.device;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galviza.palmpay.custom_view.SwipeRecyclerView;
import com.galviza.palmpay.custom_view.model.ModelCustomEmptyView1;
import com.galviza.palmpromoter.shop.adapter.UnboundQRCodeListAdapter;
import com.galviza.palmpromoter.shop.bean.DeviceQRCode;
import com.galviza.palmpromoter.shop.bean.req.BoundMultiPosReq;
import com.galviza.palmpromoter.shop.bean.req.BoundMultiQrcodeReq;
import com.galviza.palmpromoter.shop.bean.req.BoundPosListReq;
import com.galviza.palmpromoter.shop.bean.req.BoundQrcodeListReq;
import com.galviza.palmpromoter.shop.bean.rsp.BoundPosListRsp;
import com.galviza.palmpromoter.shop.dialog.SearchQRCodeDialog;

import app.autotrack.AutoTrackEvents;
import app.base2.BaseFragment;
import app.dialog2.ResultDialog;
import app.resource.drawable.DrawableResources;
import app.resource.drawable.LayoutRes;
import app.resource.drawable.ResourceIds;
import app.resource.drawable.StringResources;
import app.shop.network.ShopApi;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class BindDeviceFragment extends BaseFragment {
    public SwipeRecyclerView recyclerView;

    /**
     * 可绑定的机具
     */
    public List<BoundPosListRsp.DataBean.ListBean> posList;

    /**
     * 可绑定二维码
     */
    public List<DeviceQRCode> devices;
    /**
     * Starts disabled and is enabled only while at least one item in the adapter's current list
     * has its selected flag set.
     */
    public Button bindButton;
    /**
     * Read from the "shop_id" argument in getTitleResId and sent with both the list requests and
     * the bind requests.
     */
    public String shopId;
    // 1:绑定二维码
    // 其他:绑定机具
    public int type;

    /**
     * Created only when type is not 1, so it stays null in QR-code mode.
     */
    public UnboundQRCodeListAdapter<BoundPosListRsp.DataBean.ListBean> posAdapter;
    /**
     * Created only when type is 1, so it stays null in POS mode.
     */
    public UnboundQRCodeListAdapter<DeviceQRCode> deviceAdapter;
    /**
     * Icon-only placeholder handed to the recycler view as its empty view; its message line is
     * hidden.
     */
    public ModelCustomEmptyView1 emptyView;

    @Override
    public int getLayoutId() {
        return LayoutRes.shop_unbound_qrcode_list_fragment;
    }

    @Override
    public void initViews() {
        // type, shopId and the adapters are set in getTitleResId, so that setup must run before
        // this method; otherwise type reads 0, the POS branch is taken and shopId is null.
        if (type == 1) {
            showLoading2(true);
            BoundQrcodeListReq req = new BoundQrcodeListReq();
            req.setStatus(2);
            req.setShopId(shopId);
            req.setPageNum(1);
            // Page 1 with a page size of Integer.MAX_VALUE asks for every record in one response,
            // which matches the refresh and load-more being switched off on the list.
            req.setPageSize(Integer.MAX_VALUE);
            ShopApi.Holder.instance.shopService.getBoundQrcodeList(req)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BoundQrcodeListObserver(this));
        } else {
            showLoading2(true);
            BoundPosListReq req = new BoundPosListReq();
            // Same query as the QR branch, set through public fields: status 2, one page holding
            // all records.
            req.status = 2;
            req.shopId = shopId;
            req.pageSize = Integer.MAX_VALUE;
            req.pageNum = 1;
            ShopApi.Holder.instance.shopService.getBoundPosList(req)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BoundPosListObserver(this));
        }
    }

    @Override
    public int getStyleResId() {
        return 0;
    }

    @Override
    public int getTitleResId() {
        // Despite its name, this method does the fragment's setup. Both arguments must be
        // supplied, since getArguments() returns null when the fragment has none and these calls
        // would then throw.
        shopId = getArguments().getString("shop_id");
        type = getArguments().getInt("type");
        recyclerView = (SwipeRecyclerView) rootView.findViewById(ResourceIds.fsl_recyclerivew);
        bindButton = (Button) rootView.findViewById(ResourceIds.bind_btn);
        devices = new ArrayList<>();
        posList = new ArrayList<>();
        // bindButton has to be found first because updateButtonText writes to it; the text starts
        // at a count of 0 with the button disabled.
        updateButtonText(0);
        bindButton.setEnabled(false);
        // Holds one entry per selected adapter position.
        selectedPositions = new SparseBooleanArray();

        recyclerView.getRecyclerView().setLayoutManager(new LinearLayoutManager(
                getContext(), RecyclerView.VERTICAL, false));

        if (type == 1) {
            // Raw anonymous subclass, so bindItem gets Object and casts it. Each row shows a fixed
            // label, the code id and a check box copied from the item's selected flag, which is
            // why notifyItemChanged after a toggle redraws the tick.
            deviceAdapter = new UnboundQRCodeListAdapter(getContext()) {

                @Override
                public void bindItem(UnboundViewHolder holder, int position, Object obj) {
                    DeviceQRCode item = (DeviceQRCode) obj;
                    holder.deviceNameView.setText(StringResources.shop_qrcode_id);
                    holder.deviceCodeView.setText(item.getCodeId());
                    holder.checkBox.setChecked(item.isSelected());
                }
            };
            recyclerView.setAdapter(deviceAdapter);
            // Row taps pass the tapped item and its adapter position to toggleDeviceSelection.
            deviceAdapter.itemClickListener = (holder, item, position) ->
                    toggleDeviceSelection(item, position);

        } else {
            // Same row layout as the QR adapter, showing posSn and the bean's public selected
            // field.
            posAdapter = new UnboundQRCodeListAdapter(getContext()) {
                @Override
                public void bindItem(UnboundViewHolder holder, int position, Object obj) {
                    BoundPosListRsp.DataBean.ListBean item = (BoundPosListRsp.DataBean.ListBean) obj;
                    holder.deviceNameView.setText(StringResources.shop_pos_sn);
                    holder.deviceCodeView.setText(item.posSn);
                    holder.checkBox.setChecked(item.selected);

                }
            };
            recyclerView.setAdapter(posAdapter);
            posAdapter.itemClickListener = (holder, item, position) ->
                    togglePosSelection(item, position);
        }
        emptyView = new ModelCustomEmptyView1(getContext());
        emptyView.icon.setImageResource(DrawableResources.shop_device_empty_icon);
        emptyView.message.setVisibility(View.GONE);
        recyclerView.setEmptyView(emptyView);
        recyclerView.setRefreshEnable(false);
        recyclerView.setLoadMoreEnable(false);
        // Each branch builds its batch request from the adapter's current dataList, not from
        // devices or posList, and shows the loader until the observer replies.
        bindButton.setOnClickListener(VC -> {
            AutoTrackEvents.trackViewOnClick(VC);
            if (type == 1) {
                showLoading2(true);
                BoundMultiQrcodeReq req = new BoundMultiQrcodeReq();
                req.setShopId(shopId);

                ArrayList<String> selectedDevices = new ArrayList<>();
                // The button is only enabled while some item is selected, so this normally yields
                // at least one code id.
                for (DeviceQRCode code: deviceAdapter.dataList) {
                    if (code.isSelected()) {
                        selectedDevices.add(code.getCodeId());
                    }
                }
                req.setCodeIdList(selectedDevices);
                // The reply goes to BindQrcodeResultObserver, which hides the loader and calls
                // showResult.
                ShopApi.Holder.instance.shopService.boundMultiQrcode(req)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new BindQrcodeResultObserver(this));
            } else {
                showLoading2(true);
                BoundMultiPosReq req = new BoundMultiPosReq();
                req.shopId = shopId;
                ArrayList<String> selectedList = new ArrayList<>();
                // After a POS search dataList holds only the matches, so only ticked terminals
                // still in that list are sent. Example: A and C ticked, a search leaves only A
                // shown, and the request carries just A's posSn.
                for (BoundPosListRsp.DataBean.ListBean bean: posAdapter.dataList) {
                    if (bean.selected) {
                        selectedList.add(bean.posSn);
                    }
                }
                req.posSnList = selectedList;
                ShopApi.Holder.instance.shopService.boundMultiPos(req)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new BindPosObserver(this));
            }
        });
        // The return value is always 0; the work of this method is the setup above.
        return 0;
    }

    /**
     * Maps adapter positions to true while selected. The toggle methods keep it in step, but the
     * button count comes from the items' own flags.
     */
    public SparseBooleanArray selectedPositions;

    /**
     * Flips the item's flag, redraws its row and keeps selectedPositions in step. The count shown
     * is the number of selected items in the adapter's current list. Example: tapping rows 0 and
     * 3 shows 2 and enables the button; tapping both again gives 0 and disables it.
     */
    public synchronized void toggleDeviceSelection(DeviceQRCode item, int position) {

        boolean pause = item.isSelected();
        item.setSelected(!pause);
        deviceAdapter.notifyItemChanged(position);

        if (item.isSelected()) {
            if (!selectedPositions.get(position)) {
                selectedPositions.put(position, true);
            }
        } else {
            if (selectedPositions.get(position)) {
                selectedPositions.delete(position);
            }
        }

        // Recounting over the whole list, rather than adding or subtracting one, keeps the number
        // equal to the flags actually set in dataList.
        int currentCount = 0;
        for (DeviceQRCode code: deviceAdapter.dataList) {
            if (code.isSelected()) {
                currentCount++;
            }
        }
        updateButtonText(currentCount);
        bindButton.setEnabled(currentCount > 0);
    }

    /**
     * POS counterpart of toggleDeviceSelection. Example: tapping the only selected item at
     * position 2 clears its flag and removes key 2; the count drops to 0, the button reads 0 and
     * is disabled.
     */
    public synchronized void togglePosSelection(BoundPosListRsp.DataBean.ListBean item, int position) {
        boolean pause = item.selected;
        item.selected = !pause;
        posAdapter.notifyItemChanged(position);

        if (item.selected) {
            if (!selectedPositions.get(position)) {
                selectedPositions.put(position, true);
            }
        } else {
            if (selectedPositions.get(position)) {
                selectedPositions.delete(position);
            }
        }

        int currentCount = 0;
        for (BoundPosListRsp.DataBean.ListBean bean: posAdapter.dataList) {
            if (bean.selected) {
                currentCount++;
            }
        }
        updateButtonText(currentCount);
        bindButton.setEnabled(currentCount > 0);
    }

    /**
     * Handle of the latest search, kept so a new search can dispose the previous one before its
     * result arrives.
     */
    public Disposable searchDisposable;
    /**
     * Optional; search only touches it when it is non-null.
     */
    public SearchQRCodeDialog searchDialog;

    /**
     * For QR codes the filtering and display are done by DeviceCodeFilter and UnboundListConsumer;
     * for POS the match is done here on the io thread.
     */
    public void search(String key) {
        if (type == 1) {
            // Disposing the pending search first stops an earlier, slower result from replacing a
            // newer one.
            if (searchDisposable != null && !searchDisposable.isDisposed()) {
                searchDisposable.dispose();
            }
            searchDisposable = Observable.create(new DeviceCodeFilter(this, key))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new UnboundListConsumer(this));
            // Also registered with the fragment through addDisposable.
            addDisposable(searchDisposable);
        } else {
            if (searchDisposable != null && !searchDisposable.isDisposed()) {
                searchDisposable.dispose();
            }
            // Filters the full posList, not the adapter's current list, so every search starts
            // from all loaded terminals. The match is exact and case-sensitive: key "A1" matches
            // posSn "A1" but not "a1" or "A12", and entries with an empty posSn are skipped.
            searchDisposable = Observable.create((ObservableEmitter<List<BoundPosListRsp.DataBean.ListBean>> emitter)-> {
                List<BoundPosListRsp.DataBean.ListBean> list = new ArrayList<>();
                for (BoundPosListRsp.DataBean.ListBean bean: posList) {
                    if (!TextUtils.isEmpty(bean.posSn) && bean.posSn.equals(key)) {
                        list.add(bean);
                    }
                }
                emitter.onNext(list);
                emitter.onComplete();
            })
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(posList -> {
                        // The lambda parameter posList shadows the field and holds only the
                        // matches. With no match the shown list is kept and a no-result message
                        // goes into the dialog's warning view, if the dialog and that view exist.
                        if (posList.isEmpty()) {
                            if (searchDialog != null) {
                                String wording = getString(StringResources.shop_no_result_found);
                                TextView message = searchDialog.warningView;
                                if (message != null) {
                                    message.setText(wording);
                                    message.setVisibility(View.VISIBLE);
                                }
                            }
                        } else {
                            if (searchDialog != null) {
                                searchDialog.dismiss();
                            }
                            // The matches are the same bean objects as in posList, so ticks set
                            // before the search still show on these rows.
                            posAdapter.dataList = posList;
                            posAdapter.notifyDataSetChanged();
                        }
                    });
            addDisposable(searchDisposable);
        }
    }

    /**
     * Set back to false by onDialogDismiss.
     */
    public boolean dialogShowing;

    public void onDialogDismiss(DialogInterface dialog) {
        dialogShowing = false;
    }

    /**
     * Either branch ends the host activity: on success from the result dialog's dismiss listener,
     * on failure when the confirm button is tapped.
     */
    public void showResult(boolean isSuccess, String message) {
        if (isSuccess) {
            ResultDialog.Builder builder = new ResultDialog.Builder(getContext());
            builder.setSuccessStyle();
            builder.message = message;
            builder.dismissListener = (dialog)-> {
                getActivity().finish();
            };
            builder.showWithTimeout(2000);
        } else {
            ResultDialog.Builder builder = new ResultDialog.Builder(getContext());
            builder.setFailStyle();
            builder.message = message;
            String wording = getString(StringResources.core_confirm);
            builder.nextClickListener = (v)-> {
                AutoTrackEvents.trackViewOnClick(v);
                getActivity().finish();
            };
            builder.nextText = wording;
            builder.show();
        }
    }

    /**
     * Chooses the QR or POS format string by type and fills in the count; bindButton must already
     * be assigned.
     */
    public final void updateButtonText(int count) {
        if (type == 1) {
            bindButton.setText(getString(StringResources.shop_bound_qrcode_format, count));
        } else {
            bindButton.setText(getString(StringResources.shop_bound_pos_format, count));
        }
    }
}
