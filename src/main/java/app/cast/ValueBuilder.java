/*
 * Builder over ValueHolder whose addValue calls copyOnWrite before the static ValueHolder.addValue
 * changes instance, then returns this for chaining. getValue reads instance without copying, and
 * the marker constructor ignores its argument.
 */
package app.cast;

import castproto.BuilderMarker;

public final class ValueBuilder extends LiteMessageBuilder implements MessageView {
    public ValueBuilder() {
        super(ValueHolder.getDefaultInstance());
    }

    public final ValueBuilder addValue(RequestMessage requestMessage) {
        copyOnWrite();
        ValueHolder.addValue((ValueHolder) instance, requestMessage);
        return this;
    }

    public ValueBuilder(BuilderMarker marker) {
        super(ValueHolder.getDefaultInstance());
    }

    public final RequestMessage getValue() {
        return ((ValueHolder) instance).getValue();
    }
}
