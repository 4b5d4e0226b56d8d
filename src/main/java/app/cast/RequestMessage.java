/*
 * A lite protobuf request message. Static setters write a field and then set that field's presence
 * bit in bitField. The builders returned by newBuilder and newBuilderFrom come from the shared
 * default instance. dispatch answers the generic message runtime's requests by operation number.
 */
package app.cast;

public final class RequestMessage extends GeneratedMessageLite implements MessageLiteOrBuilder {
    private static final RequestMessage DEFAULT_INSTANCE;
    private ProtobufSource source;
    private long timestamp;
    private Metadata2 metadata;
    private int width;
    private int height;
    private int depth;
    private int marginLeft;
    private int marginTop;
    private int marginRight;
    private int pageSize;
    private int pageOffset;
    private int count;
    private boolean visible;
    private boolean enabled;
    private boolean locked;
    /**
     * Holds the presence flags. Shown bits: source 0x1, enabled 0x2, timestamp 0x4, width 0x40,
     * height 0x80, count 0x400, locked 0x800, pageSize 0x1000, pageOffset 0x2000, visible 0x4000.
     */
    private int bitField;

    static {
        DEFAULT_INSTANCE = new RequestMessage();
        GeneratedMessageLite.registerDefaultInstance(RequestMessage.class, DEFAULT_INSTANCE);
    }

    public static RequestMessage defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static RequestMessageOrBuilder newBuilder() {
        return (RequestMessageOrBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static RequestMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static void setSource(RequestMessage req, ProtobufSource source) {
        req.source = source;
        // Setters only OR bits in, so none ever clears one, and calling a setter twice leaves
        // bitField unchanged. For example, setWidth then setHeight gives 0x40 | 0x80 = 0xC0.
        req.bitField |= 1;
    }

    public static void setRecursive(RequestMessage req, long recursive) {
        // The recursive argument is stored in timestamp, under bit 0x4.
        req.timestamp = recursive;
        req.bitField |= 4;
    }

    public static void setWidth(RequestMessage req, int width) {
        req.width = width;
        req.bitField |= 0x00000040;
    }

    public static void setHeight(RequestMessage req, int height) {
        req.height = height;
        req.bitField |= 0x00000080;
    }

    public static void setPageSize(RequestMessage req, int pageSize) {
        req.pageSize = pageSize;
        req.bitField |= 0x00001000;
    }

    public static void setPageOffset(RequestMessage req, int offset) {
        req.pageOffset = offset;
        req.bitField |= 0x00002000;
    }

    public static void setLocked(RequestMessage req, boolean locked) {
        req.locked = locked;
        req.bitField |= 0x00000800;
    }

    public static void setVisible(RequestMessage req, boolean visible) {
        req.visible = visible;
        req.bitField |= 0x00004000;
    }

    public static void setEnabled(RequestMessage req, boolean enabled) {
        req.enabled = enabled;
        req.bitField |= 0x00000002;
    }

    public static RequestMessageOrBuilder newBuilderFrom(RequestMessage r) {
        // Starts from the default instance and then merges r in, so every field r carries is
        // copied onto the new builder.
        GeneratedMessageLiteBuilder builder = DEFAULT_INSTANCE.createBuilder();
        builder.mergeFrom(r);
        return (RequestMessageOrBuilder) builder;
    }

    public static void setCount(RequestMessage req, int count) {
        req.count = count;
        req.bitField |= 0x00000400;
    }

    @Override
    public final Object dispatch(int i, Object obj) {
        // i - 1 picks the operation. Case 0 returns the byte 1. Case 2 builds the message info,
        // whose object array mixes entries with three verifier instances. Case 3 makes a new
        // message, case 4 a builder, and case 5 returns the default. Anything else, including i =
        // 2, returns null.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objects = {"", "", "", "", "", "", enums.MarginLeftVerifier.INSTANCE, "", ads.MarginTopVerifier.INSTANCE, "", "", "", "", schema.MarginRightVerifier.INSTANCE, "", "", "", "", ""};
                return new RawMessageInfo(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new RequestMessage();
            case 4:
                return new RequestMessageOrBuilder(null);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

}
