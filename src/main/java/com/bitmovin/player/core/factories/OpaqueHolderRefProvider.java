/*
 * Same shape as OpaqueHolderProvider: get fails with NullPointerException on a null OpaqueHolder
 * and otherwise returns null.
 */
package com.bitmovin.player.core.factories;

import java.util.Objects;

public final class OpaqueHolderRefProvider implements nk.b_2 {
  public final OpaqueHolder holder;

  public OpaqueHolderRefProvider(OpaqueHolder opaqueHolder) {
    this.holder = opaqueHolder;
  }

  @java.lang.Override
  public Object get() {
    Objects.requireNonNull(this.holder);
    return null;
  }
}
