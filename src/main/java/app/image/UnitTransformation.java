/*
 * Identity transformation: the same resource object comes back whatever the context, width or
 * height.
 */
package app.image;

import android.content.Context;

import androidx.annotation.NonNull;

import java.security.MessageDigest;

import resource.Resource;

import transform.Transformation;

/** Transformation that returns the given resource unchanged. */
public final class UnitTransformation<T> implements Transformation<T> {

    /**
     * Raw-typed shared instance; the class holds no state, so one object serves every T.
     */
    public static final UnitTransformation INSTANCE = new UnitTransformation<>();

    @NonNull
    @Override
    public final Resource<T> transform(
            @NonNull Context context, @NonNull Resource<T> resource, int width, int height) {
        return resource;
    }

    /**
     * Writes nothing to the digest, so this transformation leaves disk cache keys unchanged.
     */
    @Override
    public final void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {}
}
