/*
 * Defines a one-way Binder interface with a single boolean call. Stub runs on the receiving side:
 * onTransact checks the interface token, reads the flag as an int where nonzero means true and
 * passes it to setEnabled. Proxy2 runs on the calling side, writing the token and 1 or 0 and
 * sending transaction code 1 with FLAG_ONEWAY, so no reply is read. A static default
 * implementation, settable once, receives the call when transact returns false.
 */
package unnamed;

import java.nio.charset.StandardCharsets;

public interface RemoteToggleService extends android.os.IInterface {
  void setEnabled(boolean enabled) throws android.os.RemoteException;

  abstract static class Stub extends android.os.Binder implements RemoteToggleService {
    private static final String INTERFACE_DESCRIPTOR = decodeString(new byte[]{}, new byte[]{});

    public Stub() {
      this.attachInterface(this, decodeString(new byte[]{},
              new byte[]{}));
    }

    /**
     * Cast an IBinder object into an unnamed.RemoteToggleService interface,
     * generating a proxy if needed.
     */
    public static RemoteToggleService asInterface(android.os.IBinder obj) {
      // A null binder yields null rather than a proxy.
      if ((obj == null)) {
        return null;
      }
      android.os.IInterface iin = obj.queryLocalInterface(decodeString(new byte[]{}, new byte[]{}));
      // A binder living in the same process returns its local object, so calls skip parceling
      // entirely.
      if (((iin != null) && (iin instanceof RemoteToggleService))) {
        return ((RemoteToggleService) iin);
      }
      return new RemoteToggleService.Stub.Proxy2(obj);
    }

    public static RemoteToggleService getDefaultImpl() {
      return RemoteToggleService.Stub.Proxy2.defaultImpl;
    }

    /**
     * XORs c with the repeating key k, then reads the resulting bytes as UTF-8.
     */
    public static String decodeString(byte[] c, byte[] k){

      byte[] cCopy = xorBytes(c,k);
      String decodedstr = new String(cCopy, StandardCharsets.UTF_8);
      return decodedstr;
    }

    /**
     * Throws once a default is already set; a null impl returns false and leaves the default
     * unset.
     */
    public static boolean setDefaultImpl(RemoteToggleService impl) {
      // Only one default implementation may be set.
      if (RemoteToggleService.Stub.Proxy2.defaultImpl != null) {
        throw new IllegalStateException(decodeString(new byte[]{}, new byte[]{}));
      }
      if (impl != null) {
        RemoteToggleService.Stub.Proxy2.defaultImpl = impl;
        return true;
      }
      return false;
    }

    private static byte[] xorBytes(byte [] c, byte [] k)
    {

      // Works in place: the caller's array is modified and returned. The key repeats, so five
      // bytes with a two-byte key use k[0], k[1], k[0], k[1], k[0]. j2 equals lenC because the two
      // name lengths cancel.
      byte[] cCopy = c;

      int lenC = cCopy.length;

      int lenK = k.length;
      int j = 0;
      int j2 = lenC+ RemoteToggleService.Stub.class.getName().length()-RemoteToggleService.Stub.class.getName().length();


      for (int i = 0; i < j2; i++) {
        if (j >= lenK) {
          j = 0;
        }
        cCopy[i] ^= k[j];
        j++;
      }
      return cCopy;
    }

    @Override
    public android.os.IBinder asBinder() {
      return this;
    }

    /**
     * Must match the code Proxy2 passes to transact, or onTransact falls through to the default
     * branch.
     */
    static final int TRANSACTION_CODE = 1;


    @Override
    public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags) throws android.os.RemoteException {
      String DESCRIPTOR = decodeString(new byte[]{}, new byte[]{});
      switch (code) {
        case INTERFACE_TRANSACTION: {
          reply.writeString(DESCRIPTOR);
          return true;
        }
        case TRANSACTION_CODE: {

          // enforceInterface throws SecurityException when the caller's token differs from this
          // descriptor.
          data.enforceInterface(DESCRIPTOR);
          final boolean _arg0;
          _arg0 = (0 != data.readInt());
          this.setEnabled(_arg0);
          return true;
        }
        default: {
          // Unknown codes go to Binder's own handling, which returns false for codes it doesn't
          // know.
          return super.onTransact(code, data, reply, flags);
        }
      }
    }

    public static class Proxy2 implements RemoteToggleService {

      /**
       * Static and shared by every proxy; Stub.getDefaultImpl and setDefaultImpl read and write
       * this field.
       */
      public static RemoteToggleService defaultImpl;
      private android.os.IBinder remote;

      /**
       * Same XOR-then-UTF-8 helper as in Stub, kept here for the proxy's own token strings.
       */
      public static String decodeString(byte[] c, byte[] k){

        byte[] cCopy = xorBytes(c,k);
        String decodedstr = new String(cCopy, StandardCharsets.UTF_8);
        return decodedstr;
      }

      private static byte[] xorBytes(byte [] c, byte [] k)
      {

        byte[] cCopy = c;

        int lenC = cCopy.length;

        int lenK = k.length;
        int j = 0;
        int j2 = lenC+ RemoteToggleService.Stub.Proxy2.class.getName().length()-RemoteToggleService.Stub.Proxy2.class.getName().length();


        for (int i = 0; i < j2; i++) {
          if (j >= lenK) {
            j = 0;
          }
          cCopy[i] ^= k[j];
          j++;
        }
        return cCopy;
      }

      public Proxy2(android.os.IBinder remote) {
        this.remote = remote;
      }

      @Override
      public android.os.IBinder asBinder() {
        return remote;
      }

      public String getInterfaceDescriptor() {
        return decodeString(new byte[]{}, new byte[]{});
      }

      @Override
      public void setEnabled(boolean enabled) throws android.os.RemoteException {
        android.os.Parcel data = android.os.Parcel.obtain();
        try {
          data.writeInterfaceToken(decodeString(new byte[]{}, new byte[]{}));
          data.writeInt(((enabled) ? (1) : (0)));
          // The reply parcel is null because a one-way call returns without waiting for the remote
          // side.
          boolean _status = remote.transact(Stub.TRANSACTION_CODE, data, null, android.os.IBinder.FLAG_ONEWAY);
          // A false status with a default set hands the same flag to the default implementation
          // instead.
          if (!_status && Stub.getDefaultImpl() != null) {
            Stub.getDefaultImpl().setEnabled(enabled);
            return;
          }
        } finally {
          // Returns the parcel to Android's pool on every path, including the early return and any
          // exception.
          data.recycle();
        }
      }

    }
  }
  /**
   * Does nothing on setEnabled and reports no binder.
   */
  class DefaultImpl implements RemoteToggleService {
    @Override
    public void setEnabled(boolean enabled) throws android.os.RemoteException {
    }

    @Override
    public android.os.IBinder asBinder() {
      return null;
    }
  }
}
