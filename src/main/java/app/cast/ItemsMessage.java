/*
 * A lite protobuf message holding two list fields that start empty. One shared default instance is
 * registered when the class loads. Generic message code reaches this class through dispatch, which
 * returns its schema info, new instances, a builder or the default, chosen by the operation
 * number.
 */
package app.cast;

public final class ItemsMessage extends GeneratedMessageLite implements MessageLiteOrBuilder {
    private static final ItemsMessage DEFAULT_INSTANCE;
    private ProtobufList items;
    private ProtobufList paths;

    private long timestamp;
    private int bitField;

    static {
        // The default is built and registered before any caller can reach getDefaultInstance.
        DEFAULT_INSTANCE = new ItemsMessage();
        GeneratedMessageLite.registerDefaultInstance(ItemsMessage.class, DEFAULT_INSTANCE);
    }

    public static ItemsMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dispatch(int i, Object obj) {
        // The operation number is shifted down by one. For example, i = 3 becomes case 2, which
        // returns the message info. i = 2 matches no case and gets null.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objects = {"", "", "", ""};
                return new RawMessageInfo(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new ItemsMessage();
            case 4:
                return new ItemList();
            case 5:
                return DEFAULT_INSTANCE;
        }
        return null;
    }
    
    {
        // Each new instance starts with both lists pointing at the same shared empty list.
        items = EmptyProtobufList.INSTANCE;
        paths = items;
    }


}
