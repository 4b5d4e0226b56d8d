package yk;

import java.util.Set;

/** Stand-in: the obfuscated name yk.t_2 for kotlin.collections.EmptySet; field J is the real EmptySet object. */
public final class t_2 {
    @SuppressWarnings("rawtypes")
    public static final Set J = kotlin.collections.SetsKt.emptySet();

    private t_2() {
    }
}
