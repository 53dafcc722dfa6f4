/*
 * Recycles Glide resources either at once or by posting them to a handler on the main looper. The
 * recycling flag, guarded by the method's lock, marks a recycle in progress, so a nested call made
 * from inside resource.recycle() on the same thread is posted instead of recursing.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import com.bumptech.glide.load.engine.Resource;

public class ResourceRecycler {
    public boolean recycling;
    public final Handler handler = new Handler(Looper.getMainLooper(), new MessageCallback());

    public synchronized void recycleOrPost(Resource<?> resource, boolean defer) {
        // Recycle on the main looper when deferred or when already inside a recycle call.
        if (recycling || defer) {
            handler.obtainMessage(MessageCallback.RECYCLE_MESSAGE_CODE, resource).sendToTarget();
            return;
        }
        recycling = true;
        resource.recycle();
        recycling = false;
    }

    public static final class MessageCallback implements Handler.Callback {
        public static final int RECYCLE_MESSAGE_CODE = 1;

        @Override
        public boolean handleMessage(Message message) {
            if (message.what == RECYCLE_MESSAGE_CODE) {
                ((Resource<?>) message.obj).recycle();
                return true;
            }
            // Returning false leaves other message codes to the handler's own handling.
            return false;
        }
    }
}
