package sync;

/** Stand-in: the SynchronizationGuard under a second invented name; a plain sub-interface of Guard. */
public interface SyncGuard extends Guard {
}
