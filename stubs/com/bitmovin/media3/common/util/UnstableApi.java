package com.bitmovin.media3.common.util;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** Stand-in: media engine annotation com.bitmovin.media3.common.util.UnstableApi (marker only). */
@Retention(RetentionPolicy.CLASS)
public @interface UnstableApi {}
