package app.stories;

import android.app.Activity;
import android.view.ViewGroup;

import com.taboola.android.TBLClassicUnit;

/** Puts a stories carousel, hosted by a new classic unit, at the end of a screen's layout. */
public final class StoriesUnitInstaller {
    private StoriesUnitInstaller() {
    }

    public static ClassicUnitView install(Activity activity, ViewGroup parent) {
        ClassicUnitView view = new ClassicUnitView(activity);
        view.setupClassicUnit(new TBLClassicUnit(activity));
        parent.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return view;
    }
}
