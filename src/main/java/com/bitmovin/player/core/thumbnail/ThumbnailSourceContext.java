/*
 * Bundles four collaborators for thumbnail source handling: a scope provider, a thumbnail loader,
 * a deficiency service and an attribute-list parser. The playlist parse function reads only the
 * parser, which it uses for #EXT-X-TILES attribute lists; all fields are fixed at construction.
 */
package com.bitmovin.player.core.thumbnail;

import com.bitmovin.player.base.internal.util.ScopeProvider;
import com.bitmovin.player.core.deficiency.DeficiencyService;
import com.bitmovin.player.core.mime.AttributeListParser;
import com.bitmovin.player.core.thumbnail3.ThumbnailLoader;

public final class ThumbnailSourceContext {
    public final ScopeProvider scopeProvider;
    public final ThumbnailLoader loader;
    public final DeficiencyService deficiencyService;
    public final AttributeListParser hlsManifestParser;

    public ThumbnailSourceContext(ScopeProvider scopeProvider, ThumbnailLoader loader, DeficiencyService deficiencyService, AttributeListParser hlsManifestParser) {
        this.scopeProvider = scopeProvider;
        this.loader = loader;
        this.deficiencyService = deficiencyService;
        this.hlsManifestParser = hlsManifestParser;
    }
}
