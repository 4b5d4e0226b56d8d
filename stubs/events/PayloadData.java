package events;

import encoding.PayloadEncoding;

/** Stand-in: the data-transport library's EncodedPayload (an encoding and its bytes). */
public final class PayloadData {
    public final PayloadEncoding encoding;
    public final byte[] bytes;

    public PayloadData(PayloadEncoding encoding, byte[] bytes) {
        this.encoding = encoding;
        this.bytes = bytes;
    }
}
