package com.bitmovin.player.api.deficiency;

/** An event that reports an error: its code and a readable message. */
public interface ErrorEvent {
    ErrorCode getCode();

    String getMessage();
}
