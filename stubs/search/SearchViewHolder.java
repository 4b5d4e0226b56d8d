package search;

import androidx.appcompat.widget.SearchView;

/**
 * Stand-in: the screens library's custom search view as its close listener reads it: the app's own close
 * listener and the back handling.
 */
public class SearchViewHolder {
    public static int MODE;

    public SearchView.OnCloseListener closeListener;
    public final SearchViewCloseHandle closeHandle;

    public SearchViewHolder(SearchViewCloseHandle closeHandle) {
        this.closeHandle = closeHandle;
    }
}
