/*
 * Loads the user's message list one page at a time and also fetches a loan's detail for the view.
 * For the first page, loadMessageList first emits a response read from a disk cache and then a
 * network response, which is written back to the cache under the same key. Both flow through one
 * observer that rebuilds the shared messages list. Each subscription is registered with
 * addDisposable. The constructor copies the static messageTypes array into a set.
 */
package app.coupon.history;

import com.google.gson.Gson;
import com.galviza.palmpay.core.bean.loan.LoanDetailReq;
import com.galviza.palmpay.core.bean.loan.LoanDetailResp;
import com.galviza.palmpay.core.bean.message.GetMsgReq;
import com.galviza.palmpay.core.bean.message.GetMsgRsp;
import com.galviza.palmpay.ui.mvp.contract.MessageListContract;
import com.blankj.utilcode.util.ToastUtils;

import app.analytics.CacheWriter;
import app.analytics.DiskCache;
import app.base2.BaseObserver;
import app.base2.BasePresenter;
import app.merchant.api.ApiClient;
import app.util.CommonUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public class MessageListPresenter extends BasePresenter<MessageListContract.View> implements MessageListContract.Presenter {

    /**
     * Messages accumulated across pages and handed to the view whole; it is cleared only when a
     * first page arrives, so loading pages 1 and 2 at five each shows ten entries.
     */
    public List<GetMsgRsp.DataBean.ListBean> messages = new ArrayList<>();

    @Override
    public void loadMessageList(final int pageNum) {
        // The page size is fixed at 5, so the view's load-more steps advance five messages at a
        // time.
        GetMsgReq msgReq = new GetMsgReq();
        msgReq.pageNum = pageNum;
        msgReq.pageSize = 5;

        if (pageNum == 1){
            view.showLoading(true);
        }
        // The key is derived from the request, so it differs by page number; the cache read below
        // and the CacheWriter on the network call use this same key.
        String cacheKey = DiskCache.buildKey(msgReq);
        // Composing with CacheWriter makes the network response pass through the cache writer
        // before reaching the observer.
        Observable<GetMsgRsp> queryServiceObservable = ApiClient.getInstance().apiService.getMessages(msgReq)
                        .compose(new CacheWriter(cacheKey));
        // only the first page is read from the cache first
        Observable.concat(CommonUtils.readCacheAsync(pageNum != 1 ? "" : cacheKey, GetMsgRsp.class), queryServiceObservable)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<GetMsgRsp>() {
                    // Can run twice for page 1, once for a cached response and once for the
                    // network one, because concat emits them in that order.
                    @Override
                    public void onSuccess(GetMsgRsp msgRsp) {
                        if(pageNum == 1){
                            view.showLoading(false);
                        }
                        if (msgRsp.isSuccess()) {
                            // Clearing on every page-1 emission makes the network result replace
                            // the cached one instead of being appended after it.
                            if (pageNum == 1){
                                messages.clear();
                            }
                            // A response without data still refreshes the list and stops
                            // load-more, but leaves the total page count unchanged.
                            if (msgRsp.data != null) {
                                view.setTotalPage(msgRsp.data.totalPage);
                                if (msgRsp.data.list != null) {
                                    messages.addAll(msgRsp.data.list);
                                }
                            }
                            view.showMessageList(messages);
                            view.stopLoadMore();
                        } else {
                            ToastUtils.showLong(msgRsp.getRespMsg());
                            view.stopLoadMore();
                        }
                    }

                    // Only the loading indicator and load-more state are reset here; the list
                    // keeps what it had, and no message is shown.
                    @Override
                    public void onFailure(String errMsg) {
                        if(pageNum == 1){
                            view.showLoading(false);
                        }
                        view.stopLoadMore();
                    }

                    // Registering the disposable lets the base presenter cancel the request when
                    // it disposes its subscriptions.
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }
                });
    }


    /**
     * The status argument is not sent; it is handed back to the view unchanged together with the
     * returned loan data.
     */
    @Override
    public void queryLoanDetail(String status,String loanOrderNo) {
        LoanDetailReq req = new LoanDetailReq();
        req.setLoanId(loanOrderNo);
        view.showLoading(true);
        ApiClient.Holder.INSTANCE.apiService.queryLoanDetail(req)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<LoanDetailResp>() {
                    @Override
                    public void onSuccess(LoanDetailResp rsp) {
                        // The indicator is hidden before checking success, so it closes on both
                        // the success and the server-error path.
                        view.showLoading(false);
                        if (rsp.isSuccess()) {
                            view.onReceivedLoanStatus(status,rsp.getData());
                        } else {
                            ToastUtils.showLong(rsp.getRespMsg());
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        ToastUtils.showLong(msg);
                        view.showLoading(false);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }
                });
    }

    /**
     * Holds the same codes as messageTypes, in a set so they can be looked up by membership.
     */
    public HashSet<String> messageTypeSet;

    public MessageListPresenter() {
        new Gson();
        // The set is filled once per presenter from the static array; any repeated code would
        // collapse to one entry.
        messageTypeSet = new HashSet<>();
        for (String s : messageTypes) {
            messageTypeSet.add(s);
        }
    }

    public static final String messageTypes[] = { "1000","1001","1002","1003","1004","1005","1007","1008","1009","1010","1011",
        "1013","1015","1016","1017","1018","1019","1020","1021","1022","1023","1024","1025","1026","1027",
        "1029","1030","1031","1032","1033","1034","1035","1036","1037","1038","1039","1040","1041","1042",
        "1043","1044","1045","1046","1047","1048","1049","1050","1051","1052","1053","1054","1067", "1100","1105",
        "1101","1102","1103","1104","1108","1109",
        "1106","1110","1111","1112","1113","1114","1115","1116","1117","1118","1119","1120","1121","1122",
        "1123","1124","1125","1126","1127","1128","1129","1130","1133","1134","1135","1140","1200","1201","1202",
        "1203","1204","1205","1206","1207","1208","1209",
        "1210","1211","1212","1213","1214","1215","1216",
        "1301","1302","1303","1304","1305","1306","1314","1315",
        "1400","1401","1402","1403","1404","1405","1406","1407","1408","1409","1410","1411","1412","1413","1414",
        "1415","1416","1417","1418","1419","1423","1424","1425","1426","1429","1431","1432","1433","1434",
        "1435","1436","1438","1439","1440","1441",
        "1500", "1501","1502","1503","1504","1506","1507",
        "1508", "1509","1510","1512","1513","1514","1515","1516","1602","1603","1700","1701",};
}
