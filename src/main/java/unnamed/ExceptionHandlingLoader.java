/*
 * Specializes TaskLoader for Unit results. Any exception is passed with the loader's context to
 * ErrorMessages.report, and returning true marks it as handled.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import kotlin.Unit;

public class ExceptionHandlingLoader extends TaskLoader<Unit> {

    public ExceptionHandlingLoader(@NotNull CoroutineContext2 context, boolean retainInstance) {
        super(context, retainInstance);
    }

    @Override
    public boolean handleException(@NotNull Throwable exception) {
        ErrorMessages.report(getContext(), exception);
        return true;
    }
}
