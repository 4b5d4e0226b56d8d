/*
 * Loads thumbnail bytes from a URL. invoke moves the work onto the IO dispatcher of the
 * ScopeProvider and runs a LoadBlock there. The block picks an opener by URL kind (network,
 * Android asset, or a URI that Util.V accepts), reads the whole stream and closes it. It turns
 * IOException and cancellation into a Failure result carrying a warning. The openers rethrow
 * checked exceptions unchecked through sneakyThrow, so those exceptions can leave Function0.invoke
 * and reach the block's catches.
 */
package com.bitmovin.player.core.thumbnail3;

import android.content.res.AssetManager;
import android.net.Uri;
import android.webkit.URLUtil;

import ads.BuildersKt;
import ads.CloseableKt;
import bl.Continuation;
import com.bitmovin.media3.common.util.Util;
import com.bitmovin.player.api.deficiency.SourceWarningCode;
import com.bitmovin.player.api.event.SourceEvent;
import com.bitmovin.player.base.internal.util.ScopeProvider;
import dl.DebugMetadata;
import dl.SuspendLambda;
import il.Function2;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import xk.Unit;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.concurrent.CancellationException;

/**
 * A {@link ThumbnailLoader} that loads thumbnail data from network URLs, Android assets or local files.
 */
public final class DefaultThumbnailLoader implements ThumbnailLoader {
    /**
     * Used only by AssetStreamOpener, to open asset URLs.
     */
    public final AssetManager assetManager;
    /**
     * Supplies the IO dispatcher on which every load runs.
     */
    public final ScopeProvider scopeProvider;

    public DefaultThumbnailLoader(AssetManager assetManager, ScopeProvider scopeProvider) {
        this.assetManager = assetManager;
        this.scopeProvider = scopeProvider;
    }

    @Override
    public final Object invoke(String url, Continuation<? super ThumbnailLoadResult> continuation) {
        // withContext runs the block on the IO dispatcher and resumes the caller's continuation
        // with its ThumbnailLoadResult.
        return BuildersKt.withContext(scopeProvider.getDispatchers().getIo(), new LoadBlock(url, this, null),
                continuation);
    }

