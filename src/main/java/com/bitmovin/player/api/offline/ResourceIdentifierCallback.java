package com.bitmovin.player.api.offline;

import android.os.Parcelable;

/**
 * Gives the identifier under which a downloaded resource is stored, from the resource's cache key
 * (its URI when it has none). It is stored with the offline content, so it must be parcelable.
 */
public interface ResourceIdentifierCallback extends Parcelable {
    String resourceIdentifier(String key);
}
