package lambdas;

/** Stand-in: the readable name lambdas.LambdaBase for kotlin.jvm.internal.Lambda; the same class as jvminternal.Lambda. */
public abstract class LambdaBase<R> extends jvminternal.Lambda<R> {
    public LambdaBase(int arity) {
        super(arity);
    }
}