    /** Rethrows a checked exception without declaring it. */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so any Throwable, checked or not, is rethrown as it is. This
        // never returns; callers write "throw sneakyThrow(e)" only to satisfy the compiler.
        throw (T) thrown;
    }

    @DebugMetadata(c = "com.bitmovin.player.media.thumbnail.DefaultThumbnailLoader$load$2", f = "ThumbnailLoader.kt", l = {}, m = "invokeSuspend")
    public static final class LoadBlock extends SuspendLambda implements Function2 {
        // Set by create or invoke before invokeSuspend reads it and casts it to CoroutineScope.
        public Object scope;
        public final String url;
        public final DefaultThumbnailLoader loader;

        public LoadBlock(String url, DefaultThumbnailLoader loader, Continuation<? super LoadBlock> continuation) {
            super(2, (Continuation) continuation);
            this.url = url;
            this.loader = loader;
        }

        @Override
        public final Object invokeSuspend(Object result) {
            kotlinx.coroutines.CoroutineScope scope = (kotlinx.coroutines.CoroutineScope) this.scope;
            // An empty URL fails at once with a warning result, without opening anything.
            if (url.length() == 0) {
                SourceWarningCode code = SourceWarningCode.ThumbnailLoadingFailed;
                SourceEvent.Warning warning = new SourceEvent.Warning(code, "Could not load thumbnail track");
                return new ThumbnailLoadResult.Failure(warning);
            }
            // Only IOException and CancellationException become Failure results; any other
            // Throwable propagates out of invokeSuspend.
            try {
                InputStream stream;
                // Kinds are tested in order: network, then asset, then a URI that Util.V accepts.
                // Anything else throws an IOException, which the catch below turns into a Failure.
                if (URLUtil.isNetworkUrl(url)) {
                    // Opening goes through ThumbnailLoaderKt.runCancellable with the coroutine
                    // scope.
                    stream = (InputStream) ThumbnailLoaderKt.runCancellable(scope, new NetworkStreamOpener(url));
                } else if (URLUtil.isAssetUrl(url)) {
                    stream = (InputStream) ThumbnailLoaderKt.runCancellable(scope,
                            new AssetStreamOpener(loader, url));
                } else {
                    if (!Util.V(Uri.parse(url))) {
                        throw new IOException("Unable to categorize uri scheme");
                    }
                    stream = (InputStream) ThumbnailLoaderKt.runCancellable(scope, new FileStreamOpener(url));
                }
                ThumbnailLoadResult.Success success;
                try {
                    byte[] bytes = ThumbnailLoaderKt.readAllBytes(stream);
                    success = new ThumbnailLoadResult.Success(bytes);
                } catch (Throwable e) {
                    CloseableKt.closeFinally(stream, e);
                    throw e;
                }
                // On success the stream is closed before the bytes are returned.
                CloseableKt.closeFinally(stream, null);
                return success;
            } catch (IOException e) {
                ThumbnailLoaderKt.logger.a("Could not load thumbnail track", e);
                SourceWarningCode code = SourceWarningCode.ThumbnailLoadingFailed;
                SourceEvent.Warning warning = new SourceEvent.Warning(code, "Could not load thumbnail track");
                return new ThumbnailLoadResult.Failure(warning);
            } catch (CancellationException e) {
                ThumbnailLoaderKt.logger.d("Thumbnails download has been cancelled", e);
                SourceWarningCode code = SourceWarningCode.ThumbnailLoadingFailed;
                SourceEvent.Warning warning = new SourceEvent.Warning(code, "Thumbnails download has been cancelled");
                return new ThumbnailLoadResult.Failure(warning);
            }
        }

        @Override
        public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
            // Builds a new block bound to the given continuation and stores the scope value that
            // invokeSuspend later reads.
            LoadBlock block = new LoadBlock(url, loader, (Continuation) continuation);
            block.scope = value;
            return Continuation.<Unit>of(block);
        }

        @Override
        public final Object invoke(Object scope, Object continuation) {
            // Runs a fresh block directly, without create, and returns whatever invokeSuspend
            // returns.
            LoadBlock block = new LoadBlock(url, loader, null);
            block.scope = scope;
            return block.invokeSuspend(Unit.INSTANCE);
        }
    }

    /** Opens a network stream with a 10 second connect timeout. */
    public static final class NetworkStreamOpener extends Lambda implements Function0 {
        public final String url;

        public NetworkStreamOpener(String url) {
            super(0);
            this.url = url;
        }

        @Override
        public final Object invoke() {
            try {
                // A connection or HTTP failure here raises an IOException, which sneakyThrow
                // rethrows unchecked.
                URLConnection connection = new URL(url).openConnection();
                connection.setConnectTimeout(10000);
                return connection.getInputStream();
            } catch (Throwable e) {
                throw sneakyThrow(e);
            }
        }
    }

    public static final class AssetStreamOpener extends Lambda implements Function0 {
        public final DefaultThumbnailLoader loader;
        public final String url;

        public AssetStreamOpener(DefaultThumbnailLoader loader, String url) {
            super(0);
            this.loader = loader;
            this.url = url;
        }

        @Override
        public final Object invoke() {
            try {
                // AssetManager takes the path inside the assets, without the file:///android_asset/ prefix.
                return loader.assetManager.open(url.substring("file:///android_asset/".length()));
            } catch (Throwable e) {
                throw sneakyThrow(e);
            }
        }
    }

    public static final class FileStreamOpener extends Lambda implements Function0 {
        public final String url;

        public FileStreamOpener(String url) {
            super(0);
            this.url = url;
        }

        @Override
        public final Object invoke() {
            try {
                return new FileInputStream(Uri.parse(url).getPath());
            } catch (Throwable e) {
                throw sneakyThrow(e);
            }
        }
    }
}
