/*
 * Static entry points for services, all implemented natively, plus a ServiceConnection whose
 * callbacks are also native. The class initializer loads native code first and only then computes
 * decodedKey with a native call, so that call depends on the load succeeding. The static natives
 * can only run after that initializer has finished.
 */
package unnamed;

import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.protect.loader.NativeLoader;

public final class ServiceConnector {
    private static final String decodedKey;

    static {
        NativeLoader.loadNative(90);
        decodedKey = llLllL11lllLlL11(
                new byte[]{}, 
                new byte[]{} 
        );
    }

    private ServiceConnector() {
    }
    public static native String llLllL11lllLlL11(byte[] keyBytes, byte[] encodedBytes);

    /**
     * Loads its own native code, with argument 149, when it is first initialized, separately from
     * the outer class.
     */
    public static class ServiceConnectionHandler implements ServiceConnection {
        static {
            NativeLoader.loadNative(149);
        }

        private ServiceConnectionHandler() {
        }

        /**
         * Ignores the ConnectionCallback argument and only delegates to the private no-argument
         * constructor.
         */
        public ServiceConnectionHandler(ConnectionCallback unused) {
            this();
        }

        @Override
        public native void onServiceConnected(ComponentName name, IBinder service);

        @Override
        public native void onServiceDisconnected(ComponentName name);
    }

    /**
     * These four overloads take either an Intent or a Service class, each with or without a
     * ServiceConnection.
     */
    public static native void llLllL11lllLlL11(Context context, Intent intent);

    public static native void llLllL11lllLlL11(Context context, Intent intent, ServiceConnection connection);

    public static native void llLllL11lllLlL11(Context context, Class<? extends Service> c);

    public static native void llLllL11lllLlL11(Context context, Class<? extends Service> c, ServiceConnection connection);

    private static native byte[] mmMmmMnmMmMnmMmm(byte[] encodedBytes, byte[] keyBytes);
}
