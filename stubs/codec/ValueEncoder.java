package codec;

/** Stand-in: a library interface that takes one packet. */
public interface ValueEncoder {
    void acceptPacket(Object packet);
}
