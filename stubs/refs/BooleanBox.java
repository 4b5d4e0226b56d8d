package refs;

import java.io.Serializable;

/** Stand-in: the readable name refs.BooleanBox for kotlin.jvm.internal.Ref.BooleanRef (field value = element). */
public final class BooleanBox implements Serializable {
    public boolean value;

    @Override
    public String toString() {
        return String.valueOf(this.value);
    }
}
