/*
 * Fills a Json builder block. invoke gets the builder, fills one fresh module in three passes,
 * then hands the module over together with the remaining settings. The first pass pairs value and
 * config classes with their serializers. The second pass sets up Event, PlayerEvent and
 * SourceEvent as bases and registers each listed event under its own class and two bases. The
 * third pass adds more values, plus the ad, device and metadata interfaces with their
 * implementations. Two private helpers carry the shared steps: base makes an abstract type
 * resolvable through the subclasses registered under it, and register does the per-class and
 * per-base registration in one call. Nothing is kept between calls.
 */
package com.bitmovin.player.core.serialization;

import com.bitmovin.player.api.event.Event;
import com.bitmovin.player.api.event.PlayerEvent;
import com.bitmovin.player.api.event.SourceEvent;
import com.bitmovin.player.core.serializers.*;

import il.l_2;

import jl.c0_2;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlinx.serialization.PolymorphicSerializer;

/**
 * Json settings of the fourth registry entry (FourthSerializerLazy), the web UI's Json
 * (JsonConverter): the player's values and configs as contextual serializers, and every player and
 * source event under its own class (contextual) and polymorphically under Event and PlayerEvent or
 * SourceEvent, so the web UI can turn any of them into JSON (and back where the serializer reads).
 * The interfaces the serializers look up contextually (Event, AdBreak, Ad, Metadata.Entry, ...) are
 * polymorphic over the implementations registered under them. The other settings are those of the
 * three sibling configs.
 */
public final class FourthSerializerConfig extends Lambda implements l_2 {
  /**
   * The block holds no fields, so this one instance can serve every Json built from it.
   */
  public static final FourthSerializerConfig instance = new FourthSerializerConfig();

  public FourthSerializerConfig() {
    // Arity one: the block takes exactly one argument, the builder it configures.
    super(1);
  }

