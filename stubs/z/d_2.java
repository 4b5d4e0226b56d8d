package z;

import com.bitmovin.media3.datasource.DataSpec;
import com.bitmovin.media3.datasource.cache.CacheKeyFactory;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Stand-in: the obfuscated name z.d_2, an adapter from a Kotlin Function1 (DataSpec -> String) to
 * the media engine's CacheKeyFactory; the cache key is what the function gives for the data spec.
 * The engine's key method appears as f in some files and as buildCacheKey in others; both are here.
 */
public final class d_2 implements CacheKeyFactory {
    private final Function1<? super DataSpec, String> function;

    @SuppressWarnings({"unchecked", "rawtypes"})
    public d_2(Function1 function) {
        this.function = function;
    }

    public String f(DataSpec dataSpec) {
        Intrinsics.checkNotNullParameter(dataSpec, "p0");
        return function.invoke(dataSpec);
    }

    public String buildCacheKey(DataSpec dataSpec) {
        return f(dataSpec);
    }
}
