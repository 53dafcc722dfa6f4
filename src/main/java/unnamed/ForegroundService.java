/*
 * An abstract Android Service whose lifecycle callbacks and notification builder are all native
 * methods. The static initializer loads the native code through SystemdBridge and then fills two
 * static strings using the native decoder.
 */
package unnamed;

import android.app.Notification;
import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.shell.loader.SystemdBridge;

public abstract class ForegroundService extends Service {

    private static final String lookupKeyOne;
    private static final String lookupKeyTwo;

    private Notification notification;

    public static native String llLllL11lllLlL11(byte[] data, byte[] key);

    private static native byte[] mmMmmMnmMmMnmMmm(byte[] data, byte[] key);

    static {
        // This must run first, because the following lines call a native method that has to be
        // bound already.
        SystemdBridge.loadNatives(106);
        lookupKeyOne = llLllL11lllLlL11(new byte[]{}, new byte[]{});
        lookupKeyTwo = llLllL11lllLlL11(new byte[]{}, new byte[]{});
    }

    @Override
    public native void onCreate();

    @Override
    public native int onStartCommand(Intent intent, int flags, int startId);

    @Override
    public native IBinder onBind(Intent intent);

    @Override
    public native void onDestroy();

    private native Notification llLllL11lllLlL11();
}
