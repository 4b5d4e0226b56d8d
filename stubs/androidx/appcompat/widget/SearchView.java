package androidx.appcompat.widget;

import android.content.Context;
import android.widget.LinearLayout;

/** Stand-in: appcompat's SearchView, as far as used: its close listener type (onClose true = handled). */
public class SearchView extends LinearLayout {
    public interface OnCloseListener {
        boolean onClose();
    }

    public SearchView(Context context) {
        super(context);
    }
}
