/*
 * Builds a PlaybackEngine from the PlayerConfig. It reads three buffer settings and replaces each
 * with a default when the setting is unset or low latency is configured. It then reduces one
 * action per setting into a fresh engine and returns that engine. The config provider is read on
 * every get call, and each call creates a new engine.
 */
package com.bitmovin.player.core.factories;

import com.bitmovin.player.api.PlayerConfig;
import com.bitmovin.player.core.actions.PlaybackEngine;
import com.bitmovin.player.core.actions.PlayerAction2;
import com.bitmovin.player.core.actions.StateHolder;
import com.bitmovin.player.core.connection.Volume;

import java.util.Objects;

import javax.inject.Provider;

import kotlin.jvm.internal.Intrinsics;

public final class LowLatencyConfigProvider implements nk.b_2 {
  public final Provider<PlayerConfig> playerConfigProvider;

  public LowLatencyConfigProvider(Provider<PlayerConfig> provider) {
    this.playerConfigProvider = provider;
  }

  @java.lang.Override
  public Object get() {
    Object obj = this.playerConfigProvider.get();
    // Reading the static token initializes Sentinels; its field is assigned a new Token, so this
    // check cannot fail.
    Sentinels.Token token = Sentinels.instance;
    Objects.requireNonNull(token);
    PlayerConfig playerConfig = (PlayerConfig) obj;
    // The cast above lets a null config through, so this is the check that rejects it, naming
    // playerConfig.
    Intrinsics.checkNotNullParameter(obj, "playerConfig");
    Objects.requireNonNull(PlaybackEngine.companion);
    // With low latency enabled the configured buffer values are ignored and defaults are used
    boolean lowLatencyEnabled = playerConfig.liveConfig.lowLatencyConfig != null;
    Double d = playerConfig.bufferConfig.mediaBuffer.forwardDuration;
    if (lowLatencyEnabled) {
      d = null;
    }
    // Example: a forwardDuration of 30.0 gives 30.0 without low latency and 10.0 with it; an unset
    // value also gives 10.0.
    double doubleValue = d != null ? d.doubleValue() : 10.0d;
    Double d2 = playerConfig.bufferConfig.startupThreshold;
    if (lowLatencyEnabled) {
      d2 = null;
    }
    // An unset startup threshold, or any startup threshold under low latency, becomes 0.0; the
    // restart threshold below follows the same rule.
    double doubleValue2 = d2 != null ? d2.doubleValue() : 0.0d;
    Double d3 = playerConfig.bufferConfig.restartThreshold;
    if (lowLatencyEnabled) {
      d3 = null;
    }
    double doubleValue3 = d3 != null ? d3.doubleValue() : 0.0d;
    // The engine starts from a Volume of 100 that carries the config's muted flag.
    PlaybackEngine actionStore = new PlaybackEngine(new StateHolder(new Volume(100, playerConfig.playbackConfig.isMuted)), 510);
    PlayerAction2[] actions = {new PlayerAction2.SetForwardTargetBufferLevel(doubleValue), new PlayerAction2.SetStartupThreshold(doubleValue2), new PlayerAction2.SetRestartThreshold(doubleValue3)};
    // Actions are reduced in array order: forward target, then startup threshold, then restart
    // threshold. The bound 3 must match the array length.
    for (int i = 0; i < 3; i++) {
      actionStore.reduce(actions[i]);
    }
    return actionStore;
  }
}
