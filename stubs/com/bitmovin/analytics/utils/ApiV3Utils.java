package com.bitmovin.analytics.utils;

import com.bitmovin.analytics.api.CustomData;

import java.util.LinkedHashMap;
import java.util.Map;

/** Stand-in: the analytics collector library's ApiV3Utils; a(first, second) merges custom data, first winning per field. */
public final class ApiV3Utils {
    public static final ApiV3Utils a = new ApiV3Utils();

    public CustomData a(CustomData first, CustomData second) {
        Map<String, String> merged = new LinkedHashMap<>();
        if (second != null) merged.putAll(second.values);
        if (first != null) {
            for (Map.Entry<String, String> e : first.values.entrySet()) {
                if (e.getValue() != null) merged.put(e.getKey(), e.getValue());
            }
        }
        return new CustomData(merged);
    }
}
