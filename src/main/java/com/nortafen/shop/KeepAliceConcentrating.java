/*
 * Binder plumbing for an interface with no methods of its own. Stub registers itself under a fixed
 * descriptor string, and asInterface uses that string to return the same object when the binder
 * lives in the caller's process, or to wrap a remote binder in Proxy otherwise. The Stub itself
 * answers only the descriptor query and passes every other transaction code to Binder.onTransact.
 */
package com.nortafen.shop;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * 只响应接口描述查询的 Binder 接口
 */
public interface KeepAliceConcentrating extends IInterface {

    public static abstract class Stub extends Binder implements KeepAliceConcentrating {

        /**
         * Both sides must use this exact string, since queryLocalInterface and the
         * INTERFACE_TRANSACTION reply are keyed on it.
         */
        private static final String DESCRIPTOR = "com.nortafen.shop.KeepAliceConcentrating";

        /**
         * Construct the stub and attach it to the interface.
         */
        public Stub() {
            // This registration is what lets queryLocalInterface find this object when the caller
            // is in the same process.
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Cast an IBinder object into a KeepAliceConcentrating, creating a proxy if needed.
         */
        public static KeepAliceConcentrating asInterface(IBinder obj) {
            if ((obj == null)) {
                return null;
            }
            // Non-null only when obj is a local Stub registered under the same descriptor, so no
            // proxy is needed.
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (((iin != null) && (iin instanceof KeepAliceConcentrating))) {
                return ((KeepAliceConcentrating) iin);
            }
            // Any other binder is treated as remote and wrapped.
            return new Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel dataParcel, Parcel replyParcel, int flag)
                throws RemoteException {
            switch (code) {
                case INTERFACE_TRANSACTION:
                    // Writes the descriptor into the reply so a caller can check which interface
                    // it reached.
                    replyParcel.writeString(DESCRIPTOR);
                    return true;
                default:
                    return super.onTransact(code, dataParcel, replyParcel, flag);
            }
        }

        private static class Proxy implements KeepAliceConcentrating {

            /**
             * asBinder returns this remote binder rather than the proxy itself.
             */
            private IBinder mRemote;

            Proxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            public String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }
        }
    }
}
