package com.bitmovin.media3.common.util;

import android.os.Bundle;

import com.bitmovin.media3.common.Bundleable;

import java.util.ArrayList;
import java.util.List;

/** Stand-in: media engine class com.bitmovin.media3.common.util.BundleableUtil (rebuilds objects from bundles). */
public final class BundleableUtil {
    private BundleableUtil() {}

    /**
     * This stub returns a mutable ArrayList, while the media engine returns an immutable list.
     */
    public static <T extends Bundleable> List<T> fromBundleList(Bundleable.Creator<T> creator, List<Bundle> bundleList) {
        List<T> out = new ArrayList<>(bundleList.size());
        for (Bundle bundle : bundleList) {
            out.add(creator.fromBundle(bundle));
        }
        return out;
    }

    public static <T extends Bundleable> ArrayList<Bundle> toBundleArrayList(java.util.Collection<T> items) {
        ArrayList<Bundle> out = new ArrayList<>(items.size());
        for (T item : items) out.add(item.toBundle());
        return out;
    }
}
