package unnamed;

/** Stand-in: kotlin.jvm.internal.Lambda under another renamed name; it extends the one stand-in for it. */
public abstract class ArityLambda<R> extends FunctionLambdaBase<R> {
    public ArityLambda(int arity) {
        super(arity);
    }
}
