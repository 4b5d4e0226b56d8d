/*
 * Stateless singletons supply a single AC-3 extractor, rebuild a PercentageRating from a Bundle,
 * and resolve a name from a Context through FirebaseCommonRegistrar.a.
 */
package app.bridge;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

import com.bitmovin.media3.common.Bundleable;
import com.bitmovin.media3.common.PercentageRating;
import com.bitmovin.media3.common.Rating;
import com.bitmovin.media3.common.util.Assertions;
import com.bitmovin.media3.extractor.Extractor;
import com.bitmovin.media3.extractor.ExtractorsFactory;
import com.bitmovin.media3.extractor.ts.Ac3Extractor;
import com.google.firebase.FirebaseCommonRegistrar;

import extractors.ExtractorDefaults;

import version.VersionComponent;

import java.util.Map;

public final class PercentageRatingCreator implements Bundleable.Creator, ExtractorsFactory, VersionComponent.NameResolver {

    public static final PercentageRatingCreator INSTANCE = new PercentageRatingCreator();
    public static final PercentageRatingCreator SECOND_INSTANCE = new PercentageRatingCreator();
    public static final PercentageRatingCreator THIRD_INSTANCE = new PercentageRatingCreator();

    public final Extractor[] createAc3Extractors() {
        return new Extractor[]{new Ac3Extractor()};
    }

    @Override // com.bitmovin.media3.extractor.ExtractorsFactory
    public final Extractor[] b(Uri uri, Map map) {
        int flags = ExtractorDefaults.FLAGS;
        return createAc3Extractors();
    }

    @Override // com.bitmovin.media3.common.Bundleable.Creator
    public final Bundleable e(Bundle bundle) {
        String key = PercentageRating.M;
        Assertions.a(bundle.getInt(Rating.J, -1) == 1);
        float f = bundle.getFloat(PercentageRating.M, -1.0f);
        if (f == -1.0f) {
            return new PercentageRating();
        }
        return new PercentageRating(f);
    }

    @Override // version.VersionComponent.NameResolver
    public final String resolveName(Object obj) {
        return FirebaseCommonRegistrar.a((Context) obj);
    }
}
