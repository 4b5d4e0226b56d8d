/*
 * Coroutine body that turns the bytes of an HLS image media playlist into a list of timed
 * thumbnails. invokeSuspend first checks for the #EXTM3U header. It then collects a segment's
 * duration, gap flag and tile description into scratch SegmentData until a URI entry closes them
 * into a Segment with a running start time. Each non-gap segment then expands into one thumbnail
 * per tile cell, or into one full-frame thumbnail at the default resolution. Unsupported input
 * returns a ThumbnailResult.Failure, and missing tile attributes throw MissingAttributeException.
 */
package com.bitmovin.player.core.thumbnail;

import android.net.Uri;

import basics.UnitValue;
import basics.ValuePair;

import chars.CharUtils;

import collections.CollectionAdditions;
import collections.CollectionUtils;
import collections.EmptyCollection;

import com.bitmovin.media3.common.util.ParsableByteArray;
import com.bitmovin.player.api.deficiency.SourceWarningCode;
import com.bitmovin.player.api.event.SourceEvent;
import com.bitmovin.player.api.media.thumbnail.Thumbnail;
import com.bitmovin.player.core.mime.Resolution;
import com.bitmovin.player.core.mime.StringUriKt;

import coroutines.SuspendContinuation;

import coroutinesinternal.DebugInfo;
import coroutinesinternal.SuspendLambdaBase;

import functions.TwoArgFunction;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import refs.BooleanBox;
import refs.DoubleBox;
import refs.ObjectBox;

import result.ResultUtils;

import app.segment.ImageTile;
import app.segment.Segment;
import app.segment.SegmentData;

import text.Strings;
import text.StringsJvm;

@DebugInfo(c = "com.bitmovin.player.media.thumbnail.imp.ImageMediaPlaylistParser$parseImageMediaPlaylist$2", f = "ImageMediaPlaylistParser.kt", l = {}, m = "invokeSuspend")
public final class ParseImageMediaPlaylistFunction extends SuspendLambdaBase implements TwoArgFunction {

    public final ThumbnailSourceContext parser;
    public final byte[] data;
    public final Resolution resolution;
    public final Uri baseUri;

