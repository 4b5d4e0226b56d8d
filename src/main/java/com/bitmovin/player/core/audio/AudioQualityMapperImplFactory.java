/*
 * Provider that builds an AudioQualityMapperImpl from five injected providers. get resolves each
 * provider again on every call and passes the results to the constructor, so each call yields a
 * new mapper whose source config is looked up at that moment. create is a static shortcut that
 * returns a new factory from the same five providers.
 */
package com.bitmovin.player.core.audio;

import com.bitmovin.player.core.audioquality.AudioQualityTranslator;
import com.bitmovin.player.core.deficiency.DeficiencyService2;
import com.bitmovin.player.core.playback.SourceRepository;

import javax.inject.Provider;

public final class AudioQualityMapperImplFactory implements nk.b_2 {
    public final Provider<AudioQualityTranslator> audioQualityTranslator;

    public final Provider<TrackGroupIdMap> audioTrackIdStorage;

    public final Provider<DeficiencyService2> deficiencyService;

    public final Provider<SourceRepository> sourceProvider;

    /**
     * Supplies the name the mapper uses to look up its source config in the repository.
     */
    public final Provider<String> sourceIdProvider;

    public AudioQualityMapperImplFactory(Provider<String> sourceIdProvider, Provider<SourceRepository> sourceProvider, Provider<AudioQualityTranslator> audioQualityTranslator, Provider<DeficiencyService2> deficiencyService, Provider<TrackGroupIdMap> audioTrackIdStorage) {
        this.sourceIdProvider = sourceIdProvider;
        this.sourceProvider = sourceProvider;
        this.audioQualityTranslator = audioQualityTranslator;
        this.deficiencyService = deficiencyService;
        this.audioTrackIdStorage = audioTrackIdStorage;
    }

    @Override
    public final Object get() {
        // Arguments go in constructor order: source name, repository, translator, deficiency
        // service, id map. The constructor's repository lookup runs here, so the named source must
        // already exist when get is called.
        AudioQualityMapperImpl audioQualityMapperImpl = new AudioQualityMapperImpl(this.sourceIdProvider.get(), this.sourceProvider.get(), this.audioQualityTranslator.get(), this.deficiencyService.get(), this.audioTrackIdStorage.get());
        return audioQualityMapperImpl;
    }

    /**
     * Takes the providers in the same order as the constructor and only forwards them.
     */
    public static AudioQualityMapperImplFactory create(Provider<String> sourceIdProvider, Provider<SourceRepository> sourceProvider, Provider<AudioQualityTranslator> audioQualityTranslatorProvider, Provider<DeficiencyService2> deficiencyServiceProvider, Provider<TrackGroupIdMap> audioTrackIdStorageProvider) {
        AudioQualityMapperImplFactory audioQualityMapperImplFactory = new AudioQualityMapperImplFactory(sourceIdProvider, sourceProvider, audioQualityTranslatorProvider, deficiencyServiceProvider, audioTrackIdStorageProvider);
        return audioQualityMapperImplFactory;
    }
}
