package unnamed;

import kotlin.random.Random;

/** Stand-in: Kotlin's default random source (kotlin.random.Random.Default) under the renamed name the code uses. */
public final class RandomSource {
    public static final Random DEFAULT = Random.Default;

    private RandomSource() {
    }
}
