package com.bitmovin.analytics.adapters;

import com.bitmovin.analytics.api.DefaultMetadata;
import com.bitmovin.analytics.api.SourceMetadata;
import com.bitmovin.analytics.data.EventData;
import com.bitmovin.analytics.stateMachines.PlayerStateMachine;

import java.util.Collection;

/**
 * Stand-in: the analytics collector library's PlayerAdapter (c ad adapter, e default metadata, f state machine,
 * h current source metadata, i new sample for metadata, k features, getPosition in ms).
 */
public interface PlayerAdapter {
    AdAdapter c();

    DefaultMetadata e();

    PlayerStateMachine f();

    SourceMetadata h();

    EventData i(SourceMetadata sourceMetadata);

    Collection<?> k();

    long getPosition();
}
