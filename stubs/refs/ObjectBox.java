package refs;

import java.io.Serializable;

/** Stand-in: the readable name refs.ObjectBox for kotlin.jvm.internal.Ref.ObjectRef (field value = element). */
public final class ObjectBox<T> implements Serializable {
    public T value;

    @Override
    public String toString() {
        return String.valueOf(this.value);
    }
}
