package backend;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/** Stand-in: the image library's AnimationBackend, which draws one frame of an animation onto a canvas. */
public interface AnimationBackend extends AnimationInformation {
    boolean drawFrame(Drawable parent, Canvas canvas, int frameNumber);

    void setAlpha(int alpha);

    void setColorFilter(ColorFilter colorFilter);

    void setBounds(Rect bounds);

    int getIntrinsicWidth();

    int getIntrinsicHeight();

    void clear();
}
