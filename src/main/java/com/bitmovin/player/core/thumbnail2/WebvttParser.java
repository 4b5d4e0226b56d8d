/*
 * ParsingLoadable parser that reads the whole response into bytes and decodes them with a
 * WebVTT-based TextDecoder, passing the request URI as a string; ThumbnailDownloader uses it to
 * turn a track into Thumbnail objects.
 */
package com.bitmovin.player.core.thumbnail2;

import android.net.Uri;

import com.bitmovin.media3.exoplayer.upstream.ParsingLoadable;
import com.bitmovin.media3.extractor.text.webvtt.WebvttDecoder;
import com.bitmovin.player.core.decoder.TextDecoder;
import com.bitmovin.player.core.decoder.WebvttTextDecoder;
import com.bitmovin.player.core.thumbnail3.ThumbnailUtilsKt;

import java.io.InputStream;

public final class WebvttParser implements ParsingLoadable.Parser {
    public final TextDecoder decoder;

    public WebvttParser() {
        // One decoder per parser; ThumbnailDownloader creates a new parser for each fetch.
        decoder = new WebvttTextDecoder(new WebvttDecoder());
    }

    @Override public final Object parse(Uri uri, InputStream inputStream) {
        return decoder.decode(ThumbnailUtilsKt.readBytes(inputStream), uri.toString());
    }
}
