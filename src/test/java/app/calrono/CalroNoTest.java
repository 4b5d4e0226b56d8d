/*
 * Renders CalroNo into real bitmaps and checks the pixels. CalroNo is a view group whose first
 * child is expected to act as a mask over the others. One test builds a ReactInstanceManager from
 * two packages, gets the view from the RNCMaskedView manager, adds a mask child and a content
 * child, and checks the composited output. The other checks that a CalroNo with no children draws
 * nothing and creates no mask bitmap.
 */
package app.calrono;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

import com.facebook.react.ReactInstanceManager;
import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.ViewManager;
import com.bitmovin.player.reactnative.PlayerModule;
import com.bitmovin.player.reactnative.RNPlayerPackage;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * Native graphics mode makes Canvas and Bitmap produce real pixels, which the getPixel checks
 * need.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CalroNoTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /** A child that paints its left half (the mask) or all of itself in one color. */
    static final class Block extends View {
        private final int color;
        private final boolean leftHalfOnly;

        Block(Context context, int color, boolean leftHalfOnly) {
            super(context);
            this.color = color;
            this.leftHalfOnly = leftHalfOnly;
        }

        @Override
        protected void onDraw(Canvas canvas) {
            Paint paint = new Paint();
            paint.setColor(color);
            // The mask paints only its left half, so the left and right halves of the output can
            // be told apart.
            canvas.drawRect(0, 0, leftHalfOnly ? getWidth() / 2f : getWidth(), getHeight(), paint);
        }
    }

    private static void place(View view, int size) {
        // EXACTLY forces the given size whatever the view would ask for, and layout then puts it
        // at the origin.
        int spec = View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.EXACTLY);
        view.measure(spec, spec);
        view.layout(0, 0, size, size);
    }

    @Test
    public void hostLoadsThePackagesAndTheMaskedViewDrawsThroughItsFirstChild() {
        ReactApplicationContext reactContext = new ReactApplicationContext(context);
        ReactInstanceManager host = new ReactInstanceManager(reactContext,
                Arrays.<ReactPackage>asList(new CalroNoPackage(), new RNPlayerPackage()));
        // Finding the player module shows that the second package's modules loaded alongside the
        // first's.
        assertNotNull(host.getNativeModule(PlayerModule.NAME));
        ViewManager manager = host.getViewManager("RNCMaskedView");
        CalroNo masked = (CalroNo) manager.createView(new ThemedReactContext(reactContext));

        masked.addView(new Block(context, Color.BLACK, true));
        masked.addView(new Block(context, Color.RED, false));
        // Children are measured and laid out on their own, so each covers the full 20 by 20.
        for (int i = 0; i < masked.getChildCount(); i++) {
            place(masked.getChildAt(i), 20);
        }
        place(masked, 20);

        Bitmap out = Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888);
        masked.draw(new Canvas(out));
        // Pixel x=5 lies under the mask's black left half, so the red child shows there; x=15 is
        // outside the mask and stays transparent.
        assertEquals(Color.RED, out.getPixel(5, 10));
        assertEquals(Color.TRANSPARENT, out.getPixel(15, 10));
        // The mask child is expected to be hidden, so it is not drawn as ordinary content.
        assertEquals(View.INVISIBLE, masked.getChildAt(0).getVisibility());
    }

    @Test
    public void aMaskedViewWithoutChildrenDrawsNothing() {
        CalroNo masked = new CalroNo(context);
        place(masked, 10);
        Bitmap out = Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888);
        masked.draw(new Canvas(out));
        // No children means no mask bitmap is created.
        assertNull(masked.maskBitmap);
        assertEquals(Color.TRANSPARENT, out.getPixel(5, 5));
    }
}
