/*
 * Builds the initial PlaybackState from the playlist. The PlaylistConfig is turned into internal
 * sources, and their ids are collected in source order. That id list then seeds the state holders
 * returned inside one PlaybackState.
 */
package com.bitmovin.player.core.factories;

import com.bitmovin.player.api.PlayerConfig;
import com.bitmovin.player.api.playlist.PlaylistConfig;
import com.bitmovin.player.core.playback.PlayerSource;
import com.bitmovin.player.core.factory.PlayerFactoryKt;
import com.bitmovin.player.core.actions.PlaybackState;
import com.bitmovin.player.core.actions.StateHolder;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import javax.inject.Provider;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class PlayerSetupProvider implements nk.b_2 {
  public final Provider<PlayerConfig> playerConfigProvider;
  public final Provider<PlaylistConfig> playlistConfigProvider;

  public PlayerSetupProvider(Provider<PlayerConfig> provider, Provider<PlaylistConfig> provider2) {
    this.playerConfigProvider = provider;
    this.playlistConfigProvider = provider2;
  }

  @java.lang.Override
  public Object get() {
    Object obj = this.playerConfigProvider.get();
    Object obj2 = this.playlistConfigProvider.get();
    Placeholders.Marker marker = Placeholders.marker;
    Objects.requireNonNull(marker);
    PlayerConfig playerConfig = (PlayerConfig) obj;
    // Both configs must be non-null; each check names its parameter, and the playerConfig check
    // runs first.
    Intrinsics.checkNotNullParameter(obj, "playerConfig");
    PlaylistConfig playlistConfig = (PlaylistConfig) obj2;
    Intrinsics.checkNotNullParameter(obj2, "playlistConfig");
    List<PlayerSource> internalSources = PlayerFactoryKt.toInternalSources(playlistConfig);
    // Because internalSources is a List, collectionSizeOrDefault returns its size, so the array is
    // presized exactly. An empty playlist yields an empty id list.
    ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(internalSources, 10));
    Iterator it = internalSources.iterator();
    while (it.hasNext()) {
      // Ids keep the order of internalSources; for sources with ids a and b the list is [a, b].
      arrayList.add(((PlayerSource) it.next()).getId());
    }
    // The same id list backs the first holder and is the input to yk.p_2.N for the second. The
    // third holder (isLive) starts false.
    return new PlaybackState(new StateHolder(arrayList), new StateHolder(yk.p_2.N(arrayList)), new StateHolder(Boolean.FALSE));
  }
}
