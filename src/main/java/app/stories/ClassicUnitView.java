/*
 * FrameLayout that adds a StoriesCarouselView as a child when built and later connects it to a
 * TBLClassicUnit. setupClassicUnit stores the unit, attaches UnitExtraProperties to it and points
 * the data handler's event sender at the unit's web unit and view manager. It also registers an
 * internal stories listener built with the carousel. clear and setOrientationLock forward to the
 * unit and carousel when those are set.
 */
package app.stories;

import android.content.Context;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import strings.StringBuilderFactory;

import callbacks.StoriesListener;

import com.taboola.android.TBLClassicUnit;
import com.taboola.android.tblweb.TBLWebUnit;
import com.taboola.android.tblweb.TBLWebViewManager;

import handlers.StoriesDataHandler;

import app.util.Logger2;

import unit.ClassicUnitListener;

import stories.StoriesCarouselView;

public final class ClassicUnitView extends FrameLayout implements ClassicUnitListener {
    public static final String TAG = ClassicUnitView.class.getSimpleName();
    @Nullable
    public TBLClassicUnit classicUnit;
    public StoriesCarouselView contentView;
    /**
     * Each view owns its own data handler; setupClassicUnit fills in that handler's event sender.
     */
    public StoriesDataHandler storiesDataHandler = new StoriesDataHandler();
    @Nullable
    public TBLWebViewManager webViewManager;

    @Override
    public final void clear() {
        TBLClassicUnit tBLClassicUnit = this.classicUnit;
        if (tBLClassicUnit != null) {
            tBLClassicUnit.clear();
        }
    }

    public TBLClassicUnit getClassicUnit() {
        return this.classicUnit;
    }

    public StoriesDataHandler getStoriesDataHandler() {
        return this.storiesDataHandler;
    }

    /**
     * Always returns null.
     */
    @Nullable
    public StoriesListener getTBLStoriesListener() {
        return null;
    }

    public void setOrientationLock(boolean z) {
        StoriesCarouselView storiesCarouselView = this.contentView;
        if (storiesCarouselView != null) {
            storiesCarouselView.setOrientationLock(z);
        }
    }

    public void setupClassicUnit(TBLClassicUnit tBLClassicUnit) {
        this.classicUnit = tBLClassicUnit;
        UnitExtraProperties unitExtraProperties = new UnitExtraProperties();
        TBLClassicUnit tBLClassicUnit2 = this.classicUnit;
        if (tBLClassicUnit2 != null) {
            tBLClassicUnit2.setUnitExtraProperties(unitExtraProperties);
        }
        // If the unit is null or has no web unit, a call below throws and the catch only logs.
        // webViewManager then stays as it was, and no listener is registered.
        try {
            StoriesDataHandler storiesDataHandler = this.storiesDataHandler;
            TBLClassicUnit tBLClassicUnit3 = this.classicUnit;
            StoriesEventSender eventSender = storiesDataHandler.eventSender;
            TBLWebUnit tblWebUnit = tBLClassicUnit3.getTBLWebUnit();
            eventSender.webUnit = tblWebUnit;
            // The view manager is copied only when a web unit exists; otherwise the sender keeps
            // whatever manager it already had.
            if (tblWebUnit != null) {
                eventSender.webViewManager = tblWebUnit.getWebViewManager();
            }
            TBLWebViewManager manager = this.classicUnit.getTBLWebUnit().getWebViewManager();
            this.webViewManager = manager;
            if (manager != null) {
                // The listener is constructed with the carousel that contentView holds at this
                // moment.
                manager.setStoriesInternalListener(new StoriesInternalListener(contentView) {});
            }
        } catch (Exception e) {
            Logger2.error(TAG, StringBuilderFactory.create("Error setting up StoriesInternalListener. Msg: ").append(e.getMessage()).toString());
        }
    }

    public ClassicUnitView(@NonNull Context context) {
        super(context);
        // The carousel receives this view as its second constructor argument.
        StoriesCarouselView storiesCarouselView = new StoriesCarouselView(context, this);
        this.contentView = storiesCarouselView;
        addView(storiesCarouselView);
    }
}
