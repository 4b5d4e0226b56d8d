package references;

/**
 * Stand-in: the readable name references.BoundFunctionReference for
 * kotlin.jvm.internal.AdaptedFunctionReference (bound form); extends the real class.
 */
public class BoundFunctionReference extends kotlin.jvm.internal.AdaptedFunctionReference {
    public BoundFunctionReference(int arity, Object receiver, Class owner, String name, String signature, int flags) {
        super(arity, receiver, owner, name, signature, flags);
    }
}
