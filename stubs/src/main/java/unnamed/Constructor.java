package unnamed;

/** Stand-in: kotlin.reflect.KFunction (a constructor) under the renamed name the code uses; no members are called. */
public interface Constructor<R> extends Member<R> {
}
