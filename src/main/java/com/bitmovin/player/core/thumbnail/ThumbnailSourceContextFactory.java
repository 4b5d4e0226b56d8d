/*
 * Injection factory that assembles a ThumbnailSourceContext from four providers. It keeps the
 * providers rather than their values, so each get call asks every provider again and returns a new
 * context; whether the collaborators themselves are shared depends on how those providers are
 * bound.
 */
package com.bitmovin.player.core.thumbnail;

import com.bitmovin.player.base.internal.util.ScopeProvider;
import com.bitmovin.player.core.deficiency.DeficiencyService;
import com.bitmovin.player.core.mime.AttributeListParser;
import com.bitmovin.player.core.thumbnail3.ThumbnailLoader;

import javax.inject.Provider;

import app.ref.ObjectFactory;

public final class ThumbnailSourceContextFactory implements ObjectFactory {
    public final Provider<ScopeProvider> scopeProvider;
    public final Provider<ThumbnailLoader> loader;
    public final Provider<DeficiencyService> deficiencyService;
    public final Provider<AttributeListParser> hlsManifestParser;

    public ThumbnailSourceContextFactory(Provider<ScopeProvider> scopeProvider, Provider<ThumbnailLoader> loader, Provider<DeficiencyService> deficiencyService, Provider<AttributeListParser> hlsManifestParser) {
        this.scopeProvider = scopeProvider;
        this.loader = loader;
        this.deficiencyService = deficiencyService;
        this.hlsManifestParser = hlsManifestParser;
    }

    @Override
    public final Object get() {
        // Resolved in constructor-argument order, so a provider that fails stops the build before
        // any context exists.
        ScopeProvider scopeProvider = this.scopeProvider.get();
        ThumbnailLoader thumbnailLoader = this.loader.get();
        DeficiencyService deficiencyService = this.deficiencyService.get();
        AttributeListParser attributeListParser = this.hlsManifestParser.get();
        return new ThumbnailSourceContext(scopeProvider, thumbnailLoader, deficiencyService, attributeListParser);
    }
}
