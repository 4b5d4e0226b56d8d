/*
 * Extends the download manager with a persisted pause/resume state and two running counters:
 * completed downloads and their summed weight. All three live in a DownloadStateStore built from
 * three files. p and r record a requested change in pendingTransition and pass true or false to s.
 * The listener callbacks j and g later confirm that change, write the new SuspendState and notify
 * each registered SuspendStateListener. g also raises both counters when a download's b is 3.
 * Requirement handling goes to the static requirementsProvider, and the nested
 * OfflineInternalHandler gets the static licenseProvider, which it adds to b's check and uses when
 * recording failure codes.
 */
package com.bitmovin.player.core.offline5;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.system.ErrnoException;
import android.system.OsConstants;

import com.bitmovin.media3.common.util.Log;
import com.bitmovin.media3.exoplayer.offline.Download;
import com.bitmovin.media3.exoplayer.offline.DownloadManager;
import com.bitmovin.media3.exoplayer.offline.DownloadRequest;
import com.bitmovin.media3.exoplayer.offline.DownloaderFactory;
import com.bitmovin.media3.exoplayer.offline.WritableDownloadIndex;
import com.bitmovin.media3.exoplayer.scheduler.Requirements;
import com.bitmovin.media3.exoplayer.scheduler.RequirementsWatcher;
import com.bitmovin.player.core.download.DownloadStateStore;
import com.bitmovin.player.core.download.LicenseProvider;
import com.bitmovin.player.core.download.RequirementsHandler;
import com.bitmovin.player.core.downloads.DownloadWeightCalculator;
import com.bitmovin.player.core.error.ErrorUnwrapper;
import com.bitmovin.player.core.offline6.SuspendState;

import kotlin.NoWhenBranchMatchedException;
import pausing.DownloadState;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;

public class OfflineDownloadManager extends DownloadManager implements DownloadManager.Listener {
   /**
    * Static and shared by every instance; e reads it when building the handler, so it has to be
    * assigned before that, and the handler keeps the reference it received then.
    */
   public static LicenseProvider licenseProvider;
   /**
    * Static provider that k, l and t reach through Companion; each dereferences it, so it must be
    * set before any of them run.
    */
   public static RequirementsHandler requirementsProvider;
   public static final Companion Companion = new Companion();
   // A pause or resume that was requested but has not taken effect yet
   public DownloadState pendingTransition = DownloadState.None;
   /**
    * Listeners sent onSuspended by j and onResumed by g; both iterate it while holding this
    * manager's lock.
    */
   public HashSet<SuspendStateListener> suspendStateListeners = new HashSet<>();
   /**
    * Holds the persisted state and both counters; within this class they are updated inside
    * synchronized blocks or methods.
    */
   public final DownloadStateStore storage;

   public OfflineDownloadManager(Context context, WritableDownloadIndex downloadIndex, DownloaderFactory downloaderFactory,
         File stateFile, File countFile, File weightFile) {
      super(context, downloadIndex, downloaderFactory);
      storage = new DownloadStateStore(countFile, weightFile, stateFile);
      // Replays the persisted state at startup: Suspended leads to a pause request through p, any
      // other state to a resume request through r, and each does nothing when R already matches.
      if (storage.state == SuspendState.Suspended) {
         p();
      } else {
         r();
      }
      N.add(this);
   }

   @Override
   public final DownloadManager.InternalHandler e(HandlerThread thread, WritableDownloadIndex downloadIndex,
         DownloaderFactory downloaderFactory, Handler handler) {
      // Passes S, T, R and the current static licenseProvider to the custom handler this override
      // returns.
      int maxParallelDownloads = S;
      int minRetryCount = T;
      boolean downloadsPaused = R;
      return new OfflineInternalHandler(thread, downloadIndex, downloaderFactory, handler, maxParallelDownloads,
            minRetryCount, downloadsPaused, licenseProvider);
   }

