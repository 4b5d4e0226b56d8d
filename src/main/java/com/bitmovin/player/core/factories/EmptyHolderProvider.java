/*
 * Wraps an EmptyHolder for nk.b_2: get throws NullPointerException when the stored holder is null
 * and otherwise returns null.
 */
package com.bitmovin.player.core.factories;

import java.util.Objects;

public final class EmptyHolderProvider implements nk.b_2 {
  public final EmptyHolder holder;

  public EmptyHolderProvider(EmptyHolder emptyHolder) {
    this.holder = emptyHolder;
  }

  @java.lang.Override
  public Object get() {
    Objects.requireNonNull(this.holder);
    return null;
  }
}
