/*
 * Builder that starts from EmptyMessage's default instance and adds no methods of its own.
 */
package app.cast;

public final class EmptyBuilder extends LiteMessageBuilder implements MessageView {
    public EmptyBuilder() {
        super(EmptyMessage.getDefaultInstance());
    }
}
