/*
 * Wraps a caller-supplied Executor and returns it from the ExecutorSource getExecutor override.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class ExecutorHolder extends ExecutorSource {

    @NeverNull
    public final Executor executor;

    public ExecutorHolder(@NeverNull final Executor executor) {
        this.executor = executor;
        // Runs after the field is set, so getExecutor already returns the executor at this point.
        initExecutor();
    }

    @NeverNull
    @Override
    public Executor getExecutor() {
        return executor;
    }
}
