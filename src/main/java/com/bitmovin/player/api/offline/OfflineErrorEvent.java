package com.bitmovin.player.api.offline;

import com.bitmovin.player.api.deficiency.ErrorEvent;
import com.bitmovin.player.api.deficiency.OfflineErrorCode;

/** An error of the download feature: its code, message and extra data (may be null). */
public final class OfflineErrorEvent implements ErrorEvent {
    public final OfflineErrorCode code;
    public final String message;
    public final Object data;

    public OfflineErrorEvent(OfflineErrorCode code, String message, Object data) {
        this.code = code;
        this.message = message;
        this.data = data;
    }

    @Override
    public OfflineErrorCode getCode() {
        return code;
    }

    @Override
    public String getMessage() {
        return message;
    }

    public Object getData() {
        return data;
    }
}
