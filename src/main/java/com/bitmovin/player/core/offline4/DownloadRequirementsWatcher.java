/*
 * Keeps a media3 Scheduler in step with whether any download manager in DownloadManagerRegistry
 * has pending downloads. The constructor and each requirements-state change run updateScheduling.
 * It scans the shared managersByFolder map under its lock, then either schedules the registry's
 * requirements or cancels. scheduledRequirements records what was last scheduled, so unchanged
 * requirements are not rescheduled and cancelScheduling acts only once until something new is
 * scheduled.
 */
package com.bitmovin.player.core.offline4;

import android.content.Context;

import com.bitmovin.media3.exoplayer.scheduler.Requirements;
import com.bitmovin.media3.exoplayer.scheduler.RequirementsWatcher;
import com.bitmovin.media3.exoplayer.scheduler.Scheduler;
import com.bitmovin.player.core.downloads.DownloadManagerRegistry;
import com.bitmovin.player.core.offline5.OfflineDownloadManager;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import app.bridge2.InteropUtils;

public final class DownloadRequirementsWatcher implements RequirementsWatcher.Listener {
   public final Context context;
   public final Scheduler scheduler;
   /**
    * Last requirements passed to the scheduler; an empty Requirements(0) means nothing is
    * scheduled.
    */
   public Requirements scheduledRequirements;

   public DownloadRequirementsWatcher(Context context, Scheduler scheduler, Requirements scheduledRequirements) {
      InteropUtils.checkParameterNotNull(scheduledRequirements, "scheduledRequirements");
      this.context = context;
      this.scheduler = scheduler;
      this.scheduledRequirements = scheduledRequirements;
      // Runs at construction so scheduling matches the registry before any state change arrives.
      this.updateScheduling();
   }

   public final void cancelScheduling() {
      Requirements noRequirements = new Requirements(0);
      // Skips when already cancelled, so repeated calls do not cancel the scheduler again.
      if (!InteropUtils.equalsNullable(this.scheduledRequirements, noRequirements)) {
         Scheduler scheduler = this.scheduler;
         if (scheduler != null) {
            scheduler.cancel();
         }

         this.scheduledRequirements = noRequirements;
      }

   }

   // Schedules the download requirements while any download is pending, else cancels them.
   public final boolean updateScheduling() {
      DownloadManagerRegistry registry = DownloadManagerRegistry.INSTANCE;
      HashMap managers = DownloadManagerRegistry.managersByFolder;
      boolean hasPendingDownloads = false;
      synchronized(managers) {
         if (!managers.isEmpty()) {
            Iterator iterator = managers.entrySet().iterator();

            while(iterator.hasNext()) {
               if (((OfflineDownloadManager)((Map.Entry)iterator.next()).getValue()).hasPendingDownloads) {
                  hasPendingDownloads = true;
                  break;
               }
            }
         }
      }

      if (this.scheduler == null) {
         // Without a scheduler nothing can be scheduled: true when no downloads are pending, false
         // when some are.
         return !hasPendingDownloads;
      } else {
         if (hasPendingDownloads) {
            Requirements requirements = registry.getRequirements();
            Requirements supportedRequirements = this.scheduler.getSupportedRequirements(requirements);
            InteropUtils.requireNonNullNamed(supportedRequirements, "scheduler.getSupportedRequirements(requirements)");
            // If the scheduler cannot support every requirement, scheduling is cancelled and false
            // returned instead of scheduling a partial set.
            if (!InteropUtils.equalsNullable(supportedRequirements, requirements)) {
               this.cancelScheduling();
               return false;
            }

            // Equal requirements are already scheduled and fall through to return true; when the
            // schedule call returns false the previous job is cancelled and false returned.
            if (!InteropUtils.equalsNullable(this.scheduledRequirements, requirements)) {
               String packageName = this.context.getPackageName();
               if (this.scheduler.b(requirements, packageName)) {
                  this.scheduledRequirements = requirements;
                  return true;
               }

               this.cancelScheduling();
               return false;
            }
         } else {
            this.cancelScheduling();
         }

         return true;
      }
   }

   @Override
   public final void onRequirementsStateChanged(RequirementsWatcher requirementsWatcher, int requirementsState) {
      // Any change re-evaluates; the boolean result is not used here.
      this.updateScheduling();
   }
}
