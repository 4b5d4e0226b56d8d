package androidx.mediarouter.app;

import android.content.Context;
import android.view.View;
import android.widget.ImageButton;

import androidx.mediarouter.media.MediaRouteSelector;

/**
 * Stand-in: androidx.mediarouter's MediaRouteActionProvider, the action provider of a menu's
 * media-route (cast) button: it keeps the route selector, the dialog factory and the always-visible
 * flag, and its action view is a plain image button. It extends the framework's ActionProvider so a
 * menu resource (android:actionProviderClass) can create it.
 */
public class MediaRouteActionProvider extends android.view.ActionProvider {
    private final Context context;
    private MediaRouteSelector selector = MediaRouteSelector.EMPTY;
    private MediaRouteDialogFactory dialogFactory = MediaRouteDialogFactory.getDefault();
    private boolean alwaysVisible;

    public MediaRouteActionProvider(Context context) {
        super(context);
        this.context = context;
    }

    public MediaRouteSelector getRouteSelector() {
        return selector;
    }

    public void setRouteSelector(MediaRouteSelector selector) {
        if (selector == null) {
            throw new IllegalArgumentException("selector must not be null");
        }
        this.selector = selector;
    }

    public MediaRouteDialogFactory getDialogFactory() {
        return dialogFactory;
    }

    public void setDialogFactory(MediaRouteDialogFactory factory) {
        if (factory == null) {
            throw new IllegalArgumentException("factory must not be null");
        }
        this.dialogFactory = factory;
    }

    public boolean isAlwaysVisible() {
        return alwaysVisible;
    }

    public void setAlwaysVisible(boolean alwaysVisible) {
        this.alwaysVisible = alwaysVisible;
    }

    @Override
    public View onCreateActionView() {
        ImageButton button = new ImageButton(context);
        button.setImageResource(android.R.drawable.ic_menu_share);
        return button;
    }

    @Override
    public boolean overridesItemVisibility() {
        return true;
    }

    @Override
    public boolean isVisible() {
        return alwaysVisible || !selector.isEmpty();
    }
}
