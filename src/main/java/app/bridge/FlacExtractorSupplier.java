/*
 * A single shared instance serves two creation paths. It rebuilds a Tracks object from a bundle,
 * and it supplies the FLAC extractor's constructor to the extension loader of the extractors
 * factory.
 */
package app.bridge;

import android.os.Bundle;

import com.bitmovin.media3.common.Bundleable;
import com.bitmovin.media3.common.Tracks;
import com.bitmovin.media3.common.util.BundleableUtil;
import com.bitmovin.media3.extractor.DefaultExtractorsFactory;
import com.bitmovin.media3.extractor.Extractor;

import immutable.ArrayFrozenList;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;

public final class FlacExtractorSupplier implements Bundleable.Creator, DefaultExtractorsFactory.ExtensionLoader.ConstructorSupplier {

    public static final FlacExtractorSupplier INSTANCE = new FlacExtractorSupplier();

    /**
     * If the track-group list is missing, the result is Tracks over an empty list instead of an
     * error. Otherwise each parcelable entry is rebuilt with Tracks.Group.CREATOR.
     */
    @Override
    public final Bundleable fromBundle(Bundle bundle) {
        ArrayList parcelableArrayList = bundle.getParcelableArrayList(Tracks.L);
        return new Tracks(parcelableArrayList == null ? ArrayFrozenList.EMPTY : BundleableUtil.fromBundleList(Tracks.Group.CREATOR, parcelableArrayList));
    }

    /**
     * Returns FlacExtractor's one-int constructor only when isAvailable() gives TRUE.
     * Boolean.TRUE.equals treats a null or false answer the same way, and both lead to null. A
     * missing class or method surfaces as the declared exceptions.
     */
    @Override
    public final Constructor getConstructor() throws ClassNotFoundException, NoSuchMethodException, IllegalAccessException, InvocationTargetException {
        int[] extractorOrder = DefaultExtractorsFactory.M;
        // The FLAC extension is optional, so it is looked up reflectively
        if (Boolean.TRUE.equals(Class.forName("com.bitmovin.media3.decoder.flac.FlacLibrary").getMethod("isAvailable").invoke(null))) {
            return Class.forName("com.bitmovin.media3.decoder.flac.FlacExtractor").asSubclass(Extractor.class).getConstructor(Integer.TYPE);
        }
        return null;
    }
}
