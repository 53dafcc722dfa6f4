/*
 * Turns XOR-masked byte arrays back into UTF-8 strings for argument-check and error messages, and
 * passes API responses to coroutine-style calls. fetchApiResponse and awaitResponse check their
 * argument and hand it to CoroutineSupport. runWithContinuation is a two-state resumable routine.
 * On first entry it sets its state to 1 and calls CoroutineSupport.execute, passing back the
 * suspension marker if execution is pending. On resumption through
 * SuspendContinuation.invokeSuspend it re-enters itself and unboxes the delivered KotlinResult.
 */
package unnamed;

import com.zenvezo.entsearch.entity.ApiResponse;

import java.nio.charset.StandardCharsets;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.functions.Function1;
import retrofit2.Response;

public abstract class ApiRequestHelper {
    public static String decodeXorToString(byte[] data, byte[] key) {
        // The XOR runs in place, so the caller's data array holds the unmasked bytes afterwards.
        byte[] decoded = xorBytes(data, key);
        return new String(decoded, StandardCharsets.UTF_8);
    }

    private static byte[] xorBytes(byte[] data, byte[] key) {
        int dataLength = data.length;
        int keyLength = key.length;
        int index = 0;
        int keyIndex = 0;
        // The two name lengths cancel, so the loop runs exactly data.length times while the key
        // index wraps; e.g. 5 data bytes with a 2-byte key use key bytes 0,1,0,1,0.
        while (index < ApiRequestHelper.class.getName().length() + dataLength - ApiRequestHelper.class.getName().length()) {
            if (keyIndex >= keyLength) {
                keyIndex = 0;
            }
            data[index] ^= key[keyIndex];
            index++;
            keyIndex++;
        }
        return data;
    }

    @NonNull2
    public final <T> Object fetchApiResponse(@NonNull2 Response<ApiResponse<T>> continuation) {
        Checks.checkNotNullParameter(continuation,
            decodeXorToString(new byte[]{}, new byte[]{}));
        return CoroutineSupport.INSTANCE.fromCall(continuation);
    }

    @NonNull2
    public final <T> Object awaitResponse(@NonNull2 ApiResponse<T> response) {
        Checks.checkNotNullParameter(response,
            decodeXorToString(new byte[]{}, new byte[]{}));
        return CoroutineSupport.INSTANCE.fromResponse(response);
    }

    @Nullable2
    public final <T> Object runWithContinuation(@NonNull2 Function1<? super Continuation<? super Response<ApiResponse<T>>>, ? extends Object> function, @NonNull2 Continuation<? super KotlinResult<? extends T>> continuation) {
        final class SuspendContinuation<T> extends ContinuationImpl {
            Object result;
            int label;

            public SuspendContinuation(Continuation continuation1) {
                super(continuation1);
            }

            @Override // unnamed.ContinuationImpl
            @Nullable2
            public final Object invokeSuspend(@NonNull2 Object result) {
                this.result = result;
                // Setting the sign bit tells the next call to reuse this object instead of
                // wrapping it again.
                label |= 0x80000000;
                Object outcome = runWithContinuation(null, this);
                if (outcome == CoroutineSingletons.getCoroutineSuspended()) {
                    return outcome;
                }
                return KotlinResult.box(outcome);
            }
        }
        SuspendContinuation stateMachine;
        // A resuming SuspendContinuation carries the sign bit, and subtracting Integer.MIN_VALUE
        // clears it; e.g. 0x80000001 becomes 1. Without the bit, a fresh wrapper is made.
        if ((Object)continuation instanceof SuspendContinuation) {
            stateMachine = (SuspendContinuation)(Object)continuation;
            int label = stateMachine.label;
            if ((label & 0x80000000) != 0) {
                stateMachine.label = label - Integer.MIN_VALUE;
            } else {
                stateMachine = new SuspendContinuation(continuation);
            }
        } else {
            stateMachine = new SuspendContinuation(continuation);
        }
        Object result = stateMachine.result;
        Object suspended = CoroutineSingletons.getCoroutineSuspended();
        int label = stateMachine.label;
        Object value;
        if (label != 0) {
            // Only states 0 and 1 exist; any other value throws.
            if (label != 1) {
                throw new IllegalStateException(decodeXorToString(new byte[]{}, new byte[]{}));
            }
            ResultKt.throwOnFailure(result);
            value = ((KotlinResult)result).unbox();
        } else {
            ResultKt.throwOnFailure(result);
            CoroutineSupport coroutineSupport = CoroutineSupport.INSTANCE;
            // The state must be set before execute so that a later resumption lands in the state 1
            // branch.
            stateMachine.label = 1;
            value = coroutineSupport.execute(function, stateMachine);
            if (value == suspended) {
                return suspended;
            }
        }
        return value;
    }
}
