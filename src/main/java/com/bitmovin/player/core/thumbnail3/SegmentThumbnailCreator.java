package com.bitmovin.player.core.thumbnail3;

import android.net.Uri;

import com.bitmovin.player.api.media.thumbnail.Thumbnail;
import com.bitmovin.player.core.mime.Resolution;

/**
 * Segment-thumbnail using tilemap information.
 */
public final class SegmentThumbnailCreator implements ThumbnailFactory {

    /**
     * Creates a {@link Thumbnail} for a given time. The result may differ depending on the actual factory.
     *
     * @param time Requested thumbnail time
     * @param tileData Tile map information
     * @param segmentData Segment information
     * @return the resulting {@link Thumbnail}
     */
    @Override
    public final Thumbnail createThumbnail(double time, ThumbnailTileData tileData,
            ThumbnailSegmentData segmentData) {
        int numberHorizontalTiles = tileData.numberHorizontalTiles;
        // The segment duration is split evenly across all tiles in the grid. For example, 10 s
        // over 5 columns by 2 rows gives 1 s per tile.
        double tileDuration = segmentData.duration / (tileData.numberVerticalTiles * numberHorizontalTiles);
        double startTime = segmentData.startTime;
        // The offset is truncated toward zero, so 3.7 s after start gives tile 3. Nothing clamps
        // the index, so the time must lie inside the segment or yIndex passes the row count.
        int tileIndex = (int) ((time - startTime) / tileDuration);
        // Tiles are numbered row by row. With 5 columns, tile 7 sits at column 2, row 1.
        int xIndex = tileIndex % numberHorizontalTiles;
        Resolution resolution = tileData.resolution;
        int width = resolution.width;
        int yIndex = tileIndex / numberHorizontalTiles;
        int height = resolution.height;
        Uri uri = Uri.parse(segmentData.url);
        String url = segmentData.url;
        // The resolution is the size of one tile, so the pixel offset is the index times the tile
        // size. The thumbnail covers start + index·tileDuration up to the next tile's start.
        return new Thumbnail(tileIndex * tileDuration + startTime, (tileIndex + 1) * tileDuration + startTime,
                xIndex * width, yIndex * height, width, height, uri, url);
    }
}
