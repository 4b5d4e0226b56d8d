/*
 * A builder that passes ItemsMessageDefaultInstance.getDefaultInstance() to its base constructor
 * as the starting message.
 */
package app.cast;

public final class ItemsMessageBuilder extends GeneratedMessageLiteBuilder implements MessageLiteOrBuilder {
    public ItemsMessageBuilder() {
        super(ItemsMessageDefaultInstance.getDefaultInstance());
    }
}
