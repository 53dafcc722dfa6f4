/*
 * Runs one company search as a suspendable state machine. startSearch launches it; at label 0 it
 * calls the repository with the query and this object as continuation, and at label 1 it resumes
 * with that call's outcome. A successful non-empty list goes to the activity's result view. An
 * empty list, a failure result or any exception ends in the empty-state view, and the last two
 * also show a short toast. The activity and query fields are fixed at construction and carried
 * into each fresh instance made by create.
 */
package cn.jpush.android.service;

import android.widget.Toast;

import java.nio.charset.StandardCharsets;
import java.util.List;

import kotlin.jvm.functions.Function2;

import unnamed.CompanyRepository;
import kotlin.coroutines.Continuation;
import unnamed.ContinuationLambda;
import kotlinx.coroutines.CoroutineScope;
import unnamed.CoroutineIntrinsics;
import unnamed.ErrorReporter2;
import unnamed.ExceptionFormatter;
import org.jetbrains.annotations.NotNull;
import unnamed.Nullable2;
import kotlin.Unit;

final class DActivity$searchCompany$1 extends ContinuationLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final DActivity activity;
    /**
     * Resume point: 0 before the repository call and 1 once it has been started; invokeSuspend
     * rejects any other value.
     */
    public int label;
    public final String query;

    public DActivity$searchCompany$1(DActivity dActivity, String str, Continuation<? super DActivity$searchCompany$1> continuation) {
        super(2, (Continuation) continuation);
        this.activity = dActivity;
        this.query = str;
    }

    public static String decodeString(byte[] data, byte[] key) {
        return new String(xorWithKey(data, key), StandardCharsets.UTF_8);
    }

    // XORs data in place with a repeating key
    public static byte[] xorWithKey(byte[] data, byte[] key) {
        int keyIndex = 0;
        for (int i = 0; i < data.length; i++, keyIndex++) {
            if (keyIndex >= key.length) {
                keyIndex = 0;
            }
            data[i] ^= key[keyIndex];
        }
        return data;
    }

    @Override
    @NotNull
    public final Continuation<Unit> create(@Nullable2 Object obj, @NotNull Continuation<?> continuation) {
        // Builds a new instance with the same activity and query, so each run starts again at
        // label 0.
        return (Continuation<Unit>) (Continuation) new DActivity$searchCompany$1(this.activity, this.query, (Continuation) continuation);
    }

    @Override
    @Nullable2
    public final Object invoke(@NotNull CoroutineScope coroutineContextHolder, @Nullable2 Continuation<? super Unit> continuation) {
        // Creates a fresh instance and runs its body with Unit as the resume value.
        return ((DActivity$searchCompany$1) (Object) create(coroutineContextHolder, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    @Nullable2
    public final Object invokeSuspend(@NotNull Object obj) {
        Object coroutineSuspended = CoroutineIntrinsics.getCoroutineSuspended();
        int i = this.label;
        failed:
        {
            Object result;
            if (i == 0) {
                ExceptionFormatter.throwOnFailure(obj);
                try {
                    CompanyRepository repository = DActivity.getRepository(this.activity);
                    String str = this.query;
                    // Set before the call so that, if the call suspends, the next invokeSuspend
                    // takes the label-1 branch instead of searching again.
                    this.label = 1;
                    result = CompanyRepository.searchCompaniesDefault(repository, str, null, null, this, 6, null);
                    // Returning the suspended marker hands control back; the outcome arrives later
                    // as obj on the next invokeSuspend.
                    if (result == coroutineSuspended) {
                        return coroutineSuspended;
                    }
                } catch (Exception unused) {
                    break failed;
                }
            } else if (i != 1) {
                throw new IllegalStateException(decodeString(new byte[]{}, new byte[]{}));
            } else {
                try {
                    ExceptionFormatter.throwOnFailure(obj);
                    // On resume, obj holds the repository outcome as an ErrorReporter2 wrapper,
                    // which is unwrapped here before the shared handling below.
                    result = ((ErrorReporter2) obj).getValue();
                } catch (Exception unused) {
                    break failed;
                }
            }
            try {
                DActivity resultActivity = this.activity;
                // Success and failure are checked separately; a success with an empty list still
                // ends in the empty-state view.
                if (ErrorReporter2.isSuccess(result)) {
                    if (!((List) result).isEmpty()) {
                        DActivity.applySearchResults(resultActivity, (List) result);
                    } else {
                        DActivity.notifyEmptyResults(resultActivity);
                    }
                }
                DActivity errorActivity = this.activity;
                Throwable error = ErrorReporter2.exceptionOrNull(result);
                if (error != null) {
                    String message = error.getMessage();
                    // Shows the exception message, or a decoded fallback string when the message
                    // is null, for a short duration (0 is Toast.LENGTH_SHORT).
                    Toast.makeText(errorActivity, message == null ? decodeString(new byte[]{}, new byte[]{}) : message, 0).show();
                    DActivity.notifyEmptyResults(errorActivity);
                }
                return Unit.INSTANCE;
            } catch (Exception unused) {
            }
        }
        // Reached only through break failed, when the repository call, the unwrapping or the
        // result handling throws.
        Toast.makeText(this.activity, decodeString(new byte[]{}, new byte[]{}), 0).show();
        DActivity.notifyEmptyResults(this.activity);
        return Unit.INSTANCE;
    }
}
