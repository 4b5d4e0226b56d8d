/*
 * Static helpers for the JavaScript bridge. It holds two fixed lists of Kotlin class references
 * for player and source event types, a Lazy built from ConverterLoader, and two string escapers.
 * quoteString wraps text in single quotes for use as a JavaScript string literal. encodeForUrl
 * percent-encodes text and also escapes dots. The lists and the Lazy are built once, when the
 * class is initialized, and nothing shown here changes them afterwards.
 */
package com.bitmovin.player.ui.web.bridge;

import ads.e1_2;

import android.net.Uri;

import com.bitmovin.player.api.event.Event;
import com.bitmovin.player.api.event.PlayerEvent;
import com.bitmovin.player.api.event.SourceEvent;

import java.util.List;

import jl.c0_2;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * Has only static members, so callers never create an instance and no state is kept per call.
 */
public final class JsUtils {
    /**
     * This list holds only PlayerEvent classes, so its element type can be narrower than in
     * eventTypes. All seven entries concern fullscreen and picture-in-picture.
     */
    public static final List<pl.c_2<? extends PlayerEvent>> playerEventTypes = a.b_2.o(new pl.c_2[]{
            c0_2.a(PlayerEvent.FullscreenEnabled.class),
            c0_2.a(PlayerEvent.FullscreenDisabled.class),
            c0_2.a(PlayerEvent.PictureInPictureAvailabilityChanged.class),
            c0_2.a(PlayerEvent.FullscreenEnter.class),
            c0_2.a(PlayerEvent.FullscreenExit.class),
            c0_2.a(PlayerEvent.PictureInPictureEnter.class),
            c0_2.a(PlayerEvent.PictureInPictureExit.class)
    });
    /**
     * Holds 58 entries that mix PlayerEvent and SourceEvent classes, so the element type is
     * widened to Event. PlayerEvent.Error and SourceEvent.Error are both listed. None of the
     * fullscreen or picture-in-picture classes in playerEventTypes appear here, so the two lists
     * share no entry.
     */
    public static final List<pl.c_2<? extends Event>> eventTypes = a.b_2.o(new pl.c_2[]{
            c0_2.a(PlayerEvent.Play.class),
            c0_2.a(PlayerEvent.Paused.class),
            c0_2.a(PlayerEvent.StallStarted.class),
            c0_2.a(PlayerEvent.StallEnded.class),
            c0_2.a(PlayerEvent.PlaybackFinished.class),
            c0_2.a(PlayerEvent.Seek.class),
            c0_2.a(PlayerEvent.Seeked.class),
            c0_2.a(PlayerEvent.TimeChanged.class),
            c0_2.a(PlayerEvent.CastStart.class),
            c0_2.a(PlayerEvent.CastTimeUpdated.class),
            c0_2.a(PlayerEvent.CastAvailable.class),
            c0_2.a(PlayerEvent.CastPaused.class),
            c0_2.a(PlayerEvent.CastPlaying.class),
            c0_2.a(PlayerEvent.CastPlaybackFinished.class),
            c0_2.a(PlayerEvent.Error.class),
            c0_2.a(SourceEvent.Error.class),
            c0_2.a(PlayerEvent.CueEnter.class),
            c0_2.a(PlayerEvent.CueExit.class),
            c0_2.a(SourceEvent.Load.class),
            c0_2.a(SourceEvent.Loaded.class),
            c0_2.a(SourceEvent.Unloaded.class),
            c0_2.a(PlayerEvent.TimeShifted.class),
            c0_2.a(PlayerEvent.TimeShift.class),
            c0_2.a(PlayerEvent.DvrWindowExceeded.class),
            c0_2.a(PlayerEvent.Muted.class),
            c0_2.a(PlayerEvent.Unmuted.class),
            c0_2.a(SourceEvent.SubtitleAdded.class),
            c0_2.a(SourceEvent.SubtitleTrackAdded.class),
            c0_2.a(SourceEvent.SubtitleTrackChanged.class),
            c0_2.a(SourceEvent.SubtitleChanged.class),
            c0_2.a(SourceEvent.SubtitleRemoved.class),
            c0_2.a(SourceEvent.SubtitleTrackRemoved.class),
            c0_2.a(PlayerEvent.AdStarted.class),
            c0_2.a(SourceEvent.AudioAdded.class),
            c0_2.a(SourceEvent.AudioTrackAdded.class),
            c0_2.a(PlayerEvent.AdSkipped.class),
            c0_2.a(PlayerEvent.AdError.class),
            c0_2.a(PlayerEvent.AdFinished.class),
            c0_2.a(PlayerEvent.AdClicked.class),
            c0_2.a(PlayerEvent.AdScheduled.class),
            c0_2.a(SourceEvent.VideoDownloadQualityChanged.class),
            c0_2.a(PlayerEvent.VideoPlaybackQualityChanged.class),
            c0_2.a(SourceEvent.VideoQualityChanged.class),
            c0_2.a(SourceEvent.VideoQualityAdded.class),
            c0_2.a(SourceEvent.VideoQualityRemoved.class),
            c0_2.a(SourceEvent.AudioQualityChanged.class),
            c0_2.a(SourceEvent.AudioDownloadQualityChanged.class),
            c0_2.a(PlayerEvent.AudioPlaybackQualityChanged.class),
            c0_2.a(SourceEvent.AudioTrackChanged.class),
            c0_2.a(SourceEvent.AudioChanged.class),
            c0_2.a(SourceEvent.AudioRemoved.class),
            c0_2.a(SourceEvent.AudioTrackRemoved.class),
            c0_2.a(PlayerEvent.VrStereoChanged.class),
            c0_2.a(PlayerEvent.VrViewingDirectionChanged.class),
            c0_2.a(PlayerEvent.VrViewingDirectionChange.class),
            c0_2.a(PlayerEvent.Ready.class),
            c0_2.a(PlayerEvent.Playing.class),
            c0_2.a(PlayerEvent.PlaylistTransition.class)
    });
    /**
     * The Lazy is built by e1_2.d from ConverterLoader.INSTANCE, whose invoke calls ln.c_2.d with
     * WebUiBridge.class. The cast is needed because the field is typed as kotlin Lazy.
     */
    public static final Lazy jsonConverter = (Lazy) e1_2.d(ConverterLoader.INSTANCE);

    /**
     * Example: it's becomes 'it\'s', with a backslash before the inner quote, while text without
     * quotes such as abc simply becomes 'abc'.
     */
    public static final String quoteString(String obj) {
        // The result always starts and ends with a single quote. Before wrapping, the inner text
        // goes through StringsKt.replace with "'" and "\\'".
        return "'" + StringsKt.replace(obj, "'", "\\'", false) + "'";
    }

    public static final String encodeForUrl(String str) {
        // Uri.encode leaves letters, digits and - _ . ! ~ * ' ( ) unescaped, so dots still need
        // the StringsKt.replace call with "%2E". For example, for "a.b c" Uri.encode gives "a.b%20c".
        String encoded = Uri.encode(str);
        // Throws with the label encode(string) if Uri.encode yields null, so the dot replacement
        // only ever sees a non-null string.
        Intrinsics.checkNotNullExpressionValue(encoded, "encode(string)");
        // Continuing the example, a.b%20c becomes a%2Eb%20c. The false argument makes the match
        // case-sensitive, which makes no difference for a dot.
        return StringsKt.replace(encoded, ".", "%2E", false);
    }
}
