package unnamed;

/** Stand-in: kotlinx.coroutines.flow.FlowCollector under the renamed name the code uses. */
public interface Collector<T> extends kotlinx.coroutines.flow.FlowCollector<T> {
}
