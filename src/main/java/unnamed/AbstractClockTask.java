/*
 * Base for runnable tasks holding a start time and a clock; currentTime reads the clock, and the
 * no-argument constructor uses start time 0 with Clocks.DEFAULT.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public abstract class AbstractClockTask implements Runnable {
    @Exposed
    public long startTime;

    @Exposed
    @NotNull
    public Clock clock;

    public AbstractClockTask() {
        this(0L, Clocks.DEFAULT);
    }

    public AbstractClockTask(long startTime, @NotNull Clock clock) {
        this.startTime = startTime;
        this.clock = clock;
    }

    public final int currentTime() {
        return this.clock.now();
    }
}
