package refs;

import java.io.Serializable;

/** Stand-in: the readable name refs.DoubleBox for kotlin.jvm.internal.Ref.DoubleRef (field value = element). */
public final class DoubleBox implements Serializable {
    public double value;

    @Override
    public String toString() {
        return String.valueOf(this.value);
    }
}
