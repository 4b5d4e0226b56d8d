/*
 * Static helpers for reading image playlist attribute text: splitting a width-by-height string on
 * "x", turning it into a Resolution, fetching a required map entry, and taking the trimmed text
 * after a colon. parseResolution builds on splitLayout, and getRequiredAttribute rethrows the
 * caller's exception unchecked through sneakyThrow.
 */
package com.bitmovin.player.core.thumbnail;

import basics.ValuePair;

import collections.CollectionSizes;
import collections.CollectionUtils;
import collections.EmptyCollection;

import com.bitmovin.player.core.mime.Resolution;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import text.Strings;

public final class ImagePlaylistAttributesKt {
    /**
     * Each part must parse as an integer, or parseInt throws NumberFormatException. Adjacent
     * numbers are paired, so "640x360" gives one pair and one Resolution(640, 360). A single
     * number gives no pairs and three numbers give two, so singleOrNull yields null in either
     * case.
     */
    public static final Resolution parseResolution(String str) {
        Iterable iterable = splitLayout(str);
        ArrayList dimensions = new ArrayList<>(CollectionSizes.sizeOrDefault(iterable, 10));
        for (String part : (Iterable<String>) iterable) {
            dimensions.add(Integer.valueOf(Integer.parseInt(part)));
        }
        // pairs of neighbouring values
        Iterator iterator = dimensions.iterator();
        Iterable pairs;
        if (!iterator.hasNext()) {
            pairs = EmptyCollection.INSTANCE;
        } else {
            ArrayList result = new ArrayList<>();
            Object first = iterator.next();
            while (iterator.hasNext()) {
                Object next = iterator.next();
                result.add(new ValuePair(first, next));
                first = next;
            }
            pairs = result;
        }
        ArrayList resolutions = new ArrayList<>(CollectionSizes.sizeOrDefault(pairs, 10));
        for (ValuePair pair : (Iterable<ValuePair>) pairs) {
            resolutions.add(new Resolution(((Number) pair.first).intValue(), ((Number) pair.second).intValue()));
        }
        return (Resolution) CollectionUtils.singleOrNull(resolutions);
    }

    /**
     * Returns the unquoted value for the key. When the key is absent, it throws the supplied
     * exception, and sneakyThrow lets that escape without a throws clause; any other throwable
     * from the lookup or unquoting is rethrown the same way.
     */
    public static final String getRequiredAttribute(Map<String, String> map, String key, Exception e) {
        try {
            String value = map.get(key);
            if (value == null) {
                throw e;
            }
            return Strings.unquote(value);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    public static final List<String> splitLayout(String str) {
        return Strings.split(str, new String[]{"x"}, 0, 6);
    }

    /**
     * Trims the text after the colon, so "#EXT-X-PLAYLIST-TYPE: VOD" yields "VOD".
     */
    public static final String getAttributeValue(String line) {
        String string = Strings.trim(Strings.substringAfter(line, ":")).toString();
        return string;
    }

    // rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
