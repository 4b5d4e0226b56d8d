/*
 * Store contract: dispatch actions, and store, read and remove state objects addressed by their
 * Kotlin class and an id string; getStateOrNull is the lookup variant whose result may be null.
 */
package com.bitmovin.player.core.actions;

public abstract interface StoreDispatcher {
   public abstract void dispatch(StoreAction action);

   public abstract void setState(CaptionLabelProvider<?> state);

   public abstract <T extends CaptionLabelProvider<?>> T getStateOrNull(kotlin.reflect.KClass<T> type, String id);

   public abstract <T extends CaptionLabelProvider<?>> T getState(kotlin.reflect.KClass<T> type, String id);

   public abstract void removeState(kotlin.reflect.KClass<? extends CaptionLabelProvider<?>> type, String id);
}
