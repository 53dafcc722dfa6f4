package unnamed;

/** Stand-in: a task the executor holder runs (a Runnable) under the renamed name the code uses. */
public abstract class ExecutorTask implements Runnable {
}
