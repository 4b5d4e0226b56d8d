/*
 * The result of parsing a whole playlist's date ranges: either Success with the list of ranges, or
 * Failure with a reason text. The private constructor limits subclasses to these two nested ones,
 * so callers can branch on instanceof and treat anything else as impossible. Both compare by
 * value, so two results with equal lists or equal reasons are equal.
 */
package com.bitmovin.player.core.daterange;

import com.bitmovin.player.api.metadata.daterange.DateRangeMetadata;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public abstract class DateRangeParseResult {
    private DateRangeParseResult() {
    }

    /**
     * An empty result list is still a Success, as for a playlist with no date range tags.
     */
    public static final class Success extends DateRangeParseResult {
        @NotNull
        public final List<DateRangeMetadata> result;

        public Success(@NotNull final List<DateRangeMetadata> result) {
            super();
            Intrinsics.checkNotNullParameter(result, "result");
            this.result = result;
        }

        @Override
        public boolean equals(final Object o) {
            if (this == o) return true;
            if (!(o instanceof Success)) return false;
            final Success that = (Success) o;
            return Intrinsics.areEqual(result, that.result);
        }

        @Override
        public int hashCode() {
            return result.hashCode();
        }

        @Override
        @NotNull
        public String toString() {
            return "Success(result=" + result + ')';
        }
    }

    /**
     * The translator passes this reason text on unchanged as the warning message when it reports a
     * failure.
     */
    public static final class Failure extends DateRangeParseResult {
        @NotNull
        public final String reason;

        public Failure(@NotNull final String reason) {
            super();
            Intrinsics.checkNotNullParameter(reason, "reason");
            this.reason = reason;
        }

        @Override
        public boolean equals(final Object o) {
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
