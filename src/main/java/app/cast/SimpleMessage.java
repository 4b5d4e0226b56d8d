/*
 * Lite message with two int fields and a default instance registered at class load. dispatch
 * answers operation codes 1 and 3 to 6 with the byte 1, schema info, a new message, a
 * SimpleMessageBuilder or the default instance.
 */
package app.cast;

import castproto.SlotCodes;

public final class SimpleMessage extends LiteMessage implements MessageView {
    private int messageId_;
    private static final SimpleMessage DEFAULT_INSTANCE = new SimpleMessage();
    private int slot_;
    static {
        LiteMessage.registerDefaultInstance(SimpleMessage.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dispatch(int i, Object object) {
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
                    return new SimpleMessageBuilder();
                }
                return new SimpleMessage();
            }
            // Schema info pairs the default instance with this array, whose third slot holds the
            // SlotCodes verifier.
            Object[] objectArray = {"", "", SlotCodes.VERIFIER};
            return new MessageSchemaInfo(DEFAULT_INSTANCE, "", objectArray);
        }
        return (byte) 1;
    }

    public static SimpleMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
