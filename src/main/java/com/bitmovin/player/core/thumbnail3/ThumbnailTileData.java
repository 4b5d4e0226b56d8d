/*
 * Immutable value giving a thumbnail image's resolution and how many tiles it holds across and
 * down, with equality over all three fields.
 */
package com.bitmovin.player.core.thumbnail3;

import com.bitmovin.player.core.mime.Resolution;

import kotlin.jvm.internal.Intrinsics;

public final class ThumbnailTileData {
    public final int numberHorizontalTiles;
    public final int numberVerticalTiles;
    public final Resolution resolution;

    public ThumbnailTileData(Resolution resolution, int numberHorizontalTiles, int numberVerticalTiles) {
        // A null resolution is rejected here; the tile counts are not checked, so zero or negative
        // values are kept.
        Intrinsics.checkNotNullParameter(resolution, "resolution");
        this.resolution = resolution;
        this.numberHorizontalTiles = numberHorizontalTiles;
        this.numberVerticalTiles = numberVerticalTiles;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ThumbnailTileData)) {
            return false;
        }
        ThumbnailTileData thumbnailTileData = (ThumbnailTileData) obj;
        // The resolution is compared with its own equals, then both tile counts by value.
        return Intrinsics.areEqual(this.resolution, thumbnailTileData.resolution) && this.numberHorizontalTiles == thumbnailTileData.numberHorizontalTiles && this.numberVerticalTiles == thumbnailTileData.numberVerticalTiles;
    }

    @Override
    public final int hashCode() {
        // Example: a resolution hash of 10 with 4 horizontal and 3 vertical tiles gives ((10 * 31)
        // + 4) * 31 + 3 = 9737.
        return (((this.resolution.hashCode() * 31) + this.numberHorizontalTiles) * 31) + this.numberVerticalTiles;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("ThumbnailTileData(resolution=");
        sb.append(this.resolution);
        sb.append(", numberHorizontalTiles=");
        sb.append(this.numberHorizontalTiles);
        sb.append(", numberVerticalTiles=");
        sb.append(this.numberVerticalTiles);
        sb.append(')');
        return sb.toString();
    }
}
