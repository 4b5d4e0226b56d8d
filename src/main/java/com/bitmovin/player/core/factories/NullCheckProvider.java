/*
 * Holds a ModuleHolder; get throws NullPointerException if that holder is null and otherwise
 * returns null.
 */
package com.bitmovin.player.core.factories;

import java.util.Objects;

public final class NullCheckProvider implements nk.b_2 {
  public final ModuleHolder holder;

  public NullCheckProvider(ModuleHolder holder) {
    this.holder = holder;
  }

  @java.lang.Override
  public Object get() {
    Objects.requireNonNull(this.holder);
    return null;
  }
}
