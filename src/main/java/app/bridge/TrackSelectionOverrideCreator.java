/*
 * Provides three shared instances of one stateless class. It rebuilds a TrackSelectionOverride
 * from a bundle, and it returns a component registrar's component list. As a window-insets
 * listener, it applies the view's default inset handling and then removes the top inset from the
 * result.
 */
package app.bridge;

import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.bitmovin.media3.common.Bundleable;
import com.bitmovin.media3.common.TrackGroup;
import com.bitmovin.media3.common.TrackSelectionOverride;
import com.google.firebase.components.ComponentRegistrar;

import components.ProviderInterface;
import app.bridge2.InteropUtils;
import primitives.IntArrays;

import java.util.Collections;
import java.util.List;
import java.util.Objects;

public final class TrackSelectionOverrideCreator implements Bundleable.Creator, ProviderInterface, OnApplyWindowInsetsListener {

    public static final TrackSelectionOverrideCreator INSTANCE = new TrackSelectionOverrideCreator();
    public static final TrackSelectionOverrideCreator SECOND_INSTANCE = new TrackSelectionOverrideCreator();
    public static final TrackSelectionOverrideCreator THIRD_INSTANCE = new TrackSelectionOverrideCreator();

    /**
     * The track-group bundle and the index array are both required, and a missing one throws
     * NullPointerException. An empty array becomes the empty list, and any other array is wrapped
     * as an int list view.
     */
    @Override
    public final Bundleable fromBundle(Bundle bundle) {
        Bundle bundle2 = bundle.getBundle(TrackSelectionOverride.L);
        Objects.requireNonNull(bundle2);
        TrackGroup trackGroup = (TrackGroup) TrackGroup.CREATOR.fromBundle(bundle2);
        int[] intArray = bundle.getIntArray(TrackSelectionOverride.M);
        Objects.requireNonNull(intArray);
        return new TrackSelectionOverride(trackGroup, intArray.length == 0 ? Collections.emptyList() : new IntArrays.IntArrayView(intArray));
    }

    @Override
    public final List process(ComponentRegistrar registrar) {
        return registrar.getComponents();
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat) {
        // Default dispatch runs first, so the view's own handling gets the unaltered insets before
        // the top one is removed.
        WindowInsetsCompat onApplyWindowInsets = ViewCompat.onApplyWindowInsets(view, windowInsetsCompat);
        InteropUtils.requireNonNullNamed(onApplyWindowInsets, "onApplyWindowInsets(v, insets)");
        // Keeps the default insets but drops the top one
        if (Build.VERSION.SDK_INT < 30) {
            // Below API 30, the system-window insets are replaced with top set to 0; for example,
            // (0,63,0,126) becomes (0,0,0,126).
            return onApplyWindowInsets.replaceSystemWindowInsets(onApplyWindowInsets.getSystemWindowInsetLeft(), 0, onApplyWindowInsets.getSystemWindowInsetRight(), onApplyWindowInsets.getSystemWindowInsetBottom());
        }
        Insets statusBarInsets = onApplyWindowInsets.getInsets(WindowInsetsCompat.Type.statusBars());
        InteropUtils.requireNonNullNamed(statusBarInsets, "defaultInsets.getInsets(\u2026Compat.Type.statusBars())");
        // Left, right and bottom come from the status-bar insets and top is 0; the other inset
        // types are kept as they were.
        return new WindowInsetsCompat.Builder(onApplyWindowInsets).setInsets(WindowInsetsCompat.Type.statusBars(), Insets.of(statusBarInsets.left, 0, statusBarInsets.right, statusBarInsets.bottom)).build();
    }
}
