/*
 * Maps SourceType ordinals to switch case numbers for the label choice in AudioQualityMapperImpl;
 * Hls gets 1 and every other type keeps 0, which falls to the default branch.
 */
package com.bitmovin.player.core.audio;

import com.bitmovin.player.api.source.SourceType;

public final class SourceTypeSwitchMap {

    public static final class WhenMappings {

        public static final int[] $SwitchMap$com$bitmovin$player$api$source$SourceType;
        static {
            // Sized from values() when the class loads, so every ordinal is a valid index.
            int[] mappings = new int[SourceType.values().length];
            try {
                mappings[SourceType.Hls.ordinal()] = 1;
            } catch (NoSuchFieldError e) {
                // The constant is missing at runtime; it stays unmapped.
            }
            $SwitchMap$com$bitmovin$player$api$source$SourceType = mappings;
        }
    }
}
