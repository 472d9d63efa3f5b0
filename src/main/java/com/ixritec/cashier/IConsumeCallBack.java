/*
 * Callback interface the cashier service uses to deliver one result string. Stub is the receiving
 * side, implemented in CashierHelper; its onTransact reads the string and forwards it to success
 * or failed.
 */
package com.ixritec.cashier;

import android.os.IBinder;

public interface IConsumeCallBack extends android.os.IInterface {

    void success(java.lang.String result) throws android.os.RemoteException;

    void failed(java.lang.String retult) throws android.os.RemoteException;

    abstract class Stub extends android.os.Binder implements com.ixritec.cashier.IConsumeCallBack {

        private static final java.lang.String DESCRIPTOR = "com.ixritec.cashier.IConsumeCallBack";

        /**
         * attachInterface lets queryLocalInterface return this object to callers in the same
         * process.
         */
        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Offset 0 carries success and offset 1 carries failed; the service must send these codes.
         */
        static final int TRANSACTION_consume = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);
        static final int TRANSACTION_fault = (android.os.IBinder.FIRST_CALL_TRANSACTION + 1);

        @Override
        public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags) throws android.os.RemoteException {
            switch (code) {
                case INTERFACE_TRANSACTION: {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                case TRANSACTION_consume: {
                    // Rejects a parcel whose interface token is not this DESCRIPTOR before reading
                    // the string.
                    data.enforceInterface(DESCRIPTOR);
                    java.lang.String _arg0;
                    _arg0 = data.readString();
                    this.success(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_fault: {
                    data.enforceInterface(DESCRIPTOR);
                    java.lang.String _arg0;
                    _arg0 = data.readString();
                    this.failed(_arg0);
                    reply.writeNoException();
                    return true;
                }
            }
            // Unknown codes fall through to Binder's default handling.
            return super.onTransact(code, data, reply, flags);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }

}
