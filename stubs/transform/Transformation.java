package transform;

import android.content.Context;

import java.security.MessageDigest;

import resource.Resource;

/** Stand-in: Glide's Transformation<T> (transforms a resource to the target size; a Key that adds to the disk-cache key). */
public interface Transformation<T> {
    Resource<T> transform(Context context, Resource<T> resource, int outWidth, int outHeight);

    void updateDiskCacheKey(MessageDigest messageDigest);
}
