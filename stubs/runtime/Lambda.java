package runtime;

/** Stand-in: the readable name runtime.Lambda for kotlin.jvm.internal.Lambda; the same class as jvminternal.Lambda. */
public abstract class Lambda<R> extends jvminternal.Lambda<R> {
    public Lambda(int arity) {
        super(arity);
    }
}
