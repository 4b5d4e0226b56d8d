package gb;

import android.content.Context;
import android.view.MenuItem;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in: the obfuscated name gb.a_2 for Cast's CastButtonFactory: static list a of the media-route
 * menu items set up, a(Context) = whether the Cast device dialog is used (true in the stand-in).
 */
public class a_2 {
    public static final List<WeakReference<MenuItem>> a = new ArrayList<>();

    protected a_2() {
    }

    public static boolean a(Context context) {
        return true;
    }
}
