package hm;

import java.util.Set;

import kotlinx.serialization.internal.CachedNames;

/**
 * Stand-in: the obfuscated name hm.l_2 for kotlinx.serialization.internal.CachedNames
 * (a = getSerialNames); a sub-interface of the real one.
 */
public interface l_2 extends CachedNames {

    default Set<String> a() {
        return getSerialNames();
    }
}
