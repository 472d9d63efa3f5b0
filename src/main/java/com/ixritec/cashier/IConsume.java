/*
 * Binder interface through which the host reaches the cashier service. It has eight operations,
 * each sending a Map of parameters and a callback binder; results come back later through
 * IConsumeCallBack, not as return values. Stub.asInterface wraps a connected IBinder, returning
 * the local object when the binder is in this process and a Proxy otherwise. Each Proxy method
 * writes the interface token, the map and the callback binder into a Parcel and transacts with its
 * own code. The remote side must use the same descriptor and codes.
 */
package com.ixritec.cashier;

import java.util.Map;

public interface IConsume extends android.os.IInterface {

    /**
     * Every operation returns void; success or failure arrives only through callBack.
     */
    void consume(Map consumeParams, IConsumeCallBack callBack) throws android.os.RemoteException;

    void purchaseVoid(Map voidParams, IConsumeCallBack callBack) throws android.os.RemoteException;

    void refund(Map refundParams, IConsumeCallBack callBack) throws android.os.RemoteException;

    void query(Map queryParams, IConsumeCallBack callBack) throws android.os.RemoteException;

    void settle(Map settleParams, IConsumeCallBack callBack) throws android.os.RemoteException;

    void balanceInquiry(Map balanceInquiryParams, IConsumeCallBack callBack) throws android.os.RemoteException;

    void printSettlementReceipt(Map printParams, IConsumeCallBack callBack) throws android.os.RemoteException;

    void print(Map printParams, IConsumeCallBack callBack) throws android.os.RemoteException;

    /**
     * Client-side helpers for this interface: asInterface, Proxy, and the transaction codes shared
     * with the service.
     */
    abstract class Stub extends android.os.Binder implements com.ixritec.cashier.IConsume {

        /**
         * A null binder yields null, which CashierHelper then stores as its service.
         */
        public static com.ixritec.cashier.IConsume asInterface(android.os.IBinder obj) {
            if ((obj == null)) {
                return null;
            }
            // A local interface means the service object is in this process, so calls go to it
            // directly without parceling.
            android.os.IInterface iin = obj.queryLocalInterface("com.ixritec.cashier.IConsume");
            if (((iin != null) && (iin instanceof com.ixritec.cashier.IConsume))) {
                return ((com.ixritec.cashier.IConsume) iin);
            }
            // Otherwise every call is marshalled through the remote binder.
            return new com.ixritec.cashier.IConsume.Stub.Proxy(obj);
        }

        public static class Proxy implements com.ixritec.cashier.IConsume {
            /**
             * Written first in every request; the receiving side compares it with its own
             * descriptor before reading arguments.
             */
            private static final java.lang.String DESCRIPTOR = "com.ixritec.cashier.IConsume";
            public android.os.IBinder binder;

            public Proxy(android.os.IBinder remote) {
                this.binder = remote;
            }

            @Override
            public android.os.IBinder asBinder() {
                return binder;
            }

