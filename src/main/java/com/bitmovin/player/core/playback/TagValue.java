/*
 * Holds one string value, fixed at construction, with two concrete variants: StringTagValue keeps
 * the string it is given, while DefaultTagValue takes a mask that can drop it.
 */
package com.bitmovin.player.core.playback;

public abstract class TagValue {
    public final String value;

    public static final class DefaultTagValue extends TagValue {
        // Bit 0 of the mask leaves the value unset (null).
        public DefaultTagValue(String str, int i) {
            super((i & 1) != 0 ? null : str);
        }
    }

    public static final class StringTagValue extends TagValue {
        public StringTagValue(String str) {
            super(str);
        }
    }

    public TagValue(String str) {
        this.value = str;
    }
}
