/*
 * Turns a touch sequence into one interaction callback when a swipe meets a configured direction
 * and distance. onEvent reloads direction and distance from params on every event and forwards the
 * MotionEvent to handleTouch. On down, handleTouch records the start point. On up or cancel it
 * measures the movement, converts it with SizeUtils.toDistance and notifies listener. startX and
 * startY carry over from the down call to the up call, so a down must come first for the delta to
 * mean anything.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.MotionEvent;

import java.util.Map;

/**
 * 滑动手势检测器，用于检测特定方向的滑动行为
 * 支持检测上下左右滑动以及任意方向的滑动
 */
public class SwipeDetector extends BaseView {

    /** 最小滑动距离阈值 */
    public int minDistance = 0;
    /** 滑动方向配置 */
    public String direction = "";
    /** 手势起始点X坐标 */
    public float startX;
    /** 手势起始点Y坐标 */
    public float startY;

    /**
     * 构造函数
     *
     * @param context 应用上下文
     */
    public SwipeDetector(Context context) {
        super(context);
    }

    /**
     * 事件处理方法 当有手势事件发生时，处理触摸事件
     *
     * @param obj 事件对象参数数组
     * @return 事件是否被处理
     */
    @Override
    public boolean onEvent(Object... obj) {
        if (obj != null && obj.length > 0) {
            // 从配置中获取滑动参数
            if (params != null) {
                // An empty or missing direction becomes "all", and 0 is passed as the fallback for
                // the distance setting.
                direction = TextUtils.isEmpty(params.get("direction")) ? "all" : params.get("direction");
                minDistance = SettingsReader.parseInt(params.get("distance"), 0);
            }
            // Only the first argument is used, and it must be a MotionEvent or the cast throws
            // ClassCastException.
            MotionEvent motionEvent = (MotionEvent) obj[0];
            return handleTouch(playerConfig, motionEvent);
        }
        return false;
    }

    /**
     * 处理触摸事件 识别不同类型的滑动手势
     *
     * @param config 播放器配置
     * @param event 触摸事件
     * @return 事件是否被处理
     */
    public final boolean handleTouch(PlayerConfig config, MotionEvent event) {
        // Other actions, such as ACTION_MOVE, match no case and still return true.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // 记录手势起始点
                startX = event.getX();
                startY = event.getY();
                break;

            case MotionEvent.ACTION_CANCEL:
            // Cancel is handled like up, so an interrupted gesture can still fire the callback.
            case MotionEvent.ACTION_UP:
                // 获取滑动结束位置
                float x = event.getX();
                float y = event.getY();

                // 如果没有设置最小距离，则任意滑动都触发
                if (minDistance == 0 && listener != null) {
                    listener.onInteraction(config, source, extraInfo.snapshot());
                    break;
                }

                // 计算X和Y方向的滑动距离
                int deltaX = SizeUtils.toDistance(hostContext, x - startX);
                int deltaY = SizeUtils.toDistance(hostContext, y - startY);

                // 根据配置的方向进行判断
                int distance;
                // Screen Y grows downward and X grows rightward, so "up" and "left" negate the
                // delta; a swipe against the configured direction gives a negative distance.
                switch (direction) {
                    case "up":
                        // 检测向上滑动
                        distance = -deltaY;
                        break;
                    case "down":
                        // 检测向下滑动
                        distance = deltaY;
                        break;
                    case "left":
                        // 检测向左滑动
                        distance = -deltaX;
                        break;
                    case "right":
                        // 检测向右滑动
                        distance = deltaX;
                        break;
                    case "all":
                    default:
                        // 检测任意方向滑动（未知方向同样处理），计算欧几里德距离
                        distance = (int) Math.abs(Math.sqrt(Math.pow(deltaX, 2) + Math.pow(deltaY, 2)));
                        break;
                }

                // 如果滑动距离小于阈值，不处理
                if (distance < minDistance) {
                    return false;
                }

                // 触发滑动回调
                if (listener != null) {
                    // The start point is reset only when the threshold is met and a listener
                    // exists.
                    startX = startY = 0;
                    listener.onInteraction(config, source, extraInfo.snapshot());
                }
                break;
        }
        return true;
    }
}
