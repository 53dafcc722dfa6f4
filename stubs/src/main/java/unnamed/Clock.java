package unnamed;

/** Stand-in: kotlinx.coroutines.scheduling.TaskContext (its task mode) under the renamed name the code uses. */
public interface Clock {
    int now();
}
