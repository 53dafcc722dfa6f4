package unnamed;

/** Stand-in: kotlin.reflect.KCallable under the renamed name the code uses; no members are called. */
public interface Member<R> {
}
