package unnamed;

/** Stand-in: kotlin.random.Random.Default under the renamed names the code uses (Settings2.INSTANCE of type Settings2.Random). */
public final class Settings2 {
    public static final Random INSTANCE = new Random();

    private Settings2() {
    }

    public static final class Random extends kotlin.random.Random {
        @Override
        public int nextBits(int bitCount) {
            return RandomSource.DEFAULT.nextBits(bitCount);
        }
    }
}
