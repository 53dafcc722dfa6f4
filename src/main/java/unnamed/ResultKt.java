/*
 * Helpers over a Kotlin Result passed as a plain Object. The callback hooks fire only for
 * particular FailureException subtypes and return the same result for chaining. The other helpers
 * turn any failure into a readable message or a boolean check. Callback null-check messages and
 * fallback strings are built at call time by XOR-decoding byte arrays.
 */
package unnamed;

import java.nio.charset.StandardCharsets;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.Unit;

public final class ResultKt {
    public static String decodeXorString(byte[] bytes, byte[] key) {
        // xorBytes writes into the given array in place, so the caller's bytes are changed before
        // they are decoded as UTF-8.
        byte[] decoded = xorBytes(bytes, key);
        return new String(decoded, StandardCharsets.UTF_8);
    }

    @NonNull2
    public static final <T> Object onFailure(@NonNull2 Object object, @NonNull2 Function1<? super FailureException.Generic, Unit> function1) {
        String string = decodeXorString(new byte[0], new byte[0]);
        Checks.checkNotNull(function1, string);
        Throwable exception = KotlinResult.exceptionOrNull(object);
        // Runs the callback only for a failed result whose exception is a
        // FailureException.Generic; a success or any other failure passes through untouched.
        if (KotlinResult.isFailure(object) && exception instanceof FailureException.Generic) {
            ((Function1) function1).invoke(exception);
        }
        return object;
    }

    @NonNull2
    public static final <T> String errorMessage(@NonNull2 Object object) {
        String string;
        Throwable exception = KotlinResult.exceptionOrNull(object);
        // A FailureException gets its text from ErrorMessages2; other throwables use their own
        // message, and a success or a message-less throwable falls back to the decoded string.
        if (exception instanceof FailureException) {
            string = ErrorMessages2.describeError((FailureException)exception);
        } else {
            if (exception == null) {
                string = decodeXorString(new byte[0], new byte[0]);
            } else {
                String string2 = exception.getMessage();
                if (string2 == null) {
                    string = decodeXorString(new byte[0], new byte[0]);
                } else {
                    string = string2;
                }
            }
        }
        return string;
    }

    public static final <T> boolean isSuccess(@NonNull2 Object object) {
        boolean bl;
        Throwable exception = KotlinResult.exceptionOrNull(object);
        // A success has no exception and so yields true; only a FailureException is judged by
        // ErrorMessages2.isRetryable, and any other throwable also yields true.
        if (exception instanceof FailureException) {
            bl = ErrorMessages2.isRetryable((FailureException)exception);
        } else {
            bl = true;
        }
        return bl;
    }

    @NonNull2
    public static final <T> Object onCancelled(@NonNull2 Object object, @NonNull2 Function0<Unit> function0) {
        String string = decodeXorString(new byte[0], new byte[0]);
        Checks.checkNotNull(function0, string);
        // Same pattern as onFailure, but for FailureException.Cancelled and with a no-argument
        // callback.
        if (KotlinResult.isFailure(object) && KotlinResult.exceptionOrNull(object) instanceof FailureException.Cancelled) {
            function0.invoke();
        }
        return object;
    }

    @NonNull2
    public static final <T> Object onTimeout(@NonNull2 Object object, @NonNull2 Function0<Unit> function0) {
        String string = decodeXorString(new byte[0], new byte[0]);
        Checks.checkNotNull(function0, string);
        // Fires only when the failure is a FailureException.Timeout.
        if (KotlinResult.isFailure(object) && KotlinResult.exceptionOrNull(object) instanceof FailureException.Timeout) {
            function0.invoke();
        }
        return object;
    }

    // XORs data in place with the repeating key.
    private static byte[] xorBytes(byte[] data, byte[] key) {
        int dataLen = data.length;
        int keyLen = key.length;
        // The two class-name lengths cancel, so the loop covers exactly data.length bytes.
        int threshold = dataLen + ResultKt.class.getName().length() - ResultKt.class.getName().length();
        for (int i = 0, j = 0; i < threshold; i++, j++) {
            // Wraps the key index so a short key repeats; key must be non-empty whenever data is,
            // or key[0] is out of bounds.
            if (j >= keyLen) {
                j = 0;
            }
            // For example, data byte 0x41 with key byte 0x03 gives 0x42, and a second XOR with the
            // same key byte restores it.
            data[i] = (byte) (data[i] ^ key[j]);
        }
        return data;
    }
}
