package jvminternal;

/** Stand-in: the readable name jvminternal.Lambda for kotlin.jvm.internal.Lambda; extends the real class. */
public abstract class Lambda<R> extends kotlin.jvm.internal.Lambda<R> {
    public Lambda(int arity) {
        super(arity);
    }
}
