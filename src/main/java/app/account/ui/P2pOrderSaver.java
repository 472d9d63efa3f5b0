/*
 * Saves one P2P order to the local store, replacing any stored order with the same order number,
 * as the source body of an RxJava Observable. The host fragment is used only for its log tag.
 */
package app.account.ui;

import android.util.Log;

import app.local.LocalP2pOrderStore;
import com.galviza.palmpay.raldarel.db.entity.LocalP2pOrder;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public class P2pOrderSaver implements ObservableOnSubscribe<LocalP2pOrder> {

    public final HomeFragment posApplyFragment;
    public final LocalP2pOrder order;
    public final LocalP2pOrderStore dao;

    public P2pOrderSaver(HomeFragment fragment, LocalP2pOrder order, LocalP2pOrderStore store) {
        this.posApplyFragment = fragment;
        this.order = order;
        dao = store;
    }

    @Override
    public void subscribe(ObservableEmitter<LocalP2pOrder> emitter) throws Exception {

        long id = -1L;

        // Without an order number nothing is written, id stays -1, and the failure is logged
        // below.
        if (order.orderNo != null) {
            // 删除已有的订单
            dao.dao.deleteOrderByOrderNo(order.orderNo);
            // 再保存订单
            id = dao.dao.insert(order);
        }

        // Any id at or below zero counts as a failed save, including the skipped case above.
        if (id <= 0){
            Log.e(posApplyFragment.tag, "本地存p2p订单失败 orderNo: " + order.orderNo);
        }

    }
}
