/*
 * Stateless singletons bundle six small adapters. They forward a cast result to its listener,
 * supply one fragmented MP4 extractor, rebuild ColorInfo from a Bundle, derive a cache key from a
 * DataSpec, delegate JSON value reading, and call j0 on player listeners. With no fields, all five
 * instances act the same.
 */
package app.bridge;

import android.net.Uri;
import android.os.Bundle;
import android.util.JsonReader;

import com.bitmovin.media3.common.Bundleable;
import com.bitmovin.media3.common.ColorInfo;
import com.bitmovin.media3.common.Player;
import com.bitmovin.media3.common.util.ListenerSet;
import com.bitmovin.media3.datasource.DataSpec;
import com.bitmovin.media3.datasource.cache.CacheKeyFactory;
import com.bitmovin.media3.extractor.Extractor;
import com.bitmovin.media3.extractor.ExtractorsFactory;
import com.bitmovin.media3.extractor.mp4.FragmentedMp4Extractor;

import java.io.IOException;
import java.util.Map;

import cache.CacheKeys;

import cast.CastResultListener;
import cast.CastSession;
import cast.EventSource;

import config.ConfigService;

import extractors.ExtractorDefaults;

public final class ColorInfoCreator implements Bundleable.Creator, CacheKeyFactory, ListenerSet.Event, ExtractorsFactory, ConfigService.JsonAdapter, EventSource.CastListener {

    public static final ColorInfoCreator INSTANCE = new ColorInfoCreator();
    public static final ColorInfoCreator SECOND_INSTANCE = new ColorInfoCreator();
    public static final ColorInfoCreator THIRD_INSTANCE = new ColorInfoCreator();
    public static final ColorInfoCreator FOURTH_INSTANCE = new ColorInfoCreator();
    public static final ColorInfoCreator FIFTH_INSTANCE = new ColorInfoCreator();

    @Override // cast.EventSource.CastListener
    public final void accept(Object obj, Object obj2) {
        ((CastResultListener) obj).onResult((CastSession.Result) obj2);
    }

    @Override // com.bitmovin.media3.extractor.ExtractorsFactory
    public final Extractor[] b(Uri uri, Map map) {
        int flags = ExtractorDefaults.FLAGS;
        return createFragmentedMp4Extractors();
    }

    public final Extractor[] createFragmentedMp4Extractors() {
        return new Extractor[]{new FragmentedMp4Extractor()};
    }

    @Override // com.bitmovin.media3.common.Bundleable.Creator
    public final Bundleable e(Bundle bundle) {
        return new ColorInfo(bundle.getInt(ColorInfo.P, -1), bundle.getInt(ColorInfo.Q, -1), bundle.getInt(ColorInfo.R, -1), bundle.getByteArray(ColorInfo.S));
    }

    @Override // com.bitmovin.media3.datasource.cache.CacheKeyFactory
    public final String f(DataSpec dataSpec) {
        int flags = CacheKeys.FLAGS;
        String key = dataSpec.h;
        return key == null ? dataSpec.a.toString() : key;
    }

    @Override // config.ConfigService.JsonAdapter
    public final Object read(JsonReader jsonReader) throws IOException {
        return ConfigService.readValue(jsonReader);
    }

    @Override // com.bitmovin.media3.common.util.ListenerSet.Event
    public final void invoke(Object obj) {
        ((Player.Listener) obj).j0();
    }
}
