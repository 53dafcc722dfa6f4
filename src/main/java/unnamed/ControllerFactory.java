package unnamed;

import android.content.Context;

public class ControllerFactory {

    /**
     * 创建默认控制器实例
     *
     * @return 默认控制器实例
     */
    public static Controller createDefault() {
        return new DefaultController();
    }

    /**
     * 创建带上下文的控制器实例
     *
     * @param context Android上下文对象
     * @return 带上下文的控制器实例
     */
    public static Controller createForContext(Context context) {
        return new ContextController(context);
    }
}
