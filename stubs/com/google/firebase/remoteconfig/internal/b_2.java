package com.google.firebase.remoteconfig.internal;

import java.util.Collections;
import java.util.Date;
import java.util.Map;

/** Stand-in: Firebase remote config's ConfigContainer (obfuscated b_2): a = the values, c = the fetch time. */
public class b_2 {
    public final Map<String, String> a;
    public final Date c;

    public b_2(Map<String, String> values, Date fetchTime) {
        this.a = Collections.unmodifiableMap(values);
        this.c = fetchTime;
    }
}
