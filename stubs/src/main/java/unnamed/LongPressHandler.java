package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/** Stand-in: a Handler that hands its messages to a listener. */
public class LongPressHandler extends Handler {
    private final LongPressListener listener;

    public LongPressHandler(Looper looper, LongPressListener listener) {
        super(looper);
        this.listener = listener;
    }

    @Override
    public void handleMessage(Message msg) {
        listener.handleMessage(msg);
    }

    public interface LongPressListener {
        void handleMessage(Message msg);
    }
}
