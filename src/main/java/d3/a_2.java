package d3;

/**
 * The state of the live clock's NTP sync: a is the NTP time in milliseconds at reference tick b
 * (SystemClock.elapsedRealtime); a is 0 until a host has answered. b(buffer, time) writes a time
 * as an NTP timestamp into a request's transmit field, c(buffer, offset) reads one back.
 */
public final class a_2 {
    /** Seconds from 1900-01-01 (the NTP epoch) to 1970-01-01. */
    private static final long SECONDS_1900_TO_1970 = 2208988800L;
    private static final int TRANSMIT_TIME_OFFSET = 40;

    public volatile long a;
    public volatile long b;

    /** Writes the time (milliseconds since 1970) as the transmit timestamp of the packet. */
    public final void b(byte[] buffer, long timeMillis) {
        long seconds = timeMillis / 1000L;
        long millis = timeMillis - seconds * 1000L;
        long fraction = (millis << 32) / 1000L;
        write32(buffer, TRANSMIT_TIME_OFFSET, seconds + SECONDS_1900_TO_1970);
        write32(buffer, TRANSMIT_TIME_OFFSET + 4, fraction);
    }

    /** Reads the NTP timestamp at the offset as milliseconds since 1970 (0 for an unset one). */
    public final long c(byte[] buffer, int offset) {
        long seconds = read32(buffer, offset);
        long fraction = read32(buffer, offset + 4);
        if (seconds == 0 && fraction == 0) {
            return 0;
        }
        return (seconds - SECONDS_1900_TO_1970) * 1000L + (fraction * 1000L >>> 32);
    }

    private static void write32(byte[] buffer, int offset, long value) {
        buffer[offset] = (byte) (value >> 24);
        buffer[offset + 1] = (byte) (value >> 16);
        buffer[offset + 2] = (byte) (value >> 8);
        buffer[offset + 3] = (byte) value;
    }

    private static long read32(byte[] buffer, int offset) {
        return ((buffer[offset] & 0xFFL) << 24) | ((buffer[offset + 1] & 0xFFL) << 16)
                | ((buffer[offset + 2] & 0xFFL) << 8) | (buffer[offset + 3] & 0xFFL);
    }
}
