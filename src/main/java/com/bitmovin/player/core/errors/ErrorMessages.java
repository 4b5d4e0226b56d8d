package com.bitmovin.player.core.errors;

import android.content.Context;

import com.bitmovin.player.api.deficiency.ErrorCode;

/**
 * The texts of error events: the error code's name and number, followed by the details the
 * reporting code passes (an exception text, a file path, ...).
 */
public final class ErrorMessages {
    private ErrorMessages() {
    }

    /** Builds the message of an error event. */
    public static final class Formatter {
        private Formatter() {
        }

        /**
         * "Name (value)" of the code, then ": " and the non-empty details joined by ", ". The
         * context is where localised texts would be read from; the texts here are the plain ones.
         */
        public static String format(Context context, ErrorCode code, String... details) {
            StringBuilder message = new StringBuilder();
            message.append(code instanceof Enum ? ((Enum<?>) code).name() : String.valueOf(code))
                    .append(" (").append(code.getValue()).append(')');
            boolean first = true;
            if (details != null) {
                for (String detail : details) {
                    if (detail == null || detail.isEmpty()) {
                        continue;
                    }
                    message.append(first ? ": " : ", ").append(detail);
                    first = false;
                }
            }
            return message.toString();
        }
    }
}
