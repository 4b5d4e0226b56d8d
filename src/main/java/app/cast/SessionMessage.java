/*
 * Lite message holding one boolean and twelve int fields, with a shared default instance
 * registered when the class loads. dispatch maps an operation code to an answer: the byte 1,
 * schema info, a new message, a builder or the default instance.
 */
package app.cast;

import ads.AppContext;
import castproto.ModeCodes;
import castproto.SourceCodes;
import castproto.StateCodes;
import codes.ReasonCodes;
import codes.ResultCodes;

public final class SessionMessage extends LiteMessage implements MessageView {
    private static final SessionMessage DEFAULT_INSTANCE = new SessionMessage();
    private boolean enabled_;
    private int x_;
    private int y_;
    private int width_;
    private int height_;
    private int paddingTop_;
    private int paddingRight_;
    private int paddingBottom_;
    private int paddingLeft_;
    private int offsetX_;
    private int offsetY_;
    private int sizeX_;
    private int sizeY_;
    static {
        // Runs after DEFAULT_INSTANCE is assigned, since the field initializer comes before this
        // block in source order.
        LiteMessage.registerDefaultInstance(SessionMessage.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dispatch(int i, Object object) {
        // Codes count from 1: i = 4 gives 3 and a new SessionMessage, and i = 6 gives the default
        // instance. i = 2, or anything outside 1 to 6, returns null.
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
                    return new SessionMessageBuilder();
                }
                return new SessionMessage();
            }
            Object[] objectArray = {"", "", "", "", StateCodes.VERIFIER, "", AppContext.VERIFIER, "", ModeCodes.VERIFIER, "", ReasonCodes.VERIFIER, "", ResultCodes.verifier, "", SourceCodes.VERIFIER, "", "", "", ""};
            return new MessageSchemaInfo(DEFAULT_INSTANCE, "", objectArray);
        }
        return (byte) 1;
    }

    public static SessionMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
