package runtime;

/** Stand-in: the readable name runtime.DefaultConstructorMarker for kotlin.jvm.internal.DefaultConstructorMarker; see jvminternal.DefaultConstructorMarker. */
public abstract class DefaultConstructorMarker extends jvminternal.DefaultConstructorMarker {
    protected DefaultConstructorMarker() {
    }
}
