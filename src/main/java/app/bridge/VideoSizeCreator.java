package app.bridge;

import android.net.Uri;
import android.os.Bundle;

import com.bitmovin.media3.common.Bundleable;
import com.bitmovin.media3.common.VideoSize;
import com.bitmovin.media3.extractor.Extractor;
import com.bitmovin.media3.extractor.ExtractorsFactory;

import flac.FlacExtension;

import java.util.Map;

public final class VideoSizeCreator implements Bundleable.Creator, ExtractorsFactory {

    /**
     * A single shared instance rebuilds a VideoSize from a bundle and serves as an extractors
     * factory that provides no extractors.
     */
    public static final VideoSizeCreator INSTANCE = new VideoSizeCreator();

    @Override
    public final Bundleable fromBundle(Bundle bundle) {
        // Missing keys fall back to 0 for the three ints and 1.0 for the float.
        return new VideoSize(bundle.getInt(VideoSize.O, 0), bundle.getInt(VideoSize.P, 0), bundle.getInt(VideoSize.Q, 0), bundle.getFloat(VideoSize.R, 1.0f));
    }

    @Override
    public final Extractor[] createExtractors(Uri uri, Map map) {
        int flags = FlacExtension.flags;
        // An empty array comes back for any uri and map, so this factory offers no extractor.
        return new Extractor[0];
    }
}
