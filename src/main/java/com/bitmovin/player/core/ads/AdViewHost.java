/*
 * Declares reparent, taking old and new parent groups, and an empty Companion class.
 */
package com.bitmovin.player.core.ads;

import android.view.ViewGroup;

public interface AdViewHost {

    void reparent(ViewGroup oldParent, ViewGroup newParent);

    public final class Companion {
    }
}
