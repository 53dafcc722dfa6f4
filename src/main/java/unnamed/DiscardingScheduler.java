/*
 * Provides one shared scheduled executor with a single core thread, whose rejected tasks are
 * dropped without an exception. The holder class is initialized on first access, so getInstance
 * builds the shared instance then.
 */
package unnamed;

import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadPoolExecutor;

/**
 * Single-threaded scheduled executor that silently drops tasks it rejects.
 */
public final class DiscardingScheduler extends ScheduledThreadPoolExecutor {
    public static DiscardingScheduler getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public DiscardingScheduler() {
        super(1, new ThreadPoolExecutor.DiscardPolicy());
    }

    public static final class InstanceHolder {
        public static final DiscardingScheduler INSTANCE = new DiscardingScheduler();
    }
}
