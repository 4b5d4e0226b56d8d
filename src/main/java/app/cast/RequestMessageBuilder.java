/*
 * A builder that passes RequestMessageDefaultInstance.getDefaultInstance() to its base constructor
 * as the starting message.
 */
package app.cast;

public final class RequestMessageBuilder extends GeneratedMessageLiteBuilder implements MessageLiteOrBuilder {
    public RequestMessageBuilder() {
        super(RequestMessageDefaultInstance.getDefaultInstance());
    }
}
