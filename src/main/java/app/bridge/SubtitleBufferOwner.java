/*
 * Holds one object interpreted per callback. It may be a subtitle decoder that takes released
 * output buffers back, a UnaryFunction producing cache keys, a player state whose t and u fields
 * go to each listener's f0, or a React Promise settled through NotifeeApiModule.G.
 */
package app.bridge;

import app.notifee.core.interfaces.MethodCallResult;

import com.bitmovin.media3.common.Player;
import com.bitmovin.media3.common.SimpleBasePlayer;
import com.bitmovin.media3.common.util.ListenerSet;
import com.bitmovin.media3.datasource.DataSpec;
import com.bitmovin.media3.datasource.cache.CacheKeyFactory;
import com.bitmovin.media3.decoder.DecoderOutputBuffer;
import com.bitmovin.media3.extractor.text.SubtitleOutputBuffer;
import com.facebook.react.bridge.Promise;

import functional.UnaryFunction;

import app.bridge2.InteropUtils;

import io.invertase.notifee.NotifeeApiModule;

import app.subtitle.BaseSubtitleDecoder;

import java.util.Objects;

public final class SubtitleBufferOwner implements ListenerSet.Event, DecoderOutputBuffer.Owner, CacheKeyFactory, MethodCallResult {
    public final Object owner;

    @Override // com.bitmovin.media3.decoder.DecoderOutputBuffer.Owner
    public final void a(DecoderOutputBuffer decoderOutputBuffer) {
        BaseSubtitleDecoder baseSubtitleDecoder = (BaseSubtitleDecoder) this.owner;
        SubtitleOutputBuffer subtitleOutputBuffer = (BaseSubtitleDecoder.ReusableOutputBuffer) decoderOutputBuffer;
        // The decoder is checked before the buffer is touched, so a null decoder fails without k()
        // having run on the buffer.
        Objects.requireNonNull(baseSubtitleDecoder);
        // k() runs before the buffer is queued, so every buffer in the list has been through it.
        subtitleOutputBuffer.k();
        baseSubtitleDecoder.availableOutputBuffers.add(subtitleOutputBuffer);
    }

    @Override // com.bitmovin.media3.datasource.cache.CacheKeyFactory
    public final String f(DataSpec dataSpec) {
        UnaryFunction function = (UnaryFunction) this.owner;
        InteropUtils.checkParameterNotNull(function, "$tmp0");
        InteropUtils.checkParameterNotNull(dataSpec, "p0");
        return (String) function.invoke(dataSpec);
    }

    public SubtitleBufferOwner(Object obj) {
        this.owner = obj;
    }

    @Override // com.bitmovin.media3.common.util.ListenerSet.Event
    public final void invoke(Object obj) {
        SimpleBasePlayer.State state = (SimpleBasePlayer.State) this.owner;
        ((Player.Listener) obj).f0(state.t, state.u);
    }

    @Override // app.notifee.core.interfaces.MethodCallResult
    public final void onComplete(Exception exc, Object obj) {
        NotifeeApiModule.G((Promise) this.owner, exc, (Void) obj);
    }
}
