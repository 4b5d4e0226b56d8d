package references;

/**
 * Stand-in: the readable name references.BoundMethodReference for
 * kotlin.jvm.internal.FunctionReferenceImpl (bound form, flags 0); extends the real class.
 */
public class BoundMethodReference extends kotlin.jvm.internal.FunctionReferenceImpl {
    public BoundMethodReference(int arity, Object receiver, Class owner, String name, String signature, int flags) {
        super(arity, receiver, owner, name, signature, flags);
    }
}
