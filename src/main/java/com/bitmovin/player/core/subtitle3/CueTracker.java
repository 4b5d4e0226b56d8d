/*
 * Turns cue groups reported by the player engine into player-level cue enter and exit events. The
 * constructor builds a listener and registers it with the engine. Each onCues call first emits a
 * CueExit for every cue entered by the previous call. It then converts each incoming engine cue
 * into a player Cue stamped with the current playback time, records it and emits a CueEnter. Unset
 * line and position values are replaced by defaults, and cue text is also escaped into an HTML
 * string; dispose unregisters the listener and sets a flag that turns any later callback into a
 * no-op.
 */
package com.bitmovin.player.core.subtitle3;

import androidx.annotation.NonNull;

import com.bitmovin.media3.common.text.CueGroup;
import com.bitmovin.player.api.event.PlayerEvent;
import com.bitmovin.player.api.media.subtitle.Cue;
import com.bitmovin.player.api.media.subtitle.SubtitleTrackController;
import com.bitmovin.player.core.actions.PlaybackStateHolder;
import com.bitmovin.player.core.engine.PlayerEngine;
import com.bitmovin.player.core.engine.PlayerListenerAdapter;
import com.bitmovin.player.core.events.EventEmitter2;

import java.util.ArrayList;

public final class CueTracker implements SubtitleDefaults, SubtitleTrackController {

    public final PlaybackStateHolder store;
    public final EventEmitter2 eventEmitter;
    public final PlayerEngine exoPlayer;
    public final PlayerListenerAdapter cueListener;
    /**
     * Cues entered by the last onCues call. The next call removes them and exits them, so at most
     * one group's cues are live at a time.
     */
    public final ArrayList<Cue> pendingCues;
    /**
     * Set by dispose and checked first in onCues, so a callback that still arrives after disposal
     * emits nothing.
     */
    public boolean disposed;

    public CueTracker(PlaybackStateHolder store,
                      EventEmitter2 eventEmitter,
                      PlayerEngine exoPlayer) {
        this.store = store;
        this.eventEmitter = eventEmitter;
        this.exoPlayer = exoPlayer;
        this.pendingCues = new ArrayList<>();
        this.cueListener = new PlayerListenerAdapter() {
            @Override
            public void onCues(CueGroup cues) {
                if (disposed) {
                    return;
                }

                Iterable<com.bitmovin.media3.common.text.Cue> exoCues = cues.cues;

                // Flush pending cues always (even if exoCues is null)
                while (pendingCues.size() > 0) {
                    // Taking the head each time emits the exits in the same order the cues were
                    // entered.
                    final Cue cue = pendingCues.get(0);
                    pendingCues.remove(cue);
                    final PlayerEvent.CueExit event = new PlayerEvent.CueExit(cue);
                    eventEmitter.emit(event);
                }

                if (exoCues != null) {
                    // Every cue of this group gets the same start, the playback time at the moment
                    // the group was delivered.
                    final double start = store.getPlaybackState().playbackTime.getValue().doubleValue();

                    for (final com.bitmovin.media3.common.text.Cue cue : exoCues) {
                        float lineValue = cue.line;
                        Cue.LineType lineType = toLineType(cue.lineType);
                        Cue.AnchorType lineAnchor = toAnchorType(cue.lineAnchor);
                        float positionValue = cue.position;
                        Cue.AnchorType positionAnchor = toAnchorType(cue.positionAnchor);

                        // An unset line falls back to the default anchor and a fractional line near the bottom.
                        if (lineValue == -Float.MAX_VALUE/*Cue.DIMEN_UNSET*/) {
                            lineAnchor = SubtitleDefaults.DEFAULT_CUE_LINE_ANCHOR;
                            lineType = Cue.LineType.LineTypeFraction;
                            lineValue = 0.85f;
                        }

                        // An unset position falls back to the default anchor, horizontally centered.
                        if (positionValue == -Float.MAX_VALUE/*Cue.DIMEN_UNSET*/) {
                            positionAnchor = SubtitleDefaults.DEFAULT_CUE_POSITION_ANCHOR;
                            positionValue = 0.5f;
                        }

                        // Size becomes 1.0 only when cue.M is non-null and the size is unset; with
                        // a null cue.M an unset size is passed on unchanged as -Float.MAX_VALUE.
                        final float size = (cue.M != null && cue.size == -Float.MAX_VALUE/*Cue.DIMEN_UNSET*/) ? 1.0f : cue.size;

                        // A cue without text gets null for both text and html, so the escaper only
                        // ever sees non-null input.
                        final String text = cue.text != null ? cue.text.toString() : null;
                        final String html = text != null ? buildHtmlEscapedString(text) : null;
                        final Cue.VerticalType verticalType = toVerticalType(cue.verticalType);
                        final Cue enteredCue = new Cue(start, text, html, cue.M, cue.K, lineValue, lineType, lineAnchor,
                                positionValue, positionAnchor, size, cue.T, cue.U, cue.V, verticalType);
                        // Recorded before the enter event so that the next onCues call emits the
                        // matching CueExit.
                        pendingCues.add(enteredCue);
                        final PlayerEvent.CueEnter cueEnter = new PlayerEvent.CueEnter(enteredCue);
                        eventEmitter.emit(cueEnter);
                    }
                }
            }
        };
        // Registration happens in the constructor, so a new tracker starts emitting at once; only
        // dispose stops it.
        exoPlayer.addListener(cueListener);
    }

