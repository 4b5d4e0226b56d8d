/*
 * Metadata entry for an event message. The constructor stores each argument twice, under its full
 * name and under a one-letter field, and fixes type to "EMSG". equals and hashCode use the five
 * values and compare the payload by content rather than by reference.
 */
package com.bitmovin.player.api.metadata.emsg;

import com.bitmovin.player.api.metadata.Metadata;

import java.util.Arrays;
import java.util.Objects;

/**
 * An in-band event message (DASH emsg). Short names: a schemeIdUri, b_4 value, c durationMs, d
 * id, e messageData, f type.
 */
public final class EventMessage implements Metadata.Entry {
    public static final String TYPE = "EMSG";

    public final String schemeIdUri;
    public final String value;
    public final Long durationMs;
    public final long id;
    public final byte[] messageData;
    public final String type;
    public final String a;
    public final String b_4;
    public final Long c;
    public final long d;
    public final byte[] e;
    public final String f;

    public EventMessage(String schemeIdUri, String value, Long durationMs, long id, byte[] messageData) {
        this.schemeIdUri = schemeIdUri;
        this.value = value;
        this.durationMs = durationMs;
        this.id = id;
        this.messageData = messageData;
        this.type = TYPE;
        this.a = schemeIdUri;
        this.b_4 = value;
        this.c = durationMs;
        this.d = id;
        this.e = messageData;
        this.f = TYPE;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof EventMessage)) return false;
        EventMessage m = (EventMessage) o;
        // durationMs is a boxed Long, so Objects.equals handles a null duration. Arrays.equals
        // treats two null payloads as equal.
        return Objects.equals(schemeIdUri, m.schemeIdUri) && Objects.equals(value, m.value)
                && Objects.equals(durationMs, m.durationMs) && id == m.id && Arrays.equals(messageData, m.messageData);
    }

    @Override
    public int hashCode() {
        // Objects.hash would hash the array by identity, so the payload's Arrays.hashCode is added
        // separately. As a result, messages with equal bytes hash alike.
        return Objects.hash(schemeIdUri, value, durationMs, id) * 31 + Arrays.hashCode(messageData);
    }
}
