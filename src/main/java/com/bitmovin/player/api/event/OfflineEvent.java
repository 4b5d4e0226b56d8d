package com.bitmovin.player.api.event;

import com.bitmovin.player.api.deficiency.OfflineErrorCode;
import com.bitmovin.player.api.deficiency.OfflineWarningCode;

/** Events of offline content handling; each kind is a nested class. */
public abstract class OfflineEvent extends Event {
    OfflineEvent() {
    }

    /** An offline error with its code, message and the internal cause. */
    public static final class Error extends OfflineEvent {
        public final OfflineErrorCode code;
        /** Same value as code. */
        public final OfflineErrorCode b_4;
        public final String message;
        /** Same value as message. */
        public final String c;
        public final Throwable internalError;
        /** Same value as internalError. */
        public final Throwable d;

        public Error(OfflineErrorCode code, String message, Throwable internalError) {
            this.code = code;
            this.b_4 = code;
            this.message = message;
            this.c = message;
            this.internalError = internalError;
            this.d = internalError;
        }

        public OfflineErrorCode getCode() {
            return this.code;
        }

        public String getMessage() {
            return this.message;
        }

        public Throwable getInternalError() {
            return this.internalError;
        }
    }

    /** An offline warning with its code and message. */
    public static final class Warning extends OfflineEvent {
        public final OfflineWarningCode code;
        /** Same value as code. */
        public final OfflineWarningCode b_4;
        public final String message;
        /** Same value as message. */
        public final String c;

        public Warning(OfflineWarningCode code, String message) {
            this.code = code;
            this.b_4 = code;
            this.message = message;
            this.c = message;
        }

        public OfflineWarningCode getCode() {
            return this.code;
        }

        public String getMessage() {
            return this.message;
        }
    }

    /** An informational offline message. */
    public static final class Info extends OfflineEvent {
        public final String message;
        /** Same value as message. */
        public final String b_4;

        public Info(String message) {
            this.message = message;
            this.b_4 = message;
        }

        public String getMessage() {
            return this.message;
        }
    }
}
