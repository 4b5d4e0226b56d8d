package com.bitmovin.media3.common;

import android.os.Bundle;

/** Stand-in: media engine interface com.bitmovin.media3.common.Bundleable (state saved to a Bundle). */
public interface Bundleable {
    /** Rebuilds an object from a Bundle: e is the letter name of fromBundle; implementors write one of the two. */
    interface Creator<T extends Bundleable> {
        default T fromBundle(Bundle bundle) { return e(bundle); }

        default T e(Bundle bundle) { return fromBundle(bundle); }
    }

    default Bundle toBundle() { return new Bundle(); }
}
