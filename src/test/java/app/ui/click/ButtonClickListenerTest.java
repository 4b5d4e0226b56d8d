/*
 * Checks that the shared ButtonClickListener instance handles a click, so performClick reports
 * that a listener ran. It also checks that the click leaves the static
 * RNGestureHandlerButtonViewManager.a_2.V as the same object.
 */
package app.ui.click;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.util.TypedValue;
import android.widget.Button;

import com.swmansion.gesturehandler.react.RNGestureHandlerButtonViewManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ButtonClickListenerTest {
    @Test
    public void aClickIsTakenAndLeavesTheSharedValueAlone() {
        // Captured before the click so the identity check afterwards shows whether the field was
        // replaced.
        TypedValue shared = RNGestureHandlerButtonViewManager.a_2.V;
        Button button = new Button(RuntimeEnvironment.getApplication());
        button.setOnClickListener(ButtonClickListener.INSTANCE);
        assertTrue(button.performClick());
        assertSame(shared, RNGestureHandlerButtonViewManager.a_2.V);
    }
}
