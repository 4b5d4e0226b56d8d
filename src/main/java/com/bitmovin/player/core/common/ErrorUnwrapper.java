package com.bitmovin.player.core.common;

/** The same class as com.bitmovin.player.core.error.ErrorUnwrapper under the name the HLS tracker imports. */
public class ErrorUnwrapper extends com.bitmovin.player.core.error.ErrorUnwrapper {
}
