package codec;

import com.bitmovin.media3.exoplayer.mediacodec.MediaCodecInfo;
import com.bitmovin.media3.exoplayer.mediacodec.MediaCodecUtil;

import java.util.List;

import functions.Function3;

/**
 * The device's decoders for (MIME type, secure, tunneling), as the engine's codec utility lists
 * them.
 */
public final class DecoderInfoProvider implements Function3<String, Boolean, Boolean, List<MediaCodecInfo>> {
    @Override
    public List<MediaCodecInfo> invoke(String mimeType, Boolean requiresSecureDecoder, Boolean requiresTunnelingDecoder) {
        return MediaCodecUtil.getDecoderInfos(mimeType, requiresSecureDecoder, requiresTunnelingDecoder);
    }
}
