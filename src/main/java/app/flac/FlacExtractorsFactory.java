/*
 * Shared factory that answers every extractor request with one new FlacExtractor, whatever URI or
 * response headers are given. Exceptions reported to it as an ExceptionListener are ignored.
 */
package app.flac;

import android.net.Uri;

import com.bitmovin.media3.extractor.Extractor;
import com.bitmovin.media3.extractor.ExtractorsFactory;
import com.bitmovin.media3.extractor.flac.FlacExtractor;

import java.util.Map;

import config.ConfigService;

import listener.ExceptionListener;

public final class FlacExtractorsFactory
        implements ExtractorsFactory, ExceptionListener {
    public static final FlacExtractorsFactory INSTANCE = new FlacExtractorsFactory();

    @Override
    public final void onException(Exception exception) {
    }

    @Override
    public final Extractor[] createExtractors(Uri uri, Map responseHeaders) {
        int amxApiVersion = ConfigService.apiVersion;
        return createExtractors();
    }

    /**
     * Each call creates a new extractor, so one instance is never handed to two requests.
     */
    public final Extractor[] createExtractors() {
        return new Extractor[]{new FlacExtractor()};
    }
}
