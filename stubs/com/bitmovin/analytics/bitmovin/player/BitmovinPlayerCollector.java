package com.bitmovin.analytics.bitmovin.player;

import android.content.Context;

import com.bitmovin.analytics.BitmovinAnalytics;
import com.bitmovin.analytics.DefaultCollector;
import com.bitmovin.analytics.adapters.AdAdapter;
import com.bitmovin.analytics.adapters.PlayerAdapter;
import com.bitmovin.analytics.api.AnalyticsConfig;
import com.bitmovin.analytics.api.DefaultMetadata;
import com.bitmovin.analytics.api.SourceMetadata;
import com.bitmovin.analytics.bitmovin.player.api.IBitmovinPlayerCollector;
import com.bitmovin.analytics.data.EventData;
import com.bitmovin.analytics.stateMachines.PlayerStateMachine;
import com.bitmovin.player.api.Player;
import com.bitmovin.player.api.source.Source;

import java.util.Collection;
import java.util.Collections;
import java.util.UUID;

/**
 * Stand-in: the analytics collector library's collector for the player. Records the config and context it is
 * given; its player adapter reads the player's current source and time, and metadata from c. e gives an id.
 */
public final class BitmovinPlayerCollector extends DefaultCollector<Player> implements IBitmovinPlayerCollector {
    public final AnalyticsConfig config;
    public final Context context;
    public final IdSource e = new IdSource();

    public BitmovinPlayerCollector(AnalyticsConfig config, Context context) {
        this.config = config;
        this.context = context;
    }

    @Override
    public PlayerAdapter a(Player player, BitmovinAnalytics analytics) {
        return new Adapter(player);
    }

    public static final class IdSource {
        private final String id = UUID.randomUUID().toString();

        public String a() {
            return id;
        }
    }

    /** The adapter for one player. */
    public final class Adapter implements PlayerAdapter {
        public final Player player;
        private final PlayerStateMachine stateMachine = new PlayerStateMachine();

        Adapter(Player player) {
            this.player = player;
        }

        @Override
        public AdAdapter c() {
            return null;
        }

        @Override
        public DefaultMetadata e() {
            return BitmovinPlayerCollector.this.c.b.get();
        }

        @Override
        public PlayerStateMachine f() {
            return stateMachine;
        }

        @Override
        public SourceMetadata h() {
            Source source = player.getSource();
            return source == null ? null : BitmovinPlayerCollector.this.c.a.get(source);
        }

        @Override
        public EventData i(SourceMetadata sourceMetadata) {
            return new EventData(sourceMetadata);
        }

        @Override
        public Collection<?> k() {
            return Collections.emptyList();
        }

        @Override
        public long getPosition() {
            return (long) (player.getCurrentTime() * 1000);
        }
    }
}