   @Override
   public final void g(DownloadManager manager, Download download, Exception finalException) {
      // A pending resume is confirmed by the first g call that sees it; the flag is cleared before
      // the store write and the listener loop, so each resume request notifies at most once.
      synchronized (this) {
         if (pendingTransition == DownloadState.Resumed) {
            pendingTransition = DownloadState.None;
            storage.setState(SuspendState.Resumable);
            for (SuspendStateListener listener : suspendStateListeners) {
               listener.onResumed();
            }
         }
      }
      // State 3 is a completed download
      if (download.b == 3) {
         // Each counter goes up in memory first and is then written to its file; a failing write
         // is printed and not rethrown, so the in-memory value stays advanced. Example: starting
         // from 0 and 0, completions with weights 5 and 3 leave the count at 1 then 2 and the
         // weight total at 5 then 8.
         synchronized (this) {
            int completedCount = ++storage.primaryVersion;
            try {
               storage.primaryStore.writeCount(completedCount);
            } catch (IOException ioException) {
               ioException.printStackTrace();
            }
         }
         int weight = DownloadWeightCalculator.getDownloadWeight(download);
         synchronized (this) {
            storage.secondaryVersion += weight;
            try {
               storage.secondaryStore.writeCount(storage.secondaryVersion);
            } catch (IOException ioException) {
               ioException.printStackTrace();
            }
         }
      }
   }

   @Override
   public final void j(DownloadManager manager) {
      // Confirms a pending pause: only when pendingTransition is Paused is it cleared, Suspended
      // persisted and each listener sent onSuspended; with None or Resumed nothing happens.
      synchronized (this) {
         if (pendingTransition == DownloadState.Paused) {
            pendingTransition = DownloadState.None;
            storage.setState(SuspendState.Suspended);
            for (SuspendStateListener listener : suspendStateListeners) {
               listener.onSuspended();
            }
         }
      }
   }

   @Override
   public final void p() {
      synchronized (this) {
         DownloadState next;
         // With nothing pending, a pause is queued only if R is false. A pending resume is
         // cancelled back to None, and s(true) still runs. A pending pause is left as is. Example:
         // r() then p() before any callback leaves None, so g will not report a resume.
         switch (pendingTransition) {
            case None:
               if (R) {
                  return;
               }
               next = DownloadState.Paused;
               break;
            case Resumed:
               next = DownloadState.None;
               break;
            case Paused:
               return;
            default:
               throw new NoWhenBranchMatchedException();
         }
         pendingTransition = next;
         s(true);
      }
   }

   @Override
   public final void r() {
      synchronized (this) {
         DownloadState next;
         // Mirror of p: with nothing pending, a resume is queued only if R is true. A pending
         // pause is cancelled to None while s(false) still runs. A pending resume is kept.
         switch (pendingTransition) {
            case None:
               if (!R) {
                  return;
               }
               next = DownloadState.Resumed;
               break;
            case Resumed:
               return;
            case Paused:
               next = DownloadState.None;
               break;
            default:
               throw new NoWhenBranchMatchedException();
         }
         pendingTransition = next;
         s(false);
      }
   }

   /**
    * Deletes the three backing files, then reloads the state and both counters from the stores, so
    * memory matches what they now read. It is synchronized on the same lock as g's counter
    * updates, so the two cannot interleave.
    */
   public final synchronized void resetStorage() {
      storage.stateStore.deleteFile();
      storage.primaryStore.deleteFile();
      storage.secondaryStore.deleteFile();
      storage.state = storage.stateStore.readState();
      storage.primaryVersion = storage.primaryStore.readCount();
      storage.secondaryVersion = storage.secondaryStore.readCount();
   }

   /**
    * c, d, f, h and i have empty bodies, so those calls change nothing in this manager.
    */
   @Override
   public final void c(DownloadManager manager) {
   }

   @Override
   public final void d(DownloadManager manager, boolean downloadsPaused) {
   }

   @Override
   public final void f() {
   }

   @Override
   public final void h(DownloadManager manager, Download download) {
   }

   @Override
   public final void i() {
   }

   @Override
   public final RequirementsWatcher k(Context context, RequirementsWatcher.Listener requirementsListener,
         Requirements requirements) {
      // Builds the watcher from the static provider using only the context and listener given
      // here.
      return Companion.getRequirementsProvider().createWatcher(context, requirementsListener);
   }

   @Override
   public final Requirements l() {
      // Returns whatever the static provider reports rather than a value held by this manager.
      return Companion.getRequirementsProvider().getRequirements();
   }

