/*
 * Lists track roles, each holding a fixed string that toString returns in place of the constant
 * name, for example forced_subtitle for ForcedSubtitle and enhanced-audio-intelligibility for the
 * last role.
 */
package com.bitmovin.player.core.di2;

public enum TrackRole {
    Main("main"),
    Alternate("alternate"),
    Supplementary("supplementary"),
    Commentary("commentary"),
    Dub("dub"),
    Emergency("emergency"),
    Caption("caption"),
    Subtitle("subtitle"),
    Sign("sign"),
    Description("description"),
    ForcedSubtitle("forced_subtitle"),
    EnhancedAudioIntelligibility("enhanced-audio-intelligibility");
    
    public final String label;

    TrackRole(String str) {
        this.label = str;
    }

    @Override // java.lang.Enum
    public final String toString() {
        return this.label;
    }
}
