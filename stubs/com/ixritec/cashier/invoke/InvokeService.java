package com.ixritec.cashier.invoke;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.os.RemoteException;

import com.ixritec.cashier.IConsume;
import com.ixritec.cashier.IConsumeCallBack;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the POS terminal's cashier app (package com.ixritec.cashier, bound service
 * InvokeService), which is not served here. Its binder records each request the app sends (the
 * request's name and parameters) and keeps the request's callback; a test then gives the result
 * the terminal would, through answer().
 */
public class InvokeService extends Service {

    public static final String ACTION = "com.ixritec.cashier.invoke.InvokeService.INVOKE";

    /** The one cashier of the device. */
    public static final Cashier cashier = new Cashier();

    @Override
    public IBinder onBind(Intent intent) {
        return cashier;
    }

    public static class Cashier extends Binder implements IConsume {
        /** Each request as "name" then its parameters, oldest first. */
        public final List<String> requests = new ArrayList<>();
        public final List<Map> params = new ArrayList<>();
        private IConsumeCallBack pending;

        Cashier() {
            attachInterface(this, "com.ixritec.cashier.IConsume");
        }

        private synchronized void record(String name, Map map, IConsumeCallBack callBack) {
            requests.add(name);
            params.add(map);
            pending = callBack;
        }

        /** Answers the last request as the terminal would: approved or not, with its JSON result. */
        public synchronized void answer(boolean approved, String result) throws RemoteException {
            IConsumeCallBack callBack = pending;
            pending = null;
            if (approved) {
                callBack.success(result);
            } else {
                callBack.failed(result);
            }
        }

        @Override
        public void consume(Map consumeParams, IConsumeCallBack callBack) {
            record("consume", consumeParams, callBack);
        }

        @Override
        public void purchaseVoid(Map voidParams, IConsumeCallBack callBack) {
            record("purchaseVoid", voidParams, callBack);
        }

        @Override
        public void refund(Map refundParams, IConsumeCallBack callBack) {
            record("refund", refundParams, callBack);
        }

        @Override
        public void query(Map queryParams, IConsumeCallBack callBack) {
            record("query", queryParams, callBack);
        }

        @Override
        public void settle(Map settleParams, IConsumeCallBack callBack) {
            record("settle", settleParams, callBack);
        }

        @Override
        public void balanceInquiry(Map balanceInquiryParams, IConsumeCallBack callBack) {
            record("balanceInquiry", balanceInquiryParams, callBack);
        }

        @Override
        public void printSettlementReceipt(Map printParams, IConsumeCallBack callBack) {
            record("printSettlementReceipt", printParams, callBack);
        }

        @Override
        public void print(Map printParams, IConsumeCallBack callBack) {
            record("print", printParams, callBack);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
