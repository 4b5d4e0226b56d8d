/*
 * The outcome of parsing a single date range tag: Success wraps one DateRangeMetadata, and Failure
 * carries a reason text. The private constructor keeps the two nested classes as the only
 * subtypes, so the list parser can branch on instanceof. Both use value equality and a hash of
 * their one field.
 */
package com.bitmovin.player.core.daterange;

import com.bitmovin.player.api.metadata.daterange.DateRangeMetadata;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class DateRangeTagParseResult {
    private DateRangeTagParseResult() {
    }

    /**
     * The list parser collects the wrapped metadata of each Success in tag order.
     */
    public static final class Success extends DateRangeTagParseResult {
        @NotNull
        public final DateRangeMetadata metadata;

        public Success(@NotNull final DateRangeMetadata metadata) {
            super();
            this.metadata = metadata;
        }

        @Override
        public boolean equals(@Nullable final Object o) {
            if (this == o) return true;
            if (!(o instanceof Success)) return false;
            final Success that = (Success) o;
            return Intrinsics.areEqual(metadata, that.metadata);
        }

        @Override
        public int hashCode() {
            return metadata.hashCode();
        }

        @Override
        @NotNull
        public String toString() {
            return "Success(result=" + metadata + ')';
        }
    }

    /**
     * Any Failure ends the whole list parse, and its reason becomes the reason of the
     * playlist-level Failure.
     */
    public static final class Failure extends DateRangeTagParseResult {
        @NotNull
        public final String reason;

        public Failure(@NotNull final String reason) {
            super();
            Intrinsics.checkNotNullParameter(reason, "reason");
            // Throws for a null reason before storing it.
            this.reason = reason;
        }

        @Override
        public boolean equals(@Nullable final Object o) {
            if (this == o) return true;
            if (!(o instanceof Failure)) return false;
            final Failure that = (Failure) o;
            return Intrinsics.areEqual(reason, that.reason);
        }

        @Override
        public int hashCode() {
            return reason.hashCode();
        }

        @Override
        @NotNull
        public String toString() {
            return "Failure(reason=" + reason + ')';
        }
    }
}
