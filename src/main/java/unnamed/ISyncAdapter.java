/*
 * Defines a Binder interface with two sync calls, one bare and one carrying an optional
 * SyncResult, served by a receiving Stub and a sending Proxy2. Callers get an instance from
 * Stub.asInterface. It returns the local object when the binder is in the same process and
 * otherwise wraps the binder in Proxy2. Proxy2 writes the interface token and arguments into a
 * parcel and sends a one-way transaction. Stub.onTransact reads them back in the same order and
 * calls sync. A process-wide default implementation, set once, takes the call when a transaction
 * reports false.
 */
package unnamed;

import android.content.SyncResult;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import java.nio.charset.StandardCharsets;

public interface ISyncAdapter extends IInterface {
    void sync() throws RemoteException;

    void sync(SyncResult result) throws RemoteException;

    abstract class Stub extends Binder implements ISyncAdapter {
        private static final String DESCRIPTOR = decodeString(new byte[]{}, new byte[]{});

        /**
         * Proxy2 sends the literals 1 and 2, which must stay equal to these codes for onTransact
         * to route the calls.
         */
        static final int TRANSACTION_sync = 1;

        static final int TRANSACTION_syncWithResult = 2;

        /**
         * Passes both arrays through xorBytes and reads the result as UTF-8. The first array is
         * overwritten in place, so each call needs a fresh array.
         */
        public static String decodeString(byte[] encoded1, byte[] encoded2) {
            byte[] bytes = xorBytes(encoded1, encoded2);
            return new String(bytes, StandardCharsets.UTF_8);
        }

        // XORs the data in place with the repeating key.
        private static byte[] xorBytes(byte[] encoded1, byte[] encoded2) {
            int length = encoded1.length;
            int keyLength = encoded2.length;
            int i = 0;
            // The bound adds and subtracts the same name length, so it equals the data length.
            // Because j wraps to zero at the key length, a two-byte key is applied as k0, k1, k0,
            // k1 and so on. The key must be non-empty whenever the data is.
            for (int j = 0; i < length + Stub.class.getName().length()- Stub.class.getName().length(); i++) {
                if (j >= keyLength) {
                    j = 0;
                }
                encoded1[i] ^= encoded2[j];
                j++;
            }
            return encoded1;
        }

        /**
         * Registers this object under the descriptor, so queryLocalInterface in asInterface finds
         * it within the same process.
         */
        public Stub() {
            this.attachInterface(this, Stub.decodeString(new byte[]{}, new byte[]{}));
        }

        /**
         * A null binder yields null. A local object that implements ISyncAdapter is returned
         * directly, with no parceling. Any other binder is treated as remote and wrapped in
         * Proxy2.
         */
        public static ISyncAdapter asInterface(IBinder obj) {
            if ((obj == null)) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(Stub.decodeString(new byte[]{}, new byte[]{}));
            if (((iin != null) && (iin instanceof ISyncAdapter))) {
                return ((ISyncAdapter) iin);
            }
            return new Proxy2(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            java.lang.String descriptor = Stub.decodeString(new byte[]{}, new byte[]{});
            switch (code) {
                case INTERFACE_TRANSACTION: {
                    reply.writeString(descriptor);
                    return true;
                }
                case TRANSACTION_sync: {
                    data.enforceInterface(descriptor);
                    // Nothing is written to reply, since Proxy2 sends these calls one-way.
                    this.sync();
                    return true;
                }
                case TRANSACTION_syncWithResult: {
                    data.enforceInterface(descriptor);
                    SyncResult _arg0;
                    // An int flag precedes the optional SyncResult: nonzero means a parcelled
                    // SyncResult follows, matching what Proxy2's sync writes.
                    if ((0 != data.readInt())) {
                        _arg0 = SyncResult.CREATOR.createFromParcel(data);
                    } else {
                        _arg0 = null;
                    }
                    this.sync(_arg0);
                    return true;
                }
            }
            return super.onTransact(code, data, reply, flags);
        }

        public static ISyncAdapter getDefaultImpl() {
            return Proxy2.sDefaultImpl;
        }

        /**
         * Succeeds at most once. A call after a default is already set throws, and a null argument
         * leaves the default unset and returns false.
         */
        public static boolean setDefaultImpl(ISyncAdapter impl) {
            if (Proxy2.sDefaultImpl != null) {
                throw new IllegalStateException(Stub.decodeString(new byte[]{}, new byte[]{}));
            }
            if ((impl != null)) {
                Proxy2.sDefaultImpl = impl;
                return true;
            }
            return false;
        }

        public static class Proxy2 implements ISyncAdapter {
            /**
             * Static fallback read by Stub.getDefaultImpl, so a single value serves the whole
             * process.
             */
            public static ISyncAdapter sDefaultImpl;

            /**
             * Same XOR decoding as Stub's copy, held within Proxy2.
             */
            public static String decodeString(byte[] encoded1, byte[] encoded2) {
                byte[] bytes = xorBytes(encoded1, encoded2);
                return new String(bytes, StandardCharsets.UTF_8);
            }

            // XORs the data in place with the repeating key.
            private static byte[] xorBytes(byte[] encoded1, byte[] encoded2) {
                int length = encoded1.length;
                int keyLength = encoded2.length;
                int i = 0;
                for (int j = 0; i < length + Proxy2.class.getName().length()- Proxy2.class.getName().length(); i++) {
                    if (j >= keyLength) {
                        j = 0;
                    }
                    encoded1[i] ^= encoded2[j];
                    j++;
                }
                return encoded1;
            }

            /**
             * Remote binder that every transaction goes through; asBinder hands it back.
             */
            private IBinder mRemote;

            public Proxy2(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            public String getInterfaceDescriptor() {
                return decodeString(new byte[]{}, new byte[]{});
            }

            @Override
            public void sync() throws RemoteException {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(decodeString(new byte[]{}, new byte[]{}));
                    // Flag 1 is IBinder.FLAG_ONEWAY, so no reply parcel is passed and nothing is
                    // read back. A false status hands the call to the default implementation when
                    // one is set.
                    boolean _status = mRemote.transact(1, _data, null, 1);
                    if (!_status && Stub.getDefaultImpl() != null) {
                        Stub.getDefaultImpl().sync();
                        return;
                    }
                } finally {
                    // The parcel is recycled on every path, including after the fallback returns
                    // or transact throws.
                    _data.recycle();
                }
            }

            @Override
            public void sync(SyncResult syncResult) throws RemoteException {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(decodeString(new byte[]{}, new byte[]{}));
                    // The leading int tells onTransact whether a SyncResult follows: 1 followed by
                    // the parcelled object, or 0 for null.
                    if (syncResult != null) {
                        _data.writeInt(1);
                        syncResult.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    boolean _status = mRemote.transact(2, _data, null, 1);
                    if (!_status && Stub.getDefaultImpl() != null) {
                        Stub.getDefaultImpl().sync(syncResult);
                        return;
                    }
                } finally {
                    _data.recycle();
                }
            }
        }
    }

    /**
     * Implementation whose methods do nothing. Its asBinder returns null, so it has no binder to
     * hand across processes.
     */
    class EmptySyncAdapter implements ISyncAdapter {
        @Override
        public void sync() throws RemoteException {

        }

        @Override
        public void sync(SyncResult syncResult) throws RemoteException {

        }

        @Override
        public IBinder asBinder() {
            return null;
        }
    }
}
