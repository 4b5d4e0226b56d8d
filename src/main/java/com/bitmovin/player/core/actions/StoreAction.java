/*
 * Abstract base for actions passed to dispatch; every instance holds r_2.J in its reducer field.
 */
package com.bitmovin.player.core.actions;

import kotlin.jvm.internal.DefaultConstructorMarker;

import yk.r_2;

public abstract class StoreAction {
   private StoreAction() {
   }

   public StoreAction(DefaultConstructorMarker marker) {
      this();
   }

   public final r_2 reducer = r_2.J;
}
