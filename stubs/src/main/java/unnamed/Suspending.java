package unnamed;

/** Stand-in: a marker for suspend functions seen from Java (kotlin.coroutines.RestrictsSuspension kind) under the renamed name the code uses. */
public @interface Suspending {
}
