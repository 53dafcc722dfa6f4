package unnamed;

/** Stand-in: kotlinx.coroutines.internal.ArrayQueue (a FIFO of queued tasks) under the renamed name the code uses. */
public class TaskQueue<E> extends java.util.ArrayDeque<E> {
}
