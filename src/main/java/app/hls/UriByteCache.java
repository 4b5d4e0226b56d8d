/*
 * Maps Uri to byte arrays in insertion order and drops the oldest entry once more than four are
 * held.
 */
package app.hls;

import android.net.Uri;

import java.util.LinkedHashMap;
import java.util.Map;

public final class UriByteCache extends LinkedHashMap<Uri, byte[]> {
    public final int MAX_ENTRIES = 4;

    public UriByteCache(int initialCapacity) {
        // With accessOrder false, eviction is first-in first-out; reading an entry does not keep
        // it longer.
        super(initialCapacity, /*loadFactor=*/ 1f, /*accessOrder=*/ false);
    }

    @Override
    public boolean removeEldestEntry(Map.Entry<Uri, byte[]> eldest) {
      // Runs after each insertion. A fifth entry makes size 5 > 4, so the eldest is removed and
      // four remain; replacing an existing key keeps that key's position.
      return size() > MAX_ENTRIES;
    }
}
