package unnamed;

import java.io.Closeable;

/** Stand-in: kotlin.io.CloseableKt.closeFinally (what Kotlin's Closeable.use compiles to) under a renamed name. */
public final class ChannelCloser {
    private ChannelCloser() {
    }

    public static void closeFinally(Closeable closeable, Throwable cause) {
        kotlin.io.CloseableKt.closeFinally(closeable, cause);
    }
}
