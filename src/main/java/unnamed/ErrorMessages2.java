package unnamed;

import java.nio.charset.StandardCharsets;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.Intrinsics;

/**
 * Messages and classification helpers for domain failure exceptions.
 */
public final class ErrorMessages2 {

    /**
     * Indicates whether the failure is retryable.
     *
     * @param failure domain failure
     * @return {@code true} if a retry is appropriate
     */
    public static boolean isRetryable(@NotNull FailureException failure) {
        Intrinsics.checkNotNullParameter(failure, decodeString(new byte[]{}, new byte[]{}));
        boolean retry;
        if (failure instanceof FailureException.Network
                || failure instanceof FailureException.Timeout
                || failure instanceof FailureException.Unknown
                || failure instanceof FailureException.Server
                || failure instanceof FailureException.Generic) {
            retry = true;
        } else {
            if (!(failure instanceof FailureException.Unavailable)) {
                throw new UnhandledFailureException();
            }
            retry = false;
        }
        return retry;
    }

    /**
     * Returns a short message for a failure.
     * <p>
     * For {@link FailureException.Generic}, the exception message is used when
     * available, otherwise a fallback is returned.
     *
     * @param failure domain failure
     * @return message for the failure
     */
    @NotNull
    public static String describeError(@NotNull FailureException failure) {
        Intrinsics.checkNotNullParameter(failure, decodeString(new byte[]{}, new byte[]{}));
        String msg;
        if (failure instanceof FailureException.Network) {
            msg = decodeString(new byte[]{}, new byte[]{});
        } else if (failure instanceof FailureException.Timeout) {
            msg = decodeString(new byte[]{}, new byte[]{});
        } else if (failure instanceof FailureException.Unavailable) {
            msg = decodeString(new byte[]{}, new byte[]{});
        } else if (failure instanceof FailureException.Server) {
            msg = decodeString(new byte[]{}, new byte[]{});
        } else if (failure instanceof FailureException.Unknown) {
            msg = decodeString(new byte[]{}, new byte[]{});
        } else if (failure instanceof FailureException.Generic) {
            msg = failure.getMessage();
            if (msg == null) {
                msg = decodeString(new byte[]{}, new byte[]{});
            }
        } else {
            throw new UnhandledFailureException();
        }
        return msg;
    }

    public static String decodeString(byte[] encData, byte[] keyData) {
        byte[] decrypted = xorBytes(encData, keyData);
        return new String(decrypted, StandardCharsets.UTF_8);
    }

    // XORs the data in place with the repeating key and returns it.
    private static byte[] xorBytes(byte[] a, byte[] b) {
        int aLen = a.length;
        int bLen = b.length;
        int i = 0; int j = 0;
        while (i < ErrorMessages2.class.getName().length() + aLen - ErrorMessages2.class.getName().length()) {
            if (j >= bLen) j = 0;
            a[i] ^= b[j];
            i++; j++;
        }
        return a;
    }
}
