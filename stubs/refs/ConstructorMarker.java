package refs;

/** Stand-in: the readable name refs.ConstructorMarker for kotlin.jvm.internal.DefaultConstructorMarker; see jvminternal.DefaultConstructorMarker. */
public abstract class ConstructorMarker extends jvminternal.DefaultConstructorMarker {
    protected ConstructorMarker() {
    }
}
