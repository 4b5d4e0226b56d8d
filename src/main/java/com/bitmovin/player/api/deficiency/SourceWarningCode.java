/*
 * Lists a source's warning codes, 2100 to 2107 in declaration order, each read through value or
 * getValue; this enum is not an ErrorCode.
 */
package com.bitmovin.player.api.deficiency;

/** Warning codes of a source. */
public enum SourceWarningCode {
    General(2100),
    UnsupportedCodecOrFormat(2101),
    ThumbnailLoadingFailed(2102),
    ThumbnailParsingFailed(2103),
    MediaFiltered(2104),
    IncorrectApiUsage(2105),
    FeatureContextuallyUnsupported(2106),
    MetadataParsingFailed(2107);

    public final int value;

    SourceWarningCode(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