  /**
   * Runs once for each Json built from this block. Every call starts from a new module, so
   * repeated calls do not see each other's registrations.
   */
  @java.lang.Override
  @SuppressWarnings({"unchecked", "rawtypes"})
  public Object invoke(Object o) {
    // A receiver of another type fails here with a ClassCastException before anything is
    // registered.
    im.d_2 jsonBuilder = (im.d_2) o;
    // "$this$Json" is the name of a Json { } block's receiver, so a null builder is reported under
    // that name.
    Intrinsics.checkNotNullParameter(jsonBuilder, "$this$Json");
    // All registrations below go into this one module. Nothing reaches the builder until the
    // module is handed over near the end.
    km.e_2 module = new km.e_2();
    // Plain value and config types first: each class is paired with the single serializer object
    // that writes it. None of these goes through register, so none of them is listed under a base
    // here.
    module.b(c0_2.a(com.bitmovin.player.api.advertising.AdSource.class), AdSourceSerializer.INSTANCE);
    module.b(c0_2.a(com.bitmovin.player.api.media.AdaptationConfig.class), AdaptationConfigSerializer.INSTANCE);
    module.b(c0_2.a(com.bitmovin.player.api.advertising.vast.Advertiser.class), AdvertiserSerializer.INSTANCE);
    module.b(c0_2.a(com.bitmovin.player.api.event.data.AnalyticsLicenseData.class), AnalyticsLicenseDataSerializer.INSTANCE);
    module.b(c0_2.a(com.bitmovin.player.api.media.audio.quality.AudioQuality.class), AudioQualitySerializer.INSTANCE);
    module.b(c0_2.a(com.bitmovin.player.api.buffer.BufferMediaTypeConfig.class), BufferMediaTypeConfigSerializer.INSTANCE);
    module.b(c0_2.a(com.bitmovin.player.api.event.data.CastPayload.class), CastPayloadSerializer.INSTANCE);
    module.b(c0_2.a(com.bitmovin.player.api.drm.ClearKeyConfigEntry.class), ClearKeyConfigEntrySerializer.INSTANCE);
    module.b(c0_2.a(com.bitmovin.player.api.drm.DrmConfig.class), DrmConfigSerializer.INSTANCE);
    module.b(c0_2.a(com.bitmovin.player.api.drm.DrmData.class), DrmDataSerializer.INSTANCE);
    module.b(c0_2.a(com.bitmovin.player.api.LicensingConfig.class), LicensingConfigSerializer.INSTANCE);
    // This serializer is referenced through its lowercase instance field, unlike its neighbours.
    module.b(c0_2.a(com.bitmovin.player.api.live.LiveConfig.class), LiveConfigSerializer.instance);
    module.b(c0_2.a(com.bitmovin.player.api.live.LowLatencyConfig.class), LowLatencyConfigSerializer.INSTANCE);
    module.b(c0_2.a(com.bitmovin.player.api.live.LowLatencySynchronizationConfig.class), LowLatencySynchronizationConfigSerializer.INSTANCE);
    module.b(c0_2.a(com.bitmovin.player.api.media.MediaTrackRole.class), MediaTrackRoleSerializer.INSTANCE);
    module.b(c0_2.a(com.bitmovin.player.api.metadata.Metadata.class), MetadataSerializer.INSTANCE);
    module.b(c0_2.a(com.bitmovin.player.api.deficiency.OfflineWarningCode.class), OfflineWarningCodeSerializer.INSTANCE);
    module.b(c0_2.a(com.bitmovin.player.api.deficiency.PlayerErrorCode.class), PlayerErrorCodeSerializer.INSTANCE);
    module.b(c0_2.a(com.bitmovin.player.api.casting.RemoteControlConfig.class), RemoteControlConfigSerializer.INSTANCE);
    module.b(c0_2.a(com.bitmovin.player.api.event.data.SeekPosition.class), SeekPositionSerializer.INSTANCE);
    module.b(c0_2.a(com.bitmovin.player.api.deficiency.SourceErrorCode.class), SourceErrorCodeSerializer.INSTANCE);
    module.b(c0_2.a(com.bitmovin.player.api.deficiency.SourceWarningCode.class), SourceWarningCodeSerializer.INSTANCE);
    module.b(c0_2.a(com.bitmovin.player.api.ui.StyleConfig.class), StyleConfigSerializer.INSTANCE);
    module.b(c0_2.a(com.bitmovin.player.api.media.subtitle.SubtitleTrack.class), SubtitleTrackSerializer.INSTANCE);
    module.b(c0_2.a(com.bitmovin.player.api.live.SynchronizationConfigEntry.class), SynchronizationConfigEntrySerializer.INSTANCE);
    module.b(c0_2.a(com.bitmovin.player.api.media.thumbnail.Thumbnail.class), ThumbnailSerializer.INSTANCE);
    module.b(c0_2.a(com.bitmovin.player.api.media.thumbnail.ThumbnailTrack.class), ThumbnailTrackSerializer.INSTANCE);
    module.b(c0_2.a(com.bitmovin.player.api.TweaksConfig.class), TweaksConfigSerializer.INSTANCE);
    module.b(c0_2.a(com.bitmovin.player.api.advertising.vast.UniversalAdId.class), UniversalAdIdSerializer.INSTANCE);
    module.b(c0_2.a(com.bitmovin.player.api.media.video.quality.VideoQuality.class), VideoQualitySerializer.INSTANCE);
    module.b(c0_2.a(com.bitmovin.player.api.vr.orientation.ViewingDirection.class), ViewingDirectionSerializer.INSTANCE);
    module.b(c0_2.a(com.bitmovin.player.api.vr.VrConfig.class), VrConfigSerializer.INSTANCE);
    module.b(c0_2.a(com.bitmovin.player.api.vr.VrViewingWindowConfig.class), VrViewingWindowConfigSerializer.INSTANCE);
    // PlayerConfig and PlaybackConfig are registered next to the values their own serializers are
    // made of (TweaksConfig, LicensingConfig, VrConfig and the others above).
    module.b(c0_2.a(com.bitmovin.player.api.PlayerConfig.class), PlayerConfigSerializer.INSTANCE);
    module.b(c0_2.a(com.bitmovin.player.api.PlaybackConfig.class), PlaybackConfigSerializer.INSTANCE);
    module.b(c0_2.a(com.bitmovin.player.api.media.audio.AudioTrack.class), AudioTrackSerializer.INSTANCE);
    module.b(c0_2.a(com.bitmovin.player.api.advertising.vast.Creative.class), CreativeSerializer.INSTANCE);
    module.b(c0_2.a(com.bitmovin.player.api.advertising.vast.AdSurvey.class), AdSurveySerializer.INSTANCE);
    // Uri is the Android platform type, not a player type, so this pair covers any field of that
    // type in the serializers above.
    module.b(c0_2.a(android.net.Uri.class), UriSerializer.INSTANCE);
    // SourceConfig precedes the Source entries that follow, whose id-and-config form its
    // serializer writes.
    module.b(c0_2.a(com.bitmovin.player.api.source.SourceConfig.class), SourceConfigSerializer.INSTANCE);
    // Every Source the player hands out is its AttachableSource (id and config), also where a
    // serializer writes a Source polymorphically (PlaylistTransition's "from").
    module.b(c0_2.a(com.bitmovin.player.api.source.Source.class), DefaultSourceSerializer.INSTANCE);
    // AttachableSource gets no entry of its own class. It is known only under Source, and
    // DefaultSourceSerializer is reused there, wrapped by em.DelegatingSerializer.of the same way
    // register wraps events.
    SerializerRegistry.registerPolymorphic(module, c0_2.a(com.bitmovin.player.core.playback.AttachableSource.class),
        em.DelegatingSerializer.of(DefaultSourceSerializer.INSTANCE), c0_2.a(com.bitmovin.player.api.source.Source.class));
    // Vector3 is the last value entry before the event section begins.
    module.b(c0_2.a(com.bitmovin.player.api.vr.orientation.Vector3.class), Vector3Serializer.INSTANCE);
    // Each of the three event types is looked up once and reused as a base in every register call
    // below.
    pl.c_2 event = c0_2.a(Event.class);
    pl.c_2 playerEvent = c0_2.a(PlayerEvent.class);
    pl.c_2 sourceEvent = c0_2.a(SourceEvent.class);
    // The web UI looks events up by the abstract type (serializer(module, typeOf<Event>())).
    base(module, event);
    // The two family bases sit next to Event, so a value typed as PlayerEvent or SourceEvent
    // resolves the same way a value typed as Event does.
    base(module, playerEvent);
    base(module, sourceEvent);
    // Every event goes under Event plus exactly one family: PlayerEvent here, SourceEvent for
    // source events. If an event named the wrong family, a lookup through Event would still find
    // it, but a lookup through its real family would not.
    register(module, c0_2.a(PlayerEvent.AdBreakFinished.class), AdBreakFinishedSerializer.INSTANCE, event, playerEvent);
    register(module, c0_2.a(PlayerEvent.AdBreakStarted.class), AdBreakStartedSerializer.INSTANCE, event, playerEvent);
    register(module, c0_2.a(PlayerEvent.AdClicked.class), AdClickedSerializer.INSTANCE, event, playerEvent);
    register(module, c0_2.a(PlayerEvent.AdFinished.class), AdFinishedSerializer.INSTANCE, event, playerEvent);
    register(module, c0_2.a(PlayerEvent.AdLinearityChanged.class), AdLinearityChangedSerializer.INSTANCE, event, playerEvent);
    register(module, c0_2.a(PlayerEvent.AdManifestLoad.class), AdManifestLoadSerializer.INSTANCE, event, playerEvent);
    register(module, c0_2.a(PlayerEvent.AdManifestLoaded.class), AdManifestLoadedSerializer.INSTANCE, event, playerEvent);
    register(module, c0_2.a(PlayerEvent.AdScheduled.class), AdScheduledSerializer.INSTANCE, event, playerEvent);
    register(module, c0_2.a(PlayerEvent.AdSkipped.class), AdSkippedSerializer.INSTANCE, event, playerEvent);
    register(module, c0_2.a(PlayerEvent.AdStarted.class), AdStartedSerializer.INSTANCE, event, playerEvent);
    // The first source event listed. Audio, subtitle and video quality events alternate between
    // the two families, so check each event class before copying the base arguments of its
    // neighbour.
    register(module, c0_2.a(SourceEvent.AudioAdded.class), AudioAddedEventSerializer.INSTANCE, event, sourceEvent);
    register(module, c0_2.a(SourceEvent.AudioChanged.class), AudioChangedSerializer.INSTANCE, event, sourceEvent);
    register(module, c0_2.a(SourceEvent.AudioDownloadQualityChanged.class), AudioDownloadQualityChangedSerializer.INSTANCE, event, sourceEvent);
    // A player event inside the run of audio source events: it takes playerEvent, not sourceEvent.
    register(module, c0_2.a(PlayerEvent.AudioPlaybackQualityChanged.class), AudioPlaybackQualityChangedSerializer.INSTANCE, event, playerEvent);
    register(module, c0_2.a(SourceEvent.AudioQualitiesChanged.class), AudioQualitiesChangedSerializer.INSTANCE, event, sourceEvent);
    register(module, c0_2.a(SourceEvent.AudioQualityAdded.class), AudioQualityAddedSerializer.INSTANCE, event, sourceEvent);
    register(module, c0_2.a(SourceEvent.AudioQualityChanged.class), AudioQualityChangedSerializer.INSTANCE, event, sourceEvent);
    register(module, c0_2.a(SourceEvent.AudioQualityRemoved.class), AudioQualityRemovedEventSerializer.INSTANCE, event, sourceEvent);
    register(module, c0_2.a(SourceEvent.AudioRemoved.class), AudioRemovedSerializer.INSTANCE, event, sourceEvent);
    register(module, c0_2.a(SourceEvent.AudioTrackAdded.class), AudioTrackAddedSerializer.INSTANCE, event, sourceEvent);
    register(module, c0_2.a(SourceEvent.AudioTrackChanged.class), AudioTrackChangedSerializer.INSTANCE, event, sourceEvent);
    register(module, c0_2.a(SourceEvent.AudioTracksChanged.class), AudioTracksChangedSerializer.INSTANCE, event, sourceEvent);
    register(module, c0_2.a(PlayerEvent.CastAvailable.class), CastAvailableSerializer.INSTANCE, event, playerEvent);
    register(module, c0_2.a(PlayerEvent.CastPaused.class), CastPausedEventSerializer.INSTANCE, event, playerEvent);
    register(module, c0_2.a(PlayerEvent.CastPlaybackFinished.class), CastPlaybackFinishedSerializer.INSTANCE, event, playerEvent);
    register(module, c0_2.a(PlayerEvent.CastPlaying.class), CastPlayingEventSerializer.INSTANCE, event, playerEvent);
    register(module, c0_2.a(PlayerEvent.CastStart.class), CastStartSerializer.INSTANCE, event, playerEvent);
    register(module, c0_2.a(PlayerEvent.CastStarted.class), CastStartedSerializer.INSTANCE, event, playerEvent);
    register(module, c0_2.a(PlayerEvent.CastTimeUpdated.class), CastTimeUpdatedSerializer.INSTANCE, event, playerEvent);
    register(module, c0_2.a(PlayerEvent.CastWaitingForDevice.class), CastWaitingForDeviceSerializer.INSTANCE, event, playerEvent);
    register(module, c0_2.a(SourceEvent.DownloadFinished.class), DownloadFinishedSerializer.INSTANCE, event, sourceEvent);
    register(module, c0_2.a(SourceEvent.DrmDataParsed.class), DrmDataParsedSerializer.INSTANCE, event, sourceEvent);
    register(module, c0_2.a(PlayerEvent.DroppedVideoFrames.class), DroppedVideoFramesSerializer.INSTANCE, event, playerEvent);
    register(module, c0_2.a(SourceEvent.DurationChanged.class), DurationChangedSerializer.INSTANCE, event, sourceEvent);
    register(module, c0_2.a(PlayerEvent.DvrWindowExceeded.class), DvrWindowExceededSerializer.INSTANCE, event, playerEvent);
    register(module, c0_2.a(PlayerEvent.FullscreenDisabled.class), FullscreenDisabledSerializer.INSTANCE, event, playerEvent);
    register(module, c0_2.a(PlayerEvent.FullscreenEnabled.class), FullscreenEnabledSerializer.INSTANCE, event, playerEvent);
    register(module, c0_2.a(PlayerEvent.FullscreenEnter.class), FullscreenEnterSerializer.INSTANCE, event, playerEvent);
    register(module, c0_2.a(PlayerEvent.FullscreenExit.class), FullscreenExitEventSerializer.INSTANCE, event, playerEvent);
    register(module, c0_2.a(PlayerEvent.Impression.class), ImpressionSerializer.INSTANCE, event, playerEvent);
    register(module, c0_2.a(PlayerEvent.Inactive.class), InactiveSerializer.INSTANCE, event, playerEvent);
    register(module, c0_2.a(PlayerEvent.LicenseValidated.class), LicenseValidatedSerializer.INSTANCE, event, playerEvent);
    // Loaded, Load and Unloaded are the events the loading-state service emits. Unloaded,
    // registered further down, is the one built without a source.
    register(module, c0_2.a(SourceEvent.Loaded.class), LoadedSerializer.INSTANCE, event, sourceEvent);
    register(module, c0_2.a(SourceEvent.MetadataParsed.class), MetadataParsedSerializer.INSTANCE, event, sourceEvent);
    register(module, c0_2.a(PlayerEvent.Paused.class), PausedEventSerializer.INSTANCE, event, playerEvent);
    register(module, c0_2.a(PlayerEvent.PictureInPictureAvailabilityChanged.class), PictureInPictureAvailabilityChangedSerializer.INSTANCE, event, playerEvent);
    register(module, c0_2.a(PlayerEvent.PictureInPictureEnter.class), PictureInPictureEnterSerializer.INSTANCE, event, playerEvent);
    register(module, c0_2.a(PlayerEvent.PictureInPictureExit.class), PictureInPictureExitEventSerializer.INSTANCE, event, playerEvent);
    register(module, c0_2.a(PlayerEvent.Play.class), PlaySerializer.INSTANCE, event, playerEvent);
    register(module, c0_2.a(PlayerEvent.PlaybackFinished.class), PlaybackFinishedSerializer.INSTANCE, event, playerEvent);
    register(module, c0_2.a(PlayerEvent.Active.class), PlayerActiveEventSerializer.INSTANCE, event, playerEvent);
    register(module, c0_2.a(PlayerEvent.Error.class), PlayerErrorEventSerializer.INSTANCE, event, playerEvent);
    register(module, c0_2.a(PlayerEvent.AdQuartile.class), PlayerEventAdQuartileSerializer.INSTANCE, event, playerEvent);
    register(module, c0_2.a(PlayerEvent.Destroy.class), PlayerEventDestroySerializer.INSTANCE, event, playerEvent);
    register(module, c0_2.a(PlayerEvent.Metadata.class), PlayerEventMetadataSerializer.INSTANCE, event, playerEvent);
    register(module, c0_2.a(PlayerEvent.TimeShifted.class), PlayerEventTimeShiftedSerializer.INSTANCE, event, playerEvent);
    register(module, c0_2.a(PlayerEvent.Warning.class), PlayerEventWarningSerializer.INSTANCE, event, playerEvent);
    register(module, c0_2.a(PlayerEvent.Playing.class), PlayingSerializer.INSTANCE, event, playerEvent);
    // The event the playlist transition service emits with its from and to sources. Its from side
    // is the reason Source entries are registered above.
    register(module, c0_2.a(PlayerEvent.PlaylistTransition.class), PlaylistTransitionSerializer.INSTANCE, event, playerEvent);
    register(module, c0_2.a(PlayerEvent.Ready.class), ReadySerializer.INSTANCE, event, playerEvent);
    register(module, c0_2.a(PlayerEvent.RenderFirstFrame.class), RenderFirstFrameSerializer.INSTANCE, event, playerEvent);
    register(module, c0_2.a(PlayerEvent.ScalingModeChanged.class), ScalingModeChangedSerializer.INSTANCE, event, playerEvent);
    register(module, c0_2.a(PlayerEvent.Seek.class), SeekEventSerializer.INSTANCE, event, playerEvent);
    register(module, c0_2.a(PlayerEvent.Seeked.class), SeekedSerializer.INSTANCE, event, playerEvent);
    register(module, c0_2.a(PlayerEvent.SourceAdded.class), SourceAddedEventSerializer.INSTANCE, event, playerEvent);
    register(module, c0_2.a(SourceEvent.Error.class), SourceErrorEventSerializer.INSTANCE, event, sourceEvent);
    register(module, c0_2.a(SourceEvent.AudioTrackRemoved.class), SourceEventAudioTrackRemovedSerializer.INSTANCE, event, sourceEvent);
    // Paired with Loaded and Unloaded; all three go under Event and SourceEvent.
    register(module, c0_2.a(SourceEvent.Load.class), SourceEventLoadSerializer.INSTANCE, event, sourceEvent);
    register(module, c0_2.a(SourceEvent.Unloaded.class), SourceEventUnloadedSerializer.INSTANCE, event, sourceEvent);
    register(module, c0_2.a(SourceEvent.Warning.class), SourceEventWarningSerializer.INSTANCE, event, sourceEvent);
    register(module, c0_2.a(PlayerEvent.SourceRemoved.class), SourceRemovedSerializer.INSTANCE, event, playerEvent);
    register(module, c0_2.a(PlayerEvent.StallEnded.class), StallEndedSerializer.INSTANCE, event, playerEvent);
    register(module, c0_2.a(PlayerEvent.StallStarted.class), StallStartedSerializer.INSTANCE, event, playerEvent);
    register(module, c0_2.a(SourceEvent.SubtitleAdded.class), SubtitleAddedSerializer.INSTANCE, event, sourceEvent);
    register(module, c0_2.a(SourceEvent.SubtitleChanged.class), SubtitleChangedSerializer.INSTANCE, event, sourceEvent);
    register(module, c0_2.a(SourceEvent.SubtitleTrackChanged.class), SubtitleTrackChangedSerializer.INSTANCE, event, sourceEvent);
    register(module, c0_2.a(SourceEvent.SubtitleTrackRemoved.class), SubtitleTrackRemovedSerializer.INSTANCE, event, sourceEvent);
    register(module, c0_2.a(SourceEvent.SubtitleTracksChanged.class), SubtitleTracksChangedEventSerializer.INSTANCE, event, sourceEvent);
    register(module, c0_2.a(PlayerEvent.TimeChanged.class), TimeChangedSerializer.INSTANCE, event, playerEvent);
    register(module, c0_2.a(PlayerEvent.TimeShift.class), TimeShiftEventSerializer.INSTANCE, event, playerEvent);
    register(module, c0_2.a(PlayerEvent.Unmuted.class), UnmutedSerializer.INSTANCE, event, playerEvent);
    register(module, c0_2.a(PlayerEvent.VideoPlaybackQualityChanged.class), VideoPlaybackQualityChangedSerializer.INSTANCE, event, playerEvent);
    register(module, c0_2.a(SourceEvent.VideoQualitiesChanged.class), VideoQualitiesChangedSerializer.INSTANCE, event, sourceEvent);
    register(module, c0_2.a(SourceEvent.VideoQualityAdded.class), VideoQualityAddedSerializer.INSTANCE, event, sourceEvent);
    register(module, c0_2.a(SourceEvent.VideoQualityChanged.class), VideoQualityChangedSerializer.INSTANCE, event, sourceEvent);
    register(module, c0_2.a(SourceEvent.VideoQualityRemoved.class), VideoQualityRemovedEventSerializer.INSTANCE, event, sourceEvent);
    register(module, c0_2.a(PlayerEvent.VideoSizeChanged.class), VideoSizeChangedSerializer.INSTANCE, event, playerEvent);
    register(module, c0_2.a(PlayerEvent.VrStereoChanged.class), VrStereoChangedSerializer.INSTANCE, event, playerEvent);
    register(module, c0_2.a(PlayerEvent.VrViewingDirectionChanged.class), VrViewingDirectionChangedSerializer.INSTANCE, event, playerEvent);
    // These closing entries do not follow the alphabetical order used above, so look an event up
    // by its class, not by its position, before adding it again.
    register(module, c0_2.a(PlayerEvent.AdError.class), AdErrorSerializer.INSTANCE, event, playerEvent);
    register(module, c0_2.a(PlayerEvent.CastStopped.class), CastStoppedSerializer.INSTANCE, event, playerEvent);
    register(module, c0_2.a(PlayerEvent.CueEnter.class), CueEnterSerializer.INSTANCE, event, playerEvent);
    register(module, c0_2.a(PlayerEvent.CueExit.class), CueExitSerializer.INSTANCE, event, playerEvent);
    register(module, c0_2.a(PlayerEvent.Muted.class), MutedSerializer.INSTANCE, event, playerEvent);
    register(module, c0_2.a(PlayerEvent.VrViewingDirectionChange.class), VrViewingDirectionChangeSerializer.INSTANCE, event, playerEvent);
    register(module, c0_2.a(SourceEvent.SubtitleRemoved.class), SubtitleRemovedSerializer.INSTANCE, event, sourceEvent);
    register(module, c0_2.a(SourceEvent.SubtitleTrackAdded.class), SubtitleTrackAddedSerializer.INSTANCE, event, sourceEvent);
    // Last event entry; every event above is now registered under its own class and two bases.
    register(module, c0_2.a(SourceEvent.VideoDownloadQualityChanged.class), VideoDownloadQualityChangedSerializer.INSTANCE, event, sourceEvent);
    // Values the serializers above look up contextually, and the interfaces they are seen as.
    module.b(c0_2.a(com.bitmovin.player.api.advertising.AdItem.class), AdItemSerializer.INSTANCE);
    // Ad tags and items are among the values the ad config and ad event serializers reach into.
    module.b(c0_2.a(com.bitmovin.player.api.advertising.AdTag.class), AdTagSerializer.INSTANCE);
    module.b(c0_2.a(com.bitmovin.player.api.advertising.AdvertisingConfig.class), AdvertisingConfigSerializer.INSTANCE);
    module.b(c0_2.a(com.bitmovin.player.api.advertising.vast.AdSystem.class), AdSystemSerializer.INSTANCE);
    module.b(c0_2.a(com.bitmovin.player.api.buffer.BufferConfig.class), BufferConfigSerializer.INSTANCE);
    // OfflineErrorCode and PlayerWarningCode complete the set of code types; the other error and
    // warning codes are registered in the first pass.
    module.b(c0_2.a(com.bitmovin.player.api.deficiency.OfflineErrorCode.class), OfflineErrorCodeSerializer.INSTANCE);
    module.b(c0_2.a(com.bitmovin.player.api.deficiency.PlayerWarningCode.class), PlayerWarningCodeSerializer.INSTANCE);
    // Bitmap is the Android platform type, covered here like Uri.
    module.b(c0_2.a(android.graphics.Bitmap.class), BitmapSerializer.INSTANCE);
    // VttProperties brings its own generated $serializer instead of a handwritten serializer
    // object.
    module.b(c0_2.a(com.bitmovin.player.media.subtitle.vtt.VttProperties.class),
        com.bitmovin.player.media.subtitle.vtt.VttProperties.$serializer.INSTANCE);
    // Second group of bases: interfaces reached from inside events and values rather than as
    // top-level events.
    pl.c_2 adConfig = c0_2.a(com.bitmovin.player.api.advertising.AdConfig.class);
    pl.c_2 adBreak = c0_2.a(com.bitmovin.player.api.advertising.AdBreak.class);
    pl.c_2 ad = c0_2.a(com.bitmovin.player.api.advertising.Ad.class);
    pl.c_2 deviceDescription = c0_2.a(com.bitmovin.player.api.DeviceDescription.class);
    pl.c_2 metadataEntry = c0_2.a(com.bitmovin.player.api.metadata.Metadata.Entry.class);
    pl.c_2 id3Frame = c0_2.a(com.bitmovin.player.api.metadata.id3.Id3Frame.class);
    // Each of these bases resolves only through what is registered under it below. A base with no
    // subclass listed cannot write any value.
    base(module, adConfig);
    base(module, adBreak);
    base(module, ad);
    base(module, deviceDescription);
    base(module, metadataEntry);
    base(module, id3Frame);
    // DefaultAdConfig is listed only under AdConfig.
    register(module, c0_2.a(com.bitmovin.player.core.ads.DefaultAdConfig.class), DefaultAdConfigSerializer.INSTANCE, adConfig);
    // DefaultAdBreak goes under both AdBreak and AdConfig, so it is found whether a field is typed
    // as a break or as a config.
    register(module, c0_2.a(com.bitmovin.player.core.ads.DefaultAdBreak.class), DefaultAdBreakSerializer.INSTANCE, adBreak, adConfig);
    // Linear and overlay ads share the Ad base; the concrete class picks the serializer at write
    // time.
    register(module, c0_2.a(com.bitmovin.player.core.ads.DefaultLinearAd.class), DefaultLinearAdSerializer.INSTANCE, ad);
    register(module, c0_2.a(com.bitmovin.player.core.ads.DefaultOverlayAd.class), DefaultOverlayAdSerializer.INSTANCE, ad);
    // Either kind of DeviceDescription (DeviceName or ModelName) resolves through the same base.
    register(module, c0_2.a(com.bitmovin.player.api.DeviceDescription.DeviceName.class), DeviceNameSerializer.INSTANCE, deviceDescription);
    register(module, c0_2.a(com.bitmovin.player.api.DeviceDescription.ModelName.class), ModelNameSerializer.INSTANCE, deviceDescription);
    // EventMessage, DateRangeMetadata and ScteMessage are metadata entries only, so each passes a
    // single base.
    register(module, c0_2.a(com.bitmovin.player.api.metadata.emsg.EventMessage.class), EventMessageSerializer.INSTANCE, metadataEntry);
    register(module, c0_2.a(com.bitmovin.player.api.metadata.daterange.DateRangeMetadata.class), DateRangeMetadataSerializer.INSTANCE, metadataEntry);
    register(module, c0_2.a(com.bitmovin.player.api.metadata.scte.ScteMessage.class), ScteMessageSerializer.INSTANCE, metadataEntry);
    // Each ID3 frame passes two bases, Metadata.Entry and Id3Frame, so a frame is found through
    // either type.
    register(module, c0_2.a(com.bitmovin.player.api.metadata.id3.ApicFrame.class), ApicFrameSerializer.INSTANCE, metadataEntry, id3Frame);
    register(module, c0_2.a(com.bitmovin.player.api.metadata.id3.BinaryFrame.class), BinaryFrameSerializer.INSTANCE, metadataEntry, id3Frame);
    register(module, c0_2.a(com.bitmovin.player.api.metadata.id3.ChapterFrame.class), ChapterFrameSerializer.INSTANCE, metadataEntry, id3Frame);
    register(module, c0_2.a(com.bitmovin.player.api.metadata.id3.ChapterTocFrame.class), ChapterTocFrameSerializer.INSTANCE, metadataEntry, id3Frame);
    register(module, c0_2.a(com.bitmovin.player.api.metadata.id3.CommentFrame.class), CommentFrameSerializer.INSTANCE, metadataEntry, id3Frame);
    register(module, c0_2.a(com.bitmovin.player.api.metadata.id3.GeobFrame.class), GeobFrameSerializer.INSTANCE, metadataEntry, id3Frame);
    register(module, c0_2.a(com.bitmovin.player.api.metadata.id3.PrivFrame.class), PrivFrameSerializer.INSTANCE, metadataEntry, id3Frame);
    register(module, c0_2.a(com.bitmovin.player.api.metadata.id3.TextInformationFrame.class), TextInformationFrameSerializer.INSTANCE, metadataEntry, id3Frame);
    // Last registration; any new subclass of the bases above must be added before the next line.
    register(module, c0_2.a(com.bitmovin.player.api.metadata.id3.UrlLinkFrame.class), UrlLinkFrameSerializer.INSTANCE, metadataEntry, id3Frame);
    // Comes after every registration, so what is handed to the builder is taken from the fully
    // filled module.
    jsonBuilder.m = module.a();
    jsonBuilder.a = true;
    jsonBuilder.j = "jvmType";
    jsonBuilder.c = true;
    // The block changes the builder in place and returns nothing but Unit.
    return Unit.INSTANCE;
  }

