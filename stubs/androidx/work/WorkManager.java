package androidx.work;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in: WorkManager, as far as called: unique delayed work with a tag, run on the main looper
 * at its time, cancelled by unique name or by tag; pruneWork drops the records of finished and
 * cancelled work. One instance per process.
 */
public class WorkManager {
   /** The states a work record passes through. */
   public enum State { ENQUEUED, SUCCEEDED, CANCELLED }

   private static WorkManager instance;

   private final Handler handler = new Handler(Looper.getMainLooper());
   private final Map<String, Work> works = new LinkedHashMap<>();

   private static final class Work {
      final String tag;
      final Runnable body;
      State state = State.ENQUEUED;
      Runnable scheduled;

      Work(String tag, Runnable body) {
         this.tag = tag;
         this.body = body;
      }
   }

   public static synchronized WorkManager getInstance(Context context) {
      if (instance == null) {
         instance = new WorkManager();
      }
      return instance;
   }

   /**
    * Schedules body under uniqueName after delayMillis (at once when 0 or less), replacing
    * enqueued work of the same name.
    */
   public synchronized void enqueueUniqueWork(String uniqueName, String tag, long delayMillis, Runnable body) {
      cancelUniqueWork(uniqueName);
      Work work = new Work(tag, body);
      work.scheduled = () -> {
         synchronized (this) {
            if (work.state != State.ENQUEUED) {
               return;
            }
            work.state = State.SUCCEEDED;
         }
         body.run();
      };
      works.put(uniqueName, work);
      handler.postAtTime(work.scheduled, SystemClock.uptimeMillis() + Math.max(0L, delayMillis));
   }

   public synchronized void cancelUniqueWork(String uniqueName) {
      Work work = works.get(uniqueName);
      if (work != null) {
         cancel(work);
      }
   }

   public synchronized void cancelAllWorkByTag(String tag) {
      for (Work work : works.values()) {
         if (tag.equals(work.tag)) {
            cancel(work);
         }
      }
   }

   private void cancel(Work work) {
      if (work.state == State.ENQUEUED) {
         work.state = State.CANCELLED;
         handler.removeCallbacks(work.scheduled);
      }
   }

   public synchronized void pruneWork() {
      Iterator<Work> it = works.values().iterator();
      while (it.hasNext()) {
         if (it.next().state != State.ENQUEUED) {
            it.remove();
         }
      }
   }

   /** The state of the unique work of that name, or null when there is no record. */
   public synchronized State getState(String uniqueName) {
      Work work = works.get(uniqueName);
      return work == null ? null : work.state;
   }

   public synchronized List<String> getUniqueNames() {
      return new ArrayList<>(works.keySet());
   }
}
