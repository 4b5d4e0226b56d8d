package com.bitmovin.player.api.advertising.ima;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** UI elements the IMA SDK may show during ads. */
public enum ImaUiElement {
    AdAttribution,
    Countdown;

    /** All elements (the default preference). */
    public static final List<ImaUiElement> ALL = Collections.unmodifiableList(Arrays.asList(values()));
}
