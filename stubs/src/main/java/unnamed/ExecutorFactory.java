package unnamed;

import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/** Stand-in: the executor factory of an SDK's thread helper under the renamed name the code uses: plain JDK pools. */
public final class ExecutorFactory {
    private ExecutorFactory() {
    }

    public static ThreadPoolExecutor createMainExecutor() {
        return new ThreadPoolExecutor(1, 1, 0L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue<>());
    }

    public static ThreadPoolExecutor createIoExecutor() {
        int n = Runtime.getRuntime().availableProcessors();
        return new ThreadPoolExecutor(n, n * 2, 30L, TimeUnit.SECONDS, new LinkedBlockingQueue<>());
    }

    public static ScheduledExecutorService createScheduledExecutor() {
        return Executors.newSingleThreadScheduledExecutor();
    }
}
