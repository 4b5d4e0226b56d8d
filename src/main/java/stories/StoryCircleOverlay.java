/*
 * Draws the gradient ring placed over each category image. onDraw cuts out a circle 2 dp smaller
 * than half the view's width, then paints a full circle in a left-to-right gradient between the
 * two story colors. Only a 2 dp ring at the edge shows and the image underneath stays visible.
 * Drawing errors are logged and the frame keeps whatever was drawn before the error.
 */
package stories;

import ads.Dimens;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Region;
import android.graphics.Shader;

import androidx.appcompat.widget.AppCompatImageView;

import com.cellit.cellitnews.wbma.R;

import app.util.Logger2;

/**
 * Custom view to draw a circular transparent area and border,
 * required for drawing Android-like story "cells" with scaled image and circular border
 * over it
 */
public final class StoryCircleOverlay extends AppCompatImageView {

    public static final String TAG = StoryCircleOverlay.class.getSimpleName();

    public Paint fillPaint;
    public Paint strokePaint;
    public Path path;
    public LinearGradient border;

    public StoryCircleOverlay(Context context) {
        super(context);
        fillPaint = new Paint();
        fillPaint.setAntiAlias(true);
        fillPaint.setColor(Color.TRANSPARENT);
        fillPaint.setStyle(Paint.Style.FILL);
        path = new Path();
        strokePaint = new Paint();
    }


    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        try {
            canvas.drawPaint(fillPaint);
            final int W = getWidth();
            final int H = getHeight();
            // Example: a 128 px wide view at 2 px per dp gives an inner radius of 64 - 4 = 60 px,
            // so the ring is 4 px thick.
            path.addCircle(W / 2F, H / 2F, (W / 2F) - Dimens.dpToPx(getContext(), 2), Path.Direction.CCW);
            // DIFFERENCE limits later drawing to outside the circle, which is why the full circle
            // below appears as a ring.
            canvas.clipPath(path, Region.Op.DIFFERENCE);
            strokePaint.setColor(Color.WHITE);
            // The gradient is built once, from the width and height seen on the first draw, and
            // reused afterwards.
            if (null == border) {
                final int beginningColor = getResources().getColor(R.color.stories_category_start_color);
                final int endColor = getResources().getColor(R.color.stories_category_end_color);
                border = new LinearGradient(0, H / 2F, W, H / 2F,
                        new int[]{beginningColor,
                                endColor}, null, Shader.TileMode.REPEAT);
            }
            strokePaint.setShader(border);
            canvas.drawCircle(W / 2F, H / 2F, W / 2F, strokePaint);
        } catch (Throwable t) {
            Logger2.debug(TAG, String.format(
                    "Unable to draw stories circle overlay exception message - %s",
                    t.getLocalizedMessage()));
        }
    }
}