            /**
             * Each Proxy method follows this pattern: obtain request and reply parcels, write
             * token, map and callback, transact, then rethrow any exception the service reported.
             */
            @Override
            public void consume(Map consumeParams, IConsumeCallBack callBack) throws android.os.RemoteException {
                // Parcels come from a pool and must be returned with recycle, done in finally so a
                // RemoteException from transact still returns them.
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // writeMap writes each key and value with Parcel's generic value encoding, so
                    // every value must be a type Parcel can write.
                    _data.writeMap(consumeParams);
                    // Sends the callback's Binder so the service can call back into this process;
                    // a null callback travels as a null binder.
                    _data.writeStrongBinder((((callBack != null)) ? (callBack.asBinder()) : (null)));
                    // Flags 0 makes the call two-way: this thread blocks until the service's
                    // handler returns, and the outcome still comes through the callback, not the
                    // reply.
                    this.binder.transact(com.ixritec.cashier.IConsume.Stub.TRANSACTION_consume, _data, _reply, 0);
                    // Rethrows an exception the service wrote into the reply; nothing else is read
                    // from it.
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Same pattern as consume, sent with TRANSACTION_purchaseVoid.
             */
            @Override
            public void purchaseVoid(Map voidParams, IConsumeCallBack callBack) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeMap(voidParams);
                    _data.writeStrongBinder((((callBack != null)) ? (callBack.asBinder()) : (null)));
                    this.binder.transact(com.ixritec.cashier.IConsume.Stub.TRANSACTION_purchaseVoid, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Same pattern, sent with TRANSACTION_refund.
             */
            @Override
            public void refund(Map refundParams, IConsumeCallBack callBack) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeMap(refundParams);
                    _data.writeStrongBinder((((callBack != null)) ? (callBack.asBinder()) : (null)));
                    this.binder.transact(com.ixritec.cashier.IConsume.Stub.TRANSACTION_refund, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Same pattern, sent with TRANSACTION_query.
             */
            @Override
            public void query(Map queryParams, IConsumeCallBack callBack) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeMap(queryParams);
                    _data.writeStrongBinder((((callBack != null)) ? (callBack.asBinder()) : (null)));
                    this.binder.transact(com.ixritec.cashier.IConsume.Stub.TRANSACTION_query, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Same pattern, sent with TRANSACTION_settle.
             */
            @Override
            public void settle(Map settleParams, IConsumeCallBack callBack) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeMap(settleParams);
                    _data.writeStrongBinder((((callBack != null)) ? (callBack.asBinder()) : (null)));
                    this.binder.transact(com.ixritec.cashier.IConsume.Stub.TRANSACTION_settle, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Same pattern, sent with TRANSACTION_balanceInquiry.
             */
            @Override
            public void balanceInquiry(Map balanceInquiryParams, IConsumeCallBack callBack) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeMap(balanceInquiryParams);
                    _data.writeStrongBinder((((callBack != null)) ? (callBack.asBinder()) : (null)));
                    this.binder.transact(com.ixritec.cashier.IConsume.Stub.TRANSACTION_balanceInquiry, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Same pattern, sent with TRANSACTION_printSettlementReceipt.
             */
            public void printSettlementReceipt(Map printParams, IConsumeCallBack callBack) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeMap(printParams);
                    _data.writeStrongBinder((((callBack != null)) ? (callBack.asBinder()) : (null)));
                    this.binder.transact(com.ixritec.cashier.IConsume.Stub.TRANSACTION_printSettlementReceipt, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Same pattern, sent with TRANSACTION_print.
             */
            public void print(Map printParams, IConsumeCallBack callBack) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeMap(printParams);
                    _data.writeStrongBinder((((callBack != null)) ? (callBack.asBinder()) : (null)));
                    this.binder.transact(com.ixritec.cashier.IConsume.Stub.TRANSACTION_print, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }

        /**
         * Offsets from FIRST_CALL_TRANSACTION that must equal those the service assigns: consume
         * 0, purchaseVoid 1, refund 2, query 3, settle 4, print 5, balanceInquiry 6,
         * printSettlementReceipt 7. The declaration order differs from the numbers, so go by the
         * values.
         */
        static final int TRANSACTION_consume = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);
        static final int TRANSACTION_purchaseVoid = (android.os.IBinder.FIRST_CALL_TRANSACTION + 1);
        static final int TRANSACTION_refund = (android.os.IBinder.FIRST_CALL_TRANSACTION + 2);
        static final int TRANSACTION_query = (android.os.IBinder.FIRST_CALL_TRANSACTION + 3);
        static final int TRANSACTION_settle = (android.os.IBinder.FIRST_CALL_TRANSACTION + 4);
        static final int TRANSACTION_balanceInquiry = (android.os.IBinder.FIRST_CALL_TRANSACTION + 6);
        static final int TRANSACTION_print = (android.os.IBinder.FIRST_CALL_TRANSACTION + 5);
        static final int TRANSACTION_printSettlementReceipt = (android.os.IBinder.FIRST_CALL_TRANSACTION + 7);
    }

}