    @Override
    public void dispose() {
        // Cues still pending are not exited here; they simply stay in the list.
        exoPlayer.removeListener(cueListener);
        disposed = true;
    }

    @NonNull
    private static Cue.LineType toLineType(int lineType) {
        if (lineType == 0) {
            return Cue.LineType.LineTypeFraction;
        }
        if (lineType == 1) {
            return Cue.LineType.LineTypeNumber;
        }
        return Cue.LineType.TypeUnset;
    }

    @NonNull
    private static Cue.AnchorType toAnchorType(int anchorType) {
        if (anchorType == 0) {
            return Cue.AnchorType.AnchorTypeStart;
        }
        if (anchorType == 1) {
            return Cue.AnchorType.AnchorTypeMiddle;
        }
        if (anchorType == 2) {
            return Cue.AnchorType.AnchorTypeEnd;
        }
        return Cue.AnchorType.TypeUnset;
    }

    @NonNull
    private static Cue.VerticalType toVerticalType(int verticalType) {
        if (verticalType == 1) {
            return Cue.VerticalType.VerticalTypeRightToLeft;
        }
        if (verticalType == 2) {
            return Cue.VerticalType.VerticalTypeLeftToRight;
        }
        return Cue.VerticalType.TypeUnset;
    }

    @NonNull
    private String buildHtmlEscapedString(@NonNull String text) {
        final StringBuilder builder = new StringBuilder();
        boolean previousCharacterWasSpace = false;
        for (final char character : text.toCharArray()) {
            final boolean characterIsSpace = character == ' ';
            // Every second space of a run becomes &nbsp; so HTML keeps the run's width: "a   b"
            // gives "a &nbsp; b".
            if (characterIsSpace && previousCharacterWasSpace) {
                previousCharacterWasSpace = false; // reset as next space will not be a multi-space
                builder.append("&nbsp;");
                continue;
            }

            // Because the flag is reset after each &nbsp;, four spaces alternate: "a    b" gives
            // "a &nbsp; &nbsp;b". A single space between words stays a plain space.
            previousCharacterWasSpace = characterIsSpace;

            switch (character) {
                case '<':
                    builder.append("&lt;");
                    break;
                case '>':
                    builder.append("&gt;");
                    break;
                case '&':
                    builder.append("&amp;");
                    break;
                case '"':
                    builder.append("&quot;");
                    break;
                case '\n':
                    builder.append("<br>");
                    break;
                case '\t':
                    // A tab clears the space flag, so a space right after a tab is written as a
                    // plain space.
                    builder.append("&nbsp; &nbsp; &nbsp;");
                    break;
                default:
                    // A plain space also lands here and is appended as is.
                    if (character < 128) {
                        builder.append(character); // pure ASCII, just add it to output
                    } else {
                        builder.append("&#").append((int) character).append(";");
                    }
            }
        }

        return builder.toString();
    }
}
