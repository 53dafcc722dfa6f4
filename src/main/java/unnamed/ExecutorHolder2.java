/*
 * Lazily creates one shared holder whose constructor builds the main, IO and scheduled executors
 * through ExecutorFactory and stores them in static fields. Because those fields are static, every
 * construction replaces the executors for all callers. post hands tasks to the main executor only.
 */
package unnamed;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadPoolExecutor;

public class ExecutorHolder2 {

    public static volatile ExecutorHolder2 instance;

    public static volatile ThreadPoolExecutor mainExecutor;
    public static volatile ThreadPoolExecutor ioExecutor;
    public static volatile ScheduledExecutorService scheduledExecutor;

    public static final ConcurrentHashMap<String, ExecutorTask> pendingByKey = new ConcurrentHashMap<>();
    public static final ConcurrentHashMap<String, ExecutorTask> activeByKey = new ConcurrentHashMap<>();

    public ExecutorHolder2() {
        mainExecutor = ExecutorFactory.createMainExecutor();
        ioExecutor = ExecutorFactory.createIoExecutor();
        scheduledExecutor = ExecutorFactory.createScheduledExecutor();
    }

    /**
     * Double-checked locking: the volatile field lets the unlocked first check see a fully built
     * holder, and the second check inside the lock stops two racing threads from both constructing
     * it and replacing the executors twice.
     */
    public static ExecutorHolder2 getInstance() {
        if (instance == null) {
            synchronized (ExecutorHolder2.class) {
                if (instance == null) {
                    instance = new ExecutorHolder2();
                }
            }
        }
        return instance;
    }

    /**
     * 投递任务到线程池执行
     *
     * @param r task
     */
    public void post(ExecutorTask r) {
        if (r == null) {
            throw new IllegalArgumentException("param is not be null");
        }
        // If no holder has been constructed yet, the main executor is still null and the task is
        // not run.
        if (mainExecutor != null) mainExecutor.execute(r);
    }

}
