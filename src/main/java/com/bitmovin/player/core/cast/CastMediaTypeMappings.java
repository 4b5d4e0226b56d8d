/*
 * Builds a fixed table sized to the number of GoogleCastMediaType constants, where positions 0, 1,
 * 2 and 3 hold 1, 2, 3 and 4, so a lookup by position gives a 1-based case number; any further
 * positions keep 0.
 */
package com.bitmovin.player.core.cast;

import com.bitmovin.player.api.casting.GoogleCastMediaType;

public final class CastMediaTypeMappings {
    public static final class WhenMappings {
        public static final int[] $SwitchMap$com$bitmovin$player$api$casting$GoogleCastMediaType;

        static {
            int[] is = new int[GoogleCastMediaType.values().length];
            try {
                is[0] = 1;
            } catch (NoSuchFieldError e) {}
            try {
                is[1] = 2;
            } catch (NoSuchFieldError e) {}
            try {
                is[2] = 3;
            } catch (NoSuchFieldError e) {}
            try {
                is[3] = 4;
            } catch (NoSuchFieldError e) {}
            $SwitchMap$com$bitmovin$player$api$casting$GoogleCastMediaType = is;
        }
    }
}
