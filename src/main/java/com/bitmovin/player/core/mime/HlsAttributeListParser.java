/*
 * Parses a list such as BANDWIDTH=1280000,CODECS="avc1,mp4a" into an ordered read-only map, here
 * {BANDWIDTH=1280000, CODECS=avc1,mp4a}. Matches of the shared pattern from AttributePatternHolder
 * are collected starting at index 0. AttributePairParser turns each match into an unquoted pair,
 * and the pairs are stored in insertion order.
 */
package com.bitmovin.player.core.mime;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;
import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.sequences.Sequence;

import ql.p_2$a;

public final class HlsAttributeListParser implements AttributeListParser {
    @Override // com.bitmovin.player.core.mime.AttributeListParser
    public final Map<String, String> parseAttributes(String attributesString) {
        rl.g_2 pattern = (rl.g_2) AttributePatternHolder.attributePattern.getValue();
        Objects.requireNonNull(pattern);
        if (attributesString.length() < 0) {
            throw new IndexOutOfBoundsException(new StringBuilder("Start index out of bounds: ").append(0)
                    .append(", input length: ").append(attributesString.length()).toString());
        }
        // Sequence of all matches, mapped to name/value pairs
        rl.e_2 firstMatch = new rl.e_2(pattern, attributesString, 0);
        rl.f_2 nextMatch = rl.f_2.J;
        Sequence pairs = ql.o_2.O(new ql.f_2<>(firstMatch, nextMatch), AttributePairParser.instance);
        Map linkedHashMap = new LinkedHashMap<>();
        ql.p_2 pairSequence = (ql.p_2) pairs;
        p_2$a pairIterator = new p_2$a(pairSequence);
        while (pairIterator.hasNext()) {
            Pair pair = (Pair) pairIterator.next();
            // A repeated name overwrites the earlier value but keeps its first position, because
            // LinkedHashMap.put does not reorder an existing key.
            linkedHashMap.put(pair.getFirst(), pair.getSecond());
        }
        return MapsKt.optimizeReadOnlyMap(linkedHashMap);
    }
}
