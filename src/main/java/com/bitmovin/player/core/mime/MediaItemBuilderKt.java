/*
 * Builds a media3 MediaItem.Builder from a source config, optional stream keys and the player's
 * live settings. The builder is returned unbuilt, so callers can still add to it.
 */
package com.bitmovin.player.core.mime;

import android.net.Uri;

import com.bitmovin.media3.common.MediaItem;
import com.bitmovin.media3.common.StreamKey;
import com.bitmovin.player.api.PlayerConfig;
import com.bitmovin.player.api.live.LiveConfig;
import com.bitmovin.player.api.source.SourceConfig;

import java.util.List;

public final class MediaItemBuilderKt {
    public static final MediaItem.Builder createMediaItemBuilder(SourceConfig sourceConfig, List<? extends StreamKey> streamKeys, PlayerConfig playerConfig) {
        MediaItem.Builder builder = new MediaItem.Builder();
        LiveConfig liveConfig = playerConfig.R;
        // A non-null liveConfig.J wins: the live configuration gets 0 and L is never read.
        if (liveConfig.J != null) {
            MediaItem.LiveConfiguration.Builder liveBuilder = new MediaItem.LiveConfiguration.Builder();
            liveBuilder.a = 0L;
            builder.l = new MediaItem.LiveConfiguration.Builder(new MediaItem.LiveConfiguration(liveBuilder));
        } else {
            // Otherwise L is used only when it is not negative, converted from seconds to
            // milliseconds, so 2.5 gives 2500. A negative L leaves the builder without a live
            // configuration.
            double d = liveConfig.L;
            if (d >= 0.0d) {
                MediaItem.LiveConfiguration.Builder liveBuilder = new MediaItem.LiveConfiguration.Builder();
                liveBuilder.a = MediaUtils.secondsToMillis(d);
                builder.l = new MediaItem.LiveConfiguration.Builder(new MediaItem.LiveConfiguration(liveBuilder));
            }
        }
        String url = sourceConfig.J;
        Uri uri = null;
        if (url != null) {
            uri = Uri.parse(url);
        }
        builder.b = uri;
        builder.c = MimeTypeMapper.toMimeType(sourceConfig);
        // Null stream keys leave the builder's stream keys untouched.
        if (streamKeys != null) {
            builder.b((List) streamKeys);
        }
        return builder;
    }
}
