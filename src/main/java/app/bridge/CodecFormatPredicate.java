/*
 * Holds either a Format, used to score codecs for MediaCodecUtil, or a player state whose f field
 * is passed to each listener's k0.
 */
package app.bridge;

import com.bitmovin.media3.common.Format;
import com.bitmovin.media3.common.Player;
import com.bitmovin.media3.common.SimpleBasePlayer;
import com.bitmovin.media3.common.util.ListenerSet;
import com.bitmovin.media3.exoplayer.mediacodec.MediaCodecInfo;
import com.bitmovin.media3.exoplayer.mediacodec.MediaCodecUtil;

import java.util.regex.Pattern;

public final class CodecFormatPredicate implements ListenerSet.Event, MediaCodecUtil.e_2 {
    public final Object format;

    @Override // com.bitmovin.media3.exoplayer.mediacodec.MediaCodecUtil.e_2
    public final int b(Object obj) {
        Format format = (Format) this.format;
        MediaCodecInfo codecInfo = (MediaCodecInfo) obj;
        Pattern pattern = MediaCodecUtil.a;
        return (codecInfo.g(format) && codecInfo.e(format, false)) ? 1 : 0;
    }

    public CodecFormatPredicate(Object obj) {
        this.format = obj;
    }

    @Override // com.bitmovin.media3.common.util.ListenerSet.Event
    public final void invoke(Object obj) {
        SimpleBasePlayer.State state = (SimpleBasePlayer.State) this.format;
        ((Player.Listener) obj).k0(state.f);
    }
}
