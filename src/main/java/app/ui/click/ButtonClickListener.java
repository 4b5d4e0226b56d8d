package app.ui.click;

import android.util.TypedValue;
import android.view.View;

import com.swmansion.gesturehandler.react.RNGestureHandlerButtonViewManager;

public final class ButtonClickListener implements View.OnClickListener {
    /**
     * One shared stateless instance that can be attached to any number of buttons.
     */
    public static final ButtonClickListener INSTANCE = new ButtonClickListener();

    @Override
    public final void onClick(View view) {
        // Only reads the shared value; the click has no further effect.
        TypedValue typedValue = RNGestureHandlerButtonViewManager.a_2.V;
    }
}
