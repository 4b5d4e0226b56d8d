package paint;

import android.graphics.ColorFilter;

/** Stand-in: the image library's drawable properties holder (alpha and colour filter kept for the backend). */
public class AnimationPaintState {
    public int alpha = -1;
    public ColorFilter colorFilter;
    public boolean colorFilterSet;

    public void setColorFilter(ColorFilter colorFilter) {
        this.colorFilter = colorFilter;
        this.colorFilterSet = true;
    }
}
