/** Stand-in: the media engine's DASH Representation (K format, O essential properties, baseUrls). */
package com.bitmovin.media3.exoplayer.dash.manifest;

import com.bitmovin.media3.common.Format;

import java.util.Collections;
import java.util.List;

public class Representation {
    public final long revisionId;
    /** format. */
    public final Format K;
    public final List<String> baseUrls;
    /** essentialProperties. */
    public final List<Descriptor> O;
    public final List<Descriptor> supplementalProperties;
    public final String initializationUrl;

    public Representation(long revisionId, Format format, List<String> baseUrls, List<Descriptor> essentialProperties,
                          List<Descriptor> supplementalProperties, String initializationUrl) {
        this.revisionId = revisionId;
        this.K = format;
        this.baseUrls = Collections.unmodifiableList(baseUrls);
        this.O = Collections.unmodifiableList(essentialProperties);
        this.supplementalProperties = Collections.unmodifiableList(supplementalProperties);
        this.initializationUrl = initializationUrl;
    }
}
