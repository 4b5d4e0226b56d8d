package search;

/**
 * Stand-in: the screens library's search-view back handling: a back callback registered while the search
 * view is open (registered), removed when it closes.
 */
public class SearchViewCloseHandle {
    /** The registered back-press callback (remove = unregister). */
    public interface BackCallback {
        void remove();
    }

    public final BackCallback backCallback;
    public boolean registered;

    public SearchViewCloseHandle(BackCallback backCallback) {
        this.backCallback = backCallback;
    }
}
