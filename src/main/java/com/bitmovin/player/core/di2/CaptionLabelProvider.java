/*
 * Produces display labels for formats, reusing a format's L value or generating a numbered caption
 * label, and caches each result by the format's J value.
 */
package com.bitmovin.player.core.di2;

import com.bitmovin.media3.common.Format;

import java.util.Arrays;
import java.util.LinkedHashMap;

import kotlin.jvm.internal.Intrinsics;

public final class CaptionLabelProvider implements FormatLabelProvider {
    /**
     * Starts at 1 and rises only when a label is generated, so two unlabeled formats with
     * different J values get Captions (CC1) and Captions (CC2).
     */
    public int captionCounter = 1;
    public final LinkedHashMap labelCache = new LinkedHashMap();

    public CaptionLabelProvider() {
    }

    // Formats without a label get a numbered caption label, cached per format id.
    @Override // com.bitmovin.player.core.di2.FormatLabelProvider
    public final String labelFor(Format format) {
        String str;
        LinkedHashMap linkedHashMap = this.labelCache;
        String key = format.J;
        // A null J is keyed as the empty string, so all such formats share the first label cached
        // under it.
        if (key == null) {
            key = "";
        }
        Object obj = linkedHashMap.get(key);
        if (obj == null) {
            str = format.L;
            if (str == null) {
                String generatedLabel = String.format("Captions (CC%d)", Arrays.copyOf(new Object[]{Integer.valueOf(this.captionCounter)}, 1));
                this.captionCounter = this.captionCounter + 1;
                Intrinsics.checkNotNullExpressionValue(generatedLabel, "format(this, *args)");
                str = generatedLabel;
            }
            obj = str;
            linkedHashMap.put(key, obj);
        }
        return (String) obj;
    }
}
