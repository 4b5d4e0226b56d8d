/*
 * Runs one delivery of decoded metadata as a coroutine body: invoke builds a fresh copy through
 * create and runs invokeSuspend straight away with Unit. That body calls onMetadata on each
 * listener in the player's metadataDecodedCallbacks, in iteration order, with the captured
 * metadata, position and index. It never suspends, so delivery completes within the invoke call.
 */
package com.bitmovin.player.core.engine;

import com.bitmovin.media3.common.Metadata;

import continuations.Continuation;
import coroutines.ContinuationImpl;
import coroutines.DebugMetadata;
import functions.Function2;
import lang.Unit;
import scopes.CoroutineScope;
import util.IntrinsicsUtil;

import com.bitmovin.player.core.metadata2.MetadataListener;

@DebugMetadata(c = "com.bitmovin.player.exoplayer.DefaultBitmovinExoPlayer$bitmovinMetadataDecodedCallback$1$1", f = "DefaultBitmovinExoPlayer.kt", l = {}, m = "invokeSuspend")
public final class MetadataDecodedSuspendLambda extends ContinuationImpl implements Function2 {
    public final DefaultBitmovinExoPlayer this$0;
    public final Metadata $metadata;
    public final double $position;
    // Boxed, so it may be null, and it is handed to listeners unchanged.
    public final Integer $index;

    public MetadataDecodedSuspendLambda(DefaultBitmovinExoPlayer defaultBitmovinExoPlayer, Metadata metadata, double position, Integer index, Continuation<? super MetadataDecodedSuspendLambda> continuation) {
        super(2, (Continuation) continuation);
        this.this$0 = defaultBitmovinExoPlayer;
        this.$metadata = metadata;
        this.$position = position;
        this.$index = index;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failure result passed in is rethrown before any listener runs.
        IntrinsicsUtil.throwOnFailure(obj);
        // The collection is read from the player when the body runs; a listener that throws ends
        // the loop, so the listeners after it miss that metadata.
        for (MetadataListener listener : (Iterable<MetadataListener>) this.this$0.metadataDecodedCallbacks) {
            listener.onMetadata(this.$metadata, this.$position, this.$index);
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Copies the captured player, metadata, position and index into a new instance, so each
        // run works on its own object.
        return (Continuation) new MetadataDecodedSuspendLambda(this.this$0, this.$metadata, this.$position, this.$index, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The scope argument is cast but not otherwise used, since create ignores its first
        // parameter.
        MetadataDecodedSuspendLambda lambda = (MetadataDecodedSuspendLambda) (Object) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        lambda.invokeSuspend(unit);
        return unit;
    }
}
