/** Stand-in: the media engine's DASH AdaptationSet (a id, b track type, c representations). */
package com.bitmovin.media3.exoplayer.dash.manifest;

import java.util.Collections;
import java.util.List;

public final class AdaptationSet {
    public final long a;
    public final int b;
    public final List<Representation> c;
    public final int type;
    public final List<Representation> representations;

    public AdaptationSet(long id, int type, List<Representation> representations) {
        this.a = id;
        this.b = type;
        this.c = this.representations = Collections.unmodifiableList(representations);
        this.type = type;
    }
}