    public ParseImageMediaPlaylistFunction(byte[] bArr, ThumbnailSourceContext thumbnailSourceContext, Resolution resolution, Uri uri, SuspendContinuation<? super ParseImageMediaPlaylistFunction> continuation) {
        super(2, (SuspendContinuation) continuation);
        this.data = bArr;
        this.parser = thumbnailSourceContext;
        this.resolution = resolution;
        this.baseUri = uri;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the resumed value is a failure result, before any parsing starts.
        ResultUtils.throwOnFailure(obj);
        ParsableByteArray parsableByteArray = new ParsableByteArray();
        byte[] data = this.data;
        parsableByteArray.reset(data, data.length);
        String line = parsableByteArray.h();
        String trimmedLine;
        if (line != null) {
            // drop leading whitespace only
            int length = line.length();
            int start = 0;
            while (start < length && CharUtils.isWhitespace(line.charAt(start))) {
                start++;
            }
            // An empty or all-whitespace first entry becomes an empty string, which fails the
            // header check below.
            CharSequence rest = start < length ? line.subSequence(start, length) : "";
            trimmedLine = rest.toString();
        } else {
            trimmedLine = null;
        }
        // Only a prefix match is needed, so "#EXTM3U" followed by more text passes; a null first
        // entry also lands in the failure branch.
        if (!(trimmedLine != null && StringsJvm.startsWith(trimmedLine, "#EXTM3U", false))) {
            String message = "Missing playlist header.";
            SourceEvent.Warning warning2 = new SourceEvent.Warning(SourceWarningCode.UnsupportedCodecOrFormat, message);
            return new ThumbnailResult.Failure(warning2);
        }
        // These boxes hold the loop state: the end flag, the running total of segment durations
        // that gives each segment its start time, and the tags gathered for the segment not yet
        // closed by its URI.
        BooleanBox endList = new BooleanBox();
        DoubleBox downloadedDuration = new DoubleBox();
        ObjectBox<SegmentData> currentSegment = new ObjectBox<>();
        currentSegment.value = new SegmentData(0.0, false, null, 7, null);
        ArrayList<Segment> downloadedSegments = new ArrayList<>();
        // The loop stops at #EXT-X-ENDLIST or when the buffer call returns null, so anything after
        // the end tag is ignored.
        while (!endList.value) {
            String line2 = parsableByteArray.h();
            if (line2 == null) {
                break;
            }
            String trimmedLine2 = Strings.trim(line2).toString();
            if (trimmedLine2 == null) {
                break;
            }
            // Blank entries are skipped. Tag prefixes are tested before the final rule that any
            // entry not starting with # is a segment URI.
            if (!StringsJvm.isBlank(trimmedLine2)) {
                if (StringsJvm.startsWith(trimmedLine2, "#EXT-X-PLAYLIST-TYPE", false)) {
                    String attributeValue = ImagePlaylistAttributesKt.getAttributeValue(trimmedLine2);
                    // Maps the type to 1 for VOD, 2 for EVENT and 0 otherwise. Anything but VOD
                    // fails the whole parse, but a playlist without this tag is not rejected.
                    int playlistType = "VOD".equals(attributeValue) ? 1 : "EVENT".equals(attributeValue) ? 2 : 0;
                    if (playlistType != 1) {
                        String message2 = "Only VOD playlist type is supported.";
                        SourceEvent.Warning warning3 = new SourceEvent.Warning(SourceWarningCode.UnsupportedCodecOrFormat, message2);
                        return new ThumbnailResult.Failure(warning3);
                    }
                } else if (StringsJvm.startsWith(trimmedLine2, "#EXT-X-GAP", false)) {
                    // Applies only to the next URI entry, because the scratch data is replaced
                    // after each segment.
                    currentSegment.value.isGap = true;
                } else if (StringsJvm.startsWith(trimmedLine2, "#EXTINF", false)) {
                    // Takes the text before the first comma, then the part after the colon, so
                    // "#EXTINF:10.0,title" gives 10.0; a non-numeric value throws
                    // NumberFormatException.
                    currentSegment.value.duration = Double.parseDouble(ImagePlaylistAttributesKt.getAttributeValue((String) CollectionUtils.first(Strings.split(trimmedLine2, new String[]{","}, 0, 6))));
                } else if (StringsJvm.startsWith(trimmedLine2, "#EXT-X-TILES", false)) {
                    SegmentData segmentData = currentSegment.value;
                    // The text after the colon goes to the shared attribute parser, which yields a
                    // key-to-value map.
                    Map<String, String> attrs = this.parser.hlsManifestParser.parseAttributes(ImagePlaylistAttributesKt.getAttributeValue(trimmedLine2));
                    String requiredAttribute = attrs.get("RESOLUTION");
                    if (requiredAttribute != null) {
                        // A RESOLUTION that does not hold exactly two numbers yields null and is
                        // reported as missing, just like an absent key.
                        Resolution tileResolution = ImagePlaylistAttributesKt.parseResolution(requiredAttribute);
                        if (tileResolution == null) {
                            throw new MissingAttributeException("RESOLUTION");
                        } else {
                            String layoutString = attrs.get("LAYOUT");
                            if (layoutString == null) {
                                throw new MissingAttributeException("LAYOUT");
                            }
                            List<String> split = ImagePlaylistAttributesKt.splitLayout(layoutString);
                            // Columns come from the first part and rows from the last, so "5x4"
                            // gives 5 columns and 4 rows; a single number is used for both.
                            Integer layoutColumns = Integer.parseInt((String) CollectionUtils.first(split));
                            Integer layoutRows = Integer.parseInt((String) CollectionUtils.last(split));
                            kotlin.Pair<Integer, Integer> tileLayout = new kotlin.Pair<>(layoutColumns, layoutRows);
                            String requiredAttribute2 = attrs.get("DURATION");
                            if (requiredAttribute2 == null) {
                                throw new MissingAttributeException("DURATION");
                            }
                            // DURATION is the time each tile covers, used below to step through
                            // the cells.
                            double dParseDouble = Double.parseDouble(requiredAttribute2);
                            segmentData.tile = new ImageTile(tileResolution, tileLayout, dParseDouble);
                        }
                    } else {
                        throw new MissingAttributeException("RESOLUTION");
                    }
                } else if (!StringsJvm.startsWith(trimmedLine2, "#", false)) {
                    // A URI entry closes the segment at the sum of the earlier durations, so
                    // durations of 10, 10 and 10 give start times 0, 10 and 20. The scratch data
                    // is then reset for the next segment.
                    downloadedSegments.add(new Segment(downloadedDuration.value, currentSegment.value.duration, currentSegment.value.isGap, trimmedLine2, currentSegment.value.tile));
                    double previousDuration = downloadedDuration.value;
                    downloadedDuration.value = previousDuration + currentSegment.value.duration;
                    currentSegment.value = new SegmentData(0.0, false, null, 7, null);
                } else if (StringsJvm.startsWith(trimmedLine2, "#EXT-X-ENDLIST", false)) {
                    endList.value = true;
                }
            }
        }
        Resolution defaultResolution = this.resolution;
        Uri baseUri = this.baseUri;
        ArrayList<Thumbnail> thumbnails = new ArrayList<>();
        for (Segment segment : downloadedSegments) {
            Iterable segmentThumbnails;
            if (segment.isGap) {
                segmentThumbnails = EmptyCollection.INSTANCE;
            } else {
                ArrayList<Thumbnail> thumbnailsFromSegment = new ArrayList<>();
                Uri segmentUri = StringUriKt.toUri(segment.uri);
                // Relative segment URIs are appended to the base URI, and absolute ones are kept
                // as they are.
                Uri thumbnailUri = UriUtilsKt.resolve(segmentUri, baseUri);
                ImageTile tile = segment.tile;
                if (tile != null) {
                    double offset = 0.0;
                    // Cells are emitted row by row and left to right, with x and y equal to the
                    // column and row times the tile size. With a 10 s segment, 2 s tiles and a 5x4
                    // layout, the offset reaches 10 after five cells, so only the first row is
                    // used.
                    int rowCount = ((Number) tile.layout.getSecond()).intValue();
                    rows:
                    for (int rowIndex = 0; rowIndex < rowCount; rowIndex++) {
                        int columnCount = ((Number) segment.tile.layout.getFirst()).intValue();
                        for (int columnIndex = 0; columnIndex < columnCount; columnIndex++) {
                            double startTime = segment.startTime + offset;
                            ImageTile currentTile = segment.tile;
                            double endTime = currentTile.duration + startTime;
                            Resolution tileResolution = currentTile.resolution;
                            int width = tileResolution.width;
                            int height = tileResolution.height;
                            String uriString = thumbnailUri.toString();
                            thumbnailsFromSegment.add(new Thumbnail(startTime, endTime, columnIndex * width, rowIndex * height, width, height, thumbnailUri, uriString));
                            offset += segment.tile.duration;
                            // stop once the tiles cover the whole segment
                            if (offset >= segment.duration) {
                                break rows;
                            }
                        }
                    }
                } else {
                    // Without tiles, the whole segment becomes one thumbnail at position 0,0,
                    // sized by the default resolution.
                    double startTime = segment.startTime;
                    double endTime = segment.duration + startTime;
                    int width = defaultResolution.width;
                    int height = defaultResolution.height;
                    String uriString = thumbnailUri.toString();
                    thumbnailsFromSegment.add(new Thumbnail(startTime, endTime, 0, 0, width, height, thumbnailUri, uriString));
                }
                segmentThumbnails = thumbnailsFromSegment;
            }
            CollectionAdditions.addAll(thumbnails, segmentThumbnails);
        }
        return new ThumbnailResult.Success(thumbnails);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        // Builds a fresh instance bound to the given continuation and runs its body at once with
        // Unit.
        return ((ParseImageMediaPlaylistFunction) (Object) create(obj, (SuspendContinuation) continuation)).invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public final SuspendContinuation<UnitValue> create(Object obj, SuspendContinuation<?> continuation) {
        return (SuspendContinuation<UnitValue>) (SuspendContinuation) new ParseImageMediaPlaylistFunction(this.data, this.parser, this.resolution, this.baseUri, (SuspendContinuation) continuation);
    }
}
