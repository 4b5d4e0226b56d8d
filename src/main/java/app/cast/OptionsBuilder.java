/*
 * Builder that starts from OptionsMessage's default instance; the BuilderMarker constructor
 * ignores its argument and does the same.
 */
package app.cast;

import castproto.BuilderMarker;

public final class OptionsBuilder extends LiteMessageBuilder implements MessageView {
    public OptionsBuilder() {
        super(OptionsMessage.getDefaultInstance());
    }

    public OptionsBuilder(BuilderMarker marker) {
        super(OptionsMessage.getDefaultInstance());
    }
}
