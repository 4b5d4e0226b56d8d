package com.bitmovin.analytics.api;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

/** Stand-in: the analytics collector library's CustomData; a plain map of custom-data fields (name to value). */
public final class CustomData {
    public final Map<String, String> values;

    public CustomData(Map<String, String> values) {
        this.values = new LinkedHashMap<>(values);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof CustomData && ((CustomData) o).values.equals(values);
    }

    @Override
    public int hashCode() {
        return Objects.hash(values);
    }

    @Override
    public String toString() {
        return "CustomData" + values;
    }
}
