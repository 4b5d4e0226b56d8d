package com.bitmovin.player.core.filter;

import com.bitmovin.player.api.media.MediaFilter;

/**
 * Which tracks a MediaFilter lets through, by the engine's support level of the track: Strict
 * only tracks the device handles (4), Loose also those that exceed its stated capabilities (3),
 * None every track. The switch of the callers reads its case from WhenMappings.
 */
public final class MediaFilterExtensionsKt {
    private MediaFilterExtensionsKt() {
    }

    /** Case label per MediaFilter ordinal: 1 Strict, 2 Loose, 3 None. */
    public static final class WhenMappings {
        public static final int[] $SwitchMap$com$bitmovin$player$api$media$MediaFilter;

        static {
            int[] mapping = new int[MediaFilter.values().length];
            mapping[MediaFilter.Strict.ordinal()] = 1;
            mapping[MediaFilter.Loose.ordinal()] = 2;
            mapping[MediaFilter.None.ordinal()] = 3;
            $SwitchMap$com$bitmovin$player$api$media$MediaFilter = mapping;
        }

        private WhenMappings() {
        }
    }
}
