package androidx.room;

import java.util.ArrayList;
import java.util.List;

/** Stand-in: Room's QueryInterceptorProgram: collects the bind arguments of a query by index (1-based). */
public class QueryInterceptorProgram {
    public final List<Object> bindArgsCache = new ArrayList<>();

    public void bind(int index, Object value) {
        int slot = index - 1;
        while (bindArgsCache.size() <= slot) {
            bindArgsCache.add(null);
        }
        bindArgsCache.set(slot, value);
    }
}
