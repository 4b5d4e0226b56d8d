package com.bitmovin.player.api.offline;

import android.os.Parcelable;

/**
 * Gives the identifier under which downloaded resources are stored. It is stored with the
 * offline content, so it must be parcelable.
 */
public interface ResourceIdentifierCallback extends Parcelable {
    String resourceIdentifier();
}
