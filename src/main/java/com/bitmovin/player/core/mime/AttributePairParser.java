/*
 * Turns one match object into a name/value pair and strips double quotes from both ends of the
 * value. HlsAttributeListParser maps every match of the shared attribute pattern through the
 * single instance.
 */
package com.bitmovin.player.core.mime;

import kotlin.Pair;
import kotlin.jvm.internal.Lambda;
import rl.c_2;

public final class AttributePairParser extends Lambda implements il.l_2 {
    public static final AttributePairParser instance = new AttributePairParser();

    public AttributePairParser() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        c_2 match = (c_2) obj;
        // Index 1 of the list from a() becomes the pair's first element unchanged, and index 2 is
        // the text that gets unquoted.
        Object name = match.a().get(1);
        String str = (String) match.a().get(2);
        char[] quoteChars = {'"'};
        // Strips quote characters from both ends of the value
        int endIndex = str.length() - 1;
        int startIndex = 0;
        boolean startFound = false;
        // Every leading quote and then every trailing quote is dropped, not just one on each side.
        // For "abc" with its quotes, startIndex ends at 1 and endIndex at 3, which gives abc. A
        // value made only of two quotes ends with startIndex 2 past endIndex 1 and gives an empty
        // string. An empty input never enters the loop and also gives an empty string.
        while (startIndex <= endIndex) {
            char charAt = str.charAt(!startFound ? startIndex : endIndex);
            int charIndex = 0;
            while (true) {
                if (charIndex >= quoteChars.length) {
                    charIndex = -1;
                    break;
                }
                if (charAt == quoteChars[charIndex]) {
                    break;
                }
                charIndex++;
            }
            boolean isQuote = charIndex >= 0;
            if (!startFound) {
                if (!isQuote) {
                    startFound = true;
                    continue;
                }
                startIndex++;
                continue;
            }
            if (!isQuote) {
                break;
            }
            endIndex--;
        }
        String value = str.subSequence(startIndex, endIndex + 1).toString();
        return new Pair<>(name, value);
    }
}
