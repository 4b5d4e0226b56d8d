/*
 * Lite message with two int and two long fields, plus a default instance registered at class load.
 * dispatch subtracts 1 from the code and returns the byte 1, schema info, a new message, a
 * TimestampMessageBuilder or the default instance for results 0, 2, 3, 4 and 5, and null
 * otherwise.
 */
package app.cast;

import status.VersionCodes;

public final class TimestampMessage extends LiteMessage implements MessageView {
    private static final TimestampMessage DEFAULT_INSTANCE = new TimestampMessage();
    private int version_;
    private int container_;
    private long mediaId_;
    private long remote_;
    static {
        LiteMessage.registerDefaultInstance(TimestampMessage.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dispatch(int i, Object object) {
        // For example, i = 5 gives 4 and a fresh builder, while i = 2 gives 1 and returns null.
        int ordinalI = i - 1;
        if (ordinalI != 0) {
            if (ordinalI != 2) {
                if (ordinalI != 3) {
                    if (ordinalI != 4) {
                        if (ordinalI != 5) {
                            return null;
                        }
                        return DEFAULT_INSTANCE;
                    }
                    return new TimestampMessageBuilder();
                }
                return new TimestampMessage();
            }
            Object[] objectArray = {"", "", VersionCodes.VERIFIER, "", ""};
            return new MessageSchemaInfo(DEFAULT_INSTANCE, "", objectArray);
        }
        return (byte) 1;
    }

    public static TimestampMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