   @Override
   public final void t(Requirements requirements) {
      // Hands the requirements, together with J, to the static provider to apply.
      RequirementsHandler requirementsHandler = Companion.getRequirementsProvider();
      Context context = J;
      requirementsHandler.applyRequirements(requirements, context);
   }

   /**
    * Static accessor for requirementsProvider; it returns the field as is, so null if it was never
    * set.
    */
   public static final class Companion {
      private Companion() {
      }

      public final RequirementsHandler getRequirementsProvider() {
         return requirementsProvider;
      }
   }

   /**
    * Handler variant that adds a license-idle check to b, accepts only message 1001 in f, and in g
    * rebuilds finished downloads with its own failure codes.
    */
   public static final class OfflineInternalHandler extends DownloadManager.InternalHandler {
      public final LicenseProvider licenseProvider;

      static {
         new Companion();
      }

      public OfflineInternalHandler(HandlerThread thread, WritableDownloadIndex downloadIndex,
            DownloaderFactory downloaderFactory, Handler handler, int maxParallelDownloads, int minRetryCount,
            boolean downloadsPaused, LicenseProvider licenseProvider) {
         super(thread, downloadIndex, downloaderFactory, handler, maxParallelDownloads, minRetryCount, downloadsPaused);
         this.licenseProvider = licenseProvider;
      }

      @Override
      public final void f(Message message) {
         // Only what 1001 is handled, by calling k; any other value throws IllegalStateException.
         if (message.what != 1001) {
            throw new IllegalStateException();
         }
         k();
      }

      @Override
      public final boolean b() {
         // Short-circuits: super.b() is evaluated only when the license provider reports idle, and
         // the result is true only if both hold.
         return licenseProvider.isIdle() && super.b();
      }

      @Override
      public final void g(Download download, Exception finalException) {
         DownloadRequest request = download.a;
         // The state becomes 3 with no exception, else 4; failureReason is 0 on success, 1001 for
         // a full disk and 1 for any other failure.
         int state = finalException == null ? 3 : 4;
         long startTimeMs = download.c;
         long updateTimeMs = System.currentTimeMillis();
         long contentLength = download.e;
         int stopReason = download.f;
         int failureReason;
         if (finalException == null) {
            failureReason = 0;
         } else {
            // A full disk is detected in two ways: the unwrapped cause is an ErrnoException with
            // errno ENOSPC, or, failing that type, the outer exception's message contains the text
            // ENOSPC. Example: an IOException with message "write failed: ENOSPC" whose unwrapped
            // cause is no ErrnoException gives 1001.
            Throwable cause = ErrorUnwrapper.unwrap(finalException);
            boolean outOfSpace;
            if (cause instanceof ErrnoException) {
               outOfSpace = ((ErrnoException) cause).errno == OsConstants.ENOSPC;
            } else {
               outOfSpace = finalException.getMessage() != null && finalException.getMessage().contains("ENOSPC");
            }

            // 1001 marks a failure caused by a full disk
            failureReason = outOfSpace ? 1001 : 1;
         }

         // Keeps the request, start time, length, stop reason and h from the old record; only the
         // state, update time and failure reason change.
         Download updatedDownload = new Download(request, state, startTimeMs, updateTimeMs, contentLength, stopReason,
               failureReason, download.h);
         // Removes the old entry from e before the index write, so the snapshot sent below no
         // longer lists this download.
         this.e.remove(this.e(updatedDownload.a.J));

         try {
            // An index write failure is logged and not rethrown, so the update message is still
            // sent.
            this.b_4.b(updatedDownload);
         } catch (IOException ioException) {
            Log.d("PlayerSdk", "Failed to update index.", ioException);
         }

         // Copies e so the update carries a fixed list even if e changes afterwards.
         ArrayList<Download> downloads = new ArrayList<>(this.e);
         DownloadManager.DownloadUpdate update = new DownloadManager.DownloadUpdate(updatedDownload, false, downloads,
               finalException);
         // Posts message 2 with the update to d, carrying the original finalException along.
         this.d.obtainMessage(2, update).sendToTarget();
      }

      public static final class Companion {
         private Companion() {
         }
      }
   }
}
