package unnamed;

import com.zenvezo.entsearch.entity.ApiResponse;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.util.concurrent.CancellationException;

import kotlin.Result;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function1;
import retrofit2.Response;

/**
 * The safe-call logic of the repositories (ApiRequestHelper hands to it): runs a suspending Retrofit call
 * and turns its answer into a Result whose success value is the envelope's {@code result}, and whose
 * failure is a {@link FailureException} (or {@link FailureException.Cancelled}). Results are plain Result
 * values (see KotlinResult): returned as they are, or boxed when the call suspended and resumes its caller.
 */
public final class CoroutineSupport {
    public static final CoroutineSupport INSTANCE = new CoroutineSupport();

    private CoroutineSupport() {
    }

    /** An HTTP answer to a Result: not successful -> Unavailable (503) or Server, then as {@link #fromResponse}. */
    public <T> Object fromCall(Response<ApiResponse<T>> response) {
        if (!response.isSuccessful()) {
            int code = response.code();
            return failure(code == 503 ? new FailureException.Unavailable(code) : new FailureException.Server(code));
        }
        ApiResponse<T> body = response.body();
        if (body == null) {
            return failure(new FailureException.Generic(null));
        }
        return fromResponse(body);
    }

    /** An envelope to a Result: status 0 -> its result, else Generic with the server's message. */
    public <T> Object fromResponse(ApiResponse<T> response) {
        if (response.getStatus() != 0) {
            return failure(new FailureException.Generic(response.getMsg()));
        }
        return response.getResult();
    }

    /**
     * Runs {@code apiCall} (a suspending Retrofit call: Retrofit runs it on OkHttp's threads) and returns its
     * Result, or COROUTINE_SUSPENDED and later resumes {@code continuation} with the boxed Result.
     */
    public <T> Object execute(Function1<? super Continuation<? super Response<ApiResponse<T>>>, ?> apiCall,
            Continuation<?> continuation) {
        final Continuation<Object> caller = (Continuation<Object>) continuation;
        Continuation<Object> onAnswer = new Continuation<Object>() {
            @Override
            public CoroutineContext getContext() {
                return caller.getContext();
            }

            @Override
            public void resumeWith(Object answer) {
                Object result = answer instanceof Result.Failure
                        ? failure(classify(((Result.Failure) answer).exception))
                        : fromCall((Response<ApiResponse<T>>) answer);
                caller.resumeWith(KotlinResult.box(result));
            }
        };
        Object answer;
        try {
            answer = ((Function1) apiCall).invoke(onAnswer);
        } catch (Throwable t) {
            return failure(classify(t));
        }
        if (answer == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return answer;
        }
        return fromCall((Response<ApiResponse<T>>) answer);
    }

    private static Throwable classify(Throwable t) {
        if (t instanceof FailureException || t instanceof FailureException.Cancelled) {
            return t;
        }
        if (t instanceof CancellationException) {
            return new FailureException.Cancelled(t.getMessage());
        }
        if (t instanceof InterruptedIOException) {
            return new FailureException.Timeout(t);
        }
        if (t instanceof IOException) {
            return new FailureException.Network(t);
        }
        return new FailureException.Unknown(t);
    }

    private static Object failure(Throwable exception) {
        return kotlin.ResultKt.createFailure(exception);
    }
}
