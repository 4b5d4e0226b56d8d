package reflect;

/** Stand-in: the readable name reflect.AdaptedReference for kotlin.jvm.internal.AdaptedFunctionReference; see references.BoundFunctionReference. */
public class AdaptedReference extends references.BoundFunctionReference {
    public AdaptedReference(int arity, Object receiver, Class owner, String name, String signature, int flags) {
        super(arity, receiver, owner, name, signature, flags);
    }
}
