/*
 * Contract for turning an attribute list string into a name-to-value map.
 */
package com.bitmovin.player.core.mime;

import java.util.Map;

public interface AttributeListParser {
    Map<String, String> parseAttributes(String attributesString);
}
