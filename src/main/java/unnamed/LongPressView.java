/*
 * Detects a long press from raw touch events. A press posts a delayed message to a main-looper
 * handler, handleMessage sets the flag when that message arrives, and the release calls
 * touchCallback only if the flag was set. onEvent refreshes the delay from the options map before
 * each event, and each release or cancel clears pending messages and the flag.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.MotionEvent;

public class LongPressView extends BaseView implements LongPressHandler.LongPressListener {
    private static final int MSG_LONG_PRESS = 1102;

    /**
     * The delay is in milliseconds, as passed to sendEmptyMessageDelayed.
     */
    public int longPressDelay = 500;

    public boolean longPressFired;

    public Handler handler = new LongPressHandler(Looper.getMainLooper(),this);


    public LongPressView(Context context) {
        super(context);
    }

    public final boolean handleTouch(PlayerConfig config, MotionEvent e) {
        switch (e.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // 按下时启动延迟任务
                handler.sendEmptyMessageDelayed(MSG_LONG_PRESS, longPressDelay);
                return true;

            // With a 500 ms delay, releasing at 300 ms finds the flag false, so the pending
            // message is removed and false is returned. Releasing at 600 ms invokes the callback
            // and returns true.
            case MotionEvent.ACTION_UP:
                if (longPressFired && touchCallback != null) {
                    // 触发长按事件
                    touchCallback.onTrigger(this.config, data, helper.getValue());
                    longPressFired = false; // 重置状态
                    if (handler != null) {
                        handler.removeMessages(MSG_LONG_PRESS); // 清除所有长按消息
                    }
                    return true;
                } else {
                    // 未长按，移除所有长按消息
                    if (handler != null) {
                        handler.removeMessages(MSG_LONG_PRESS);
                    }
                    longPressFired = false; // 重置状态
                    return false;
                }

            case MotionEvent.ACTION_CANCEL:
                // 触摸取消，移除所有长按消息
                if (handler != null) {
                    handler.removeMessages(MSG_LONG_PRESS);
                }
                longPressFired = false; // 重置状态
                break;
        }

        // Moves and other actions fall through to true, so the gesture keeps being reported to
        // this view.
        return true;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == MSG_LONG_PRESS) {
            longPressFired = true;
            if (handler != null) {
                handler.removeMessages(MSG_LONG_PRESS); // 防止多次触发
            }
        }

    }

    @Override
    public boolean onEvent(Object... args) {
        if (args != null && args.length > 0) {
            // Throws ClassCastException if the first argument is not a MotionEvent.
            MotionEvent e = (MotionEvent) args[0];
            // The delay is re-read on every event, with 500 passed as the fallback.
            longPressDelay = SettingsReader.getNumberOption(options.get("delay"), 500);
            return handleTouch(config, e);
        }
        return false;
    }
}