  /** One event or value: contextual under its class, polymorphic under the given base classes. */
  /**
   * An interface or abstract class the serializers look up contextually (e.g. an event's AdBreak):
   * contextual as polymorphic over the subclasses registered under it.
   */
  @SuppressWarnings({"unchecked", "rawtypes"})
  private static void base(km.e_2 module, pl.c_2 baseClass) {
    // PolymorphicSerializer writes and reads the concrete subclass registered under baseClass. It
    // throws for a subclass that has no registration, so every base needs its implementations
    // listed through register.
    module.b(baseClass, new PolymorphicSerializer(baseClass));
  }

  /**
   * Takes any number of bases. ApicFrame, for example, passes two (metadataEntry and id3Frame),
   * and a call with none would only make the entry for its own class.
   */
  @SuppressWarnings({"unchecked", "rawtypes"})
  private static void register(km.e_2 module, pl.c_2 eventClass, kotlinx.serialization.KSerializer serializer,
      pl.c_2... baseClasses) {
    // Same call as the first pass makes, so the class can also be looked up on its own.
    module.b(eventClass, serializer);
    // The same serializer object, wrapped by em.DelegatingSerializer.of, is listed once for each
    // class in baseClasses.
    SerializerRegistry.registerPolymorphic(module, eventClass, em.DelegatingSerializer.of(serializer), baseClasses);
  }
}
