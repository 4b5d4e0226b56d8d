/*
 * Wraps a list of AdItem objects as an immutable value whose serialization is handed to a custom
 * serializer. The no-argument constructor supplies an empty list and the other constructor rejects
 * null, so schedule is never null. equals and hashCode defer to the list, so two surrogates match
 * when their lists are equal element by element.
 */
package com.bitmovin.player.core.serializers;

import com.bitmovin.player.api.advertising.AdItem;

import java.util.List;

import kotlin.collections.EmptyList;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;
import serializing.ScheduleSerializer;

/**
 * Serialized by ScheduleSerializer, not by a generated serializer.
 */
@Serializable(with = ScheduleSerializer.class)
public final class ScheduleSurrogate {
    public final List<AdItem> schedule;

    static {
        new Companion(null);
    }

    public ScheduleSurrogate(List<AdItem> schedule) {
        Intrinsics.checkNotNullParameter(schedule, "schedule");
        this.schedule = schedule;
    }

    public ScheduleSurrogate() {
        // Uses Kotlin's shared read-only EmptyList singleton, so an empty schedule allocates
        // nothing.
        this.schedule = EmptyList.INSTANCE;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("ScheduleSurrogate(schedule=");
        sb.append(this.schedule);
        sb.append(')');
        return sb.toString();
    }

    @Override
    public int hashCode() {
        return this.schedule.hashCode();
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ScheduleSurrogate)) {
            return false;
        }
        ScheduleSurrogate scheduleSurrogate = (ScheduleSurrogate) other;
        if (!Intrinsics.areEqual(this.schedule, scheduleSurrogate.schedule)) {
            return false;
        }
        return true;
    }
}
