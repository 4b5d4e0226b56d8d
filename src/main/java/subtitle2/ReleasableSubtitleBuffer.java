package subtitle2;

import com.bitmovin.media3.decoder.SimpleDecoder;
import com.bitmovin.media3.extractor.text.SimpleSubtitleDecoder;
import com.bitmovin.media3.extractor.text.SubtitleOutputBuffer;

/**
 * Subtitle output buffer that knows its decoder, so that releasing it can return it to that
 * decoder.
 */
public final class ReleasableSubtitleBuffer extends SubtitleOutputBuffer {

    public final SimpleSubtitleDecoder decoder;

    public ReleasableSubtitleBuffer(SimpleSubtitleDecoder simpleSubtitleDecoder) {
        this.decoder = simpleSubtitleDecoder;
    }

    // Clears this buffer and hands it back to the decoder's pool of free output buffers.
    @Override
    public final void j() {
        SimpleDecoder owner = this.decoder;
        // Clearing the buffer, writing the array slot and post-incrementing owner.h all happen
        // under one monitor, so two threads releasing buffers at once cannot claim the same slot.
        synchronized (owner.b_4) {
            k();
            owner.f[owner.h++] = this;
            owner.h();
        }
    }
}
