package unnamed;

import kotlin.jvm.internal.Lambda;

/** Stand-in: kotlin.jvm.internal.Lambda under the renamed name the code uses. */
public abstract class FunctionLambdaBase<R> extends Lambda<R> {
    public FunctionLambdaBase(int arity) {
        super(arity);
    }
}
