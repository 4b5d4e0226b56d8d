/*
 * Single-method contract that turns a media Format into a String label.
 */
package com.bitmovin.player.core.di2;

import com.bitmovin.media3.common.Format;

public interface FormatLabelProvider {
    String labelFor(Format format);
}
