package com.bitmovin.player.core.thumbnail3;

import bl.Continuation;

/**
 * Thumbnail loader that loads thumbnail tracks.
 */
public interface ThumbnailLoader {

    /**
     * Loads a thumbnail from the given URL.
     *
     * @param url URL to be loaded.
     * @return the loading result.
     */
    Object invoke(String url, Continuation<? super ThumbnailLoadResult> continuation);
}
