/*
 * Keeps one value in a wl.b0_2 flow built from the initial value; subscribe reads it, applies the
 * function and loops until state.a accepts the old and new pair.
 */
package com.bitmovin.player.core.actions;

import il.l_2;

public final class StateHolder<T> implements Subscribable<T> {
   @Override
   public final void subscribe(kotlin.jvm.functions.Function1<? super T, ? extends T> function) {
      final wl.b0_2 state = this.state;

      Object value;
      Object updated;

      do {
         value = state.getValue();
         // Runs again on every retry, so one subscribe call may invoke the function several times.
         updated = function.invoke((T) value);
         // The flow compares its marker value in place of null
         if (value == null) {
            // The swap happens after invoke, so the function still receives plain null.
            value = ad.z_2.Q;
         }
         if (updated == null) {
            updated = ad.z_2.Q;
         }
      } while(!state.a(value, updated));

   }

   @Override
   public final T getValue() {
      return (T) this.state.getValue();
   }

   @Override
   public final wl.a0_2<T> asFlow() {
      // Returns the backing flow itself.
      return this.state;
   }

   public StateHolder(T initialState) {
      this.state = (wl.b0_2) ad.y0_2.e(initialState);
   }

   public final wl.b0_2 state;
}
