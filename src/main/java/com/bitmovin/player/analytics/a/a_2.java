package com.bitmovin.player.analytics.a;

import com.bitmovin.analytics.api.CustomData;
import com.bitmovin.analytics.api.SourceMetadata;
import com.bitmovin.player.api.source.Source;

/**
 * The player's analytics: a links a source's metadata, b attaches the player (null detaches), c sends custom
 * data, d reads the collector's id.
 */
public interface a_2 extends h2.a_2 {
    void a(Source source, SourceMetadata sourceMetadata);

    void c(CustomData customData);

    String d();
}
