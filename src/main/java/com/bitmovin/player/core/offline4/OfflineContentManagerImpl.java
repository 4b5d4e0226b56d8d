/*
 * Public offline content manager that forwards licence-duration queries to the DownloadController
 * and event subscriptions to an OfflineEventEmitter2. addListener and addListenerForClass go
 * through the EventEmitter interface's default implementations, with this object as the receiver.
 * While suppressed is true, subscribe, subscribeClass and unsubscribeClass return without touching
 * the emitter.
 */
package com.bitmovin.player.core.offline4;

import com.bitmovin.player.api.event.EventEmitter;
import com.bitmovin.player.api.event.EventListener;
import com.bitmovin.player.api.event.OfflineEvent;
import com.bitmovin.player.api.offline.DrmLicenseInformation;
import com.bitmovin.player.api.offline.OfflineContentManager;
import com.bitmovin.player.core.events.OfflineEventEmitter2;

import app.bridge2.InteropUtils;
import functions.Function1;
import reflection.TypeReference;
import types.Unit;

public final class OfflineContentManagerImpl implements OfflineContentManager {
   public final DownloadController downloadController;
   public final OfflineSession offlineSession;
   public final OfflineEventEmitter2 eventEmitter;
   /**
    * While true, the emitter receives no subscription changes at all.
    */
   public boolean suppressed;

   public OfflineContentManagerImpl(DownloadController downloadController, OfflineSession offlineSession, OfflineEventEmitter2 eventEmitter) {
      this.downloadController = downloadController;
      this.offlineSession = offlineSession;
      this.eventEmitter = eventEmitter;
   }

   @Override
   public final DrmLicenseInformation getRemainingOfflineLicenseDuration() {
      // The controller is asked on each call; nothing is cached here.
      return this.downloadController.getRemainingOfflineLicenseDuration();
   }

   @Override
   public final <E extends OfflineEvent> void addListener(EventListener<? super E> eventListener) {
      InteropUtils.checkParameterNotNull(eventListener, "eventListener");
      // A null listener is rejected here, before the default implementation runs.
      EventEmitter.DefaultImpls.addListener(this, eventListener);
   }

   @Override
   public final <E extends OfflineEvent> void addListenerForClass(Class<E> eventClass, EventListener<? super E> eventListener) {
      InteropUtils.checkParameterNotNull(eventClass, "eventClass");
      InteropUtils.checkParameterNotNull(eventListener, "eventListener");
      EventEmitter.DefaultImpls.addListenerForClass(this, eventClass, eventListener);
   }

   @Override
   public final <E extends OfflineEvent> void subscribe(Function1<? super E, Unit> action) {
      if (!this.suppressed) {
         this.eventEmitter.subscribe(action);
      }

   }

   @Override
   public final <E extends OfflineEvent> void subscribeClass(TypeReference<E> eventClass, Function1<? super E, Unit> action) {
      InteropUtils.checkParameterNotNull(eventClass, "eventClass");
      InteropUtils.checkParameterNotNull(action, "action");
      if (!this.suppressed) {
         // Class subscriptions go through subscribeClass on the emitter.
         this.eventEmitter.subscribeClass(eventClass, action);
      }

   }

   @Override
   public final <E extends OfflineEvent> void unsubscribeClass(TypeReference<E> eventClass, Function1<? super E, Unit> action) {
      InteropUtils.checkParameterNotNull(eventClass, "eventClass");
      InteropUtils.checkParameterNotNull(action, "action");
      // Suppression also blocks removal, so an action subscribed before suppressed was set stays
      // registered until the flag is cleared.
      if (!this.suppressed) {
         this.eventEmitter.unsubscribeClass(eventClass, action);
      }

   }
}
