/*
 * Parses the image stream entries of an HLS multivariant playlist and passes them, with the
 * playlist's base URI, to the thumbnail service's handlePlaylist. The instance captures the
 * manifest and the service. create makes a fresh copy for each run, and invoke starts that copy at
 * once with Unit, so invokeSuspend does all the work and returns Unit without suspending. Tags
 * that start with the image stream info prefix are parsed in order. Each success becomes an
 * ImageStreamInfo, and each failure is emitted as a source warning through the service's event
 * emitter and then dropped.
 */
package com.bitmovin.player.core.thumbnail3;

import com.bitmovin.media3.exoplayer.hls.HlsManifest;
import com.bitmovin.player.api.deficiency.SourceWarningCode;
import com.bitmovin.player.api.event.SourceEvent;
import com.bitmovin.player.core.mime.AttributeListParser;
import com.bitmovin.player.core.mime.Resolution;
import com.bitmovin.player.core.thumbnail.ImagePlaylistAttributesKt;
import com.bitmovin.player.core.thumbnail.ImageStreamInfo;
import com.bitmovin.player.core.thumbnail.ImageStreamResult;
import com.bitmovin.player.core.thumbnail.MissingAttributeException;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.NoWhenBranchMatchedException;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.bitmovin.player.media.thumbnail.DefaultThumbnailService$maybeLoadImp$1", f = "DefaultThumbnailService.kt", l = {}, m = "invokeSuspend")
public final class MaybeLoadImpContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    // Manifest whose multivariant playlist tags and base URI are read; it stays fixed for the life
    // of this coroutine.
    public final HlsManifest $hlsManifest;
    public final ThumbnailService this$0;

    public MaybeLoadImpContinuation(HlsManifest hlsManifest, ThumbnailService thumbnailService, Continuation<? super MaybeLoadImpContinuation> continuation) {
        // Arity 2 matches Function2: the scope and the continuation passed to invoke.
        super(2, (Continuation) continuation);
        this.$hlsManifest = hlsManifest;
        this.this$0 = thumbnailService;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Each start gets its own instance sharing the same manifest and service, so no state
        // carries over between runs.
        return (Continuation<Unit>) (Continuation) new MaybeLoadImpContinuation(this.$hlsManifest, this.this$0, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a CoroutineScope; anything else fails the cast before any
        // parsing starts.
        return ((MaybeLoadImpContinuation) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the coroutine was resumed with a failure, so no parsing runs on a failed
        // result.
        ResultKt.throwOnFailure(obj);
        List<String> tags = this.$hlsManifest.multivariantPlaylist.tags;
        Intrinsics.checkNotNullExpressionValue(tags, "hlsManifest.multivariantPlaylist.tags");
        // Collect the image stream tags of the multivariant playlist.
        ArrayList imageStreamTags = new ArrayList();
        for (Object item : tags) {
            String tag = (String) item;
            Intrinsics.checkNotNullExpressionValue(tag, "it");
            // Case-sensitive prefix match, so a lowercase tag is skipped without any warning.
            if (StringsKt.startsWith(tag, "#EXT-X-IMAGE-STREAM-INF", false)) {
                imageStreamTags.add(item);
            }
        }
        ThumbnailService thumbnailService = this.this$0;
        ArrayList<ImageStreamInfo> imageStreamInfos = new ArrayList<>();
        Iterator it = imageStreamTags.iterator();
        while (it.hasNext()) {
            String tag = (String) it.next();
            AttributeListParser attributeListParser = thumbnailService.attributeListParser;
            Intrinsics.checkNotNullExpressionValue(tag, "it");
            Intrinsics.checkNotNullParameter(attributeListParser, "<this>");
            ImageStreamResult result;
            if (!StringsKt.startsWith(tag, "#EXT-X-IMAGE-STREAM-INF", false)) {
                result = new ImageStreamResult.Failure(new SourceEvent.Warning(SourceWarningCode.UnsupportedCodecOrFormat, "Not an image stream info tag."));
            } else {
                Map<String, String> attributes = attributeListParser.parseAttributes(ImagePlaylistAttributesKt.getAttributeValue(tag));
                try {
                    String uri = ImagePlaylistAttributesKt.getRequiredAttribute(attributes, "URI", new MissingAttributeException("URI"));
                    // A BANDWIDTH that is not a decimal int, such as 1.5e6, throws
                    // NumberFormatException. The catch below turns it into a
                    // ThumbnailParsingFailed warning for this tag only, and the other tags are
                    // still parsed.
                    int bandwidth = Integer.parseInt(ImagePlaylistAttributesKt.getRequiredAttribute(attributes, "BANDWIDTH", new MissingAttributeException("BANDWIDTH")));
                    String codecsAttribute = ImagePlaylistAttributesKt.getRequiredAttribute(attributes, "CODECS", new MissingAttributeException("CODECS"));
                    // Take the part after '=' and split it into the single codecs.
                    String substring = codecsAttribute.substring(StringsKt.indexOf(codecsAttribute, "=", 0, false) + 1, StringsKt.getLastIndex(codecsAttribute) + 1);
                    Intrinsics.checkNotNullExpressionValue(substring, "this as java.lang.String\u2026ing(startIndex, endIndex)");
                    // Example: a quoted value jpeg,png loses its quotes and outer blanks and
                    // splits into [jpeg, png]. The pieces are not trimmed, so for jpeg, png the
                    // second codec keeps its leading space.
                    List codecs = StringsKt.split(StringsKt.trim(StringsKt.removeSurrounding(substring, "\"")).toString(), new String[]{","}, false, 0);
                    Resolution resolution = ImagePlaylistAttributesKt.parseResolution(ImagePlaylistAttributesKt.getRequiredAttribute(attributes, "RESOLUTION", new MissingAttributeException("RESOLUTION")));
                    // NAME and LANGUAGE are optional and stay null when absent, unlike the four
                    // required attributes.
                    String name = attributes.get("NAME");
                    result = new ImageStreamResult.Success(new ImageStreamInfo(uri, bandwidth, codecs, resolution, name, attributes.get("LANGUAGE")));
                } catch (IllegalStateException | NumberFormatException e) {
                    String message = e.getMessage();
                    // Falls back to a fixed message when the exception carries none, so the
                    // warning text is never null.
                    if (message == null) {
                        message = "Image media track master playlist tag parsing exception";
                    }
                    SourceEvent.Warning warning = new SourceEvent.Warning(SourceWarningCode.ThumbnailParsingFailed, message);
                    result = new ImageStreamResult.Failure(warning);
                }
            }
            // Stays null on failure, so only successful tags reach the list, and the list keeps
            // the tag order.
            ImageStreamInfo imageStreamInfo = null;
            if (result instanceof ImageStreamResult.Success) {
                imageStreamInfo = ((ImageStreamResult.Success) result).imageStreamInfo;
            } else if (result instanceof ImageStreamResult.Failure) {
                thumbnailService.eventEmitter.emit(((ImageStreamResult.Failure) result).warning);
            } else {
                // Any result type besides Success and Failure stops the whole run with this
                // exception.
                throw new NoWhenBranchMatchedException();
            }
            if (imageStreamInfo != null) {
                imageStreamInfos.add(imageStreamInfo);
            }
        }
        ThumbnailService service = this.this$0;
        String baseUri = this.$hlsManifest.multivariantPlaylist.baseUri;
        Intrinsics.checkNotNullExpressionValue(baseUri, "hlsManifest.multivariantPlaylist.baseUri");
        // Called even when no tag matched or every tag failed; in that case the playlist carries
        // an empty list.
        service.handlePlaylist(new ThumbnailPlaylist.ImageMediaPlaylist(baseUri, imageStreamInfos));
        return Unit.INSTANCE;
    }
}
