package com.bitmovin.analytics.features;

import java.util.ArrayList;
import java.util.List;

/** Stand-in: the analytics collector library's FeatureManager; a holds the features added to it. */
public final class FeatureManager {
    public final List<Object> a = new ArrayList<>();
}
