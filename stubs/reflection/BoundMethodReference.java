package reflection;

/** Stand-in: the readable name reflection.BoundMethodReference for kotlin.jvm.internal.FunctionReferenceImpl; see references.BoundMethodReference. */
public class BoundMethodReference extends references.BoundMethodReference {
    public BoundMethodReference(int arity, Object receiver, Class owner, String name, String signature, int flags) {
        super(arity, receiver, owner, name, signature, flags);
    }
}
