/*
 * Copies a subtitle track field by field, where each flag bit keeps one field of the source track
 * and a clear bit substitutes an argument or a default.
 */
package com.bitmovin.player.core.subtitle3;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bitmovin.player.api.media.MediaTrackRole;
import com.bitmovin.player.api.media.subtitle.SubtitleTrack;

import java.util.List;

public final class SubtitleTrackKt {
    @NonNull
    public static SubtitleTrack copy(@NonNull SubtitleTrack subtitleTrack,
                                     @Nullable String id,
                                     boolean isForced,
                                     int flags) {
        // Bits 1, 4, 16, 32 and 64 keep url, id, roles, language and mimeType; a clear bit makes
        // that field null.
        final String idUpdated = (flags & 1) != 0 ? subtitleTrack.url : null;
        // Bit 2 keeps the label, otherwise the id argument becomes the label; with 0xfd, bit 2 is
        // the only clear bit, so only the label changes.
        final String idGroup = (flags & 2) != 0 ? subtitleTrack.label : id;
        final String label = (flags & 4) != 0 ? subtitleTrack.id : null;
        // A clear bit 8 forces isDefault to false.
        final boolean isDefault = (flags & 8) != 0 ? subtitleTrack.isDefault : false;
        final List<MediaTrackRole> roles = (flags & 16) != 0 ? subtitleTrack.roles : null;
        final String url = (flags & 32) != 0 ? subtitleTrack.language : null;
        final String groupId = (flags & 64) != 0 ? subtitleTrack.mimeType : null;
        // With 0x7f only bit 128 is clear, so only the forced flag takes the isForced argument.
        final boolean forced = (flags & 128) != 0 ? subtitleTrack.isForced : isForced;
        return new SubtitleTrack(idUpdated, groupId, idGroup, label, isDefault, url, forced, roles);
    }
}
