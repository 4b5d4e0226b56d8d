package androidx.core.graphics.drawable;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;

/**
 * Stand-in: androidx.core.graphics.drawable.RoundedBitmapDrawable (not on the registries reached
 * here). Draws a bitmap scaled to its bounds with rounded corners; circular makes it a centred circle.
 */
public class RoundedBitmapDrawable extends Drawable {
    private final Bitmap bitmap;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    private final Matrix matrix = new Matrix();
    private final RectF dst = new RectF();
    private final int width;
    private final int height;
    private boolean circular;
    private float cornerRadius;

    RoundedBitmapDrawable(Resources res, Bitmap bitmap) {
        this.bitmap = bitmap;
        // With null resources the size here stays the bitmap's own, since it scales to the
        // bitmap's density, while androidx.core scales to the default density of 160 dpi.
        int density = res != null ? res.getDisplayMetrics().densityDpi : bitmap.getDensity();
        width = bitmap.getScaledWidth(density);
        height = bitmap.getScaledHeight(density);
        paint.setShader(new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
    }

    public final Bitmap getBitmap() {
        return bitmap;
    }

    public boolean isCircular() {
        return circular;
    }

    public void setCircular(boolean circular) {
        this.circular = circular;
        invalidateSelf();
    }

    public void setCornerRadius(float radius) {
        cornerRadius = radius;
        invalidateSelf();
    }

    @Override
    public void draw(Canvas canvas) {
        Rect b = getBounds();
        if (circular) {
            float side = Math.min(b.width(), b.height());
            dst.set(b.exactCenterX() - side / 2f, b.exactCenterY() - side / 2f, b.exactCenterX() + side / 2f, b.exactCenterY() + side / 2f);
        } else {
            dst.set(b);
        }
        matrix.setRectToRect(new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight()), dst, Matrix.ScaleToFit.FILL);
        paint.getShader().setLocalMatrix(matrix);
        float radius = circular ? dst.width() / 2f : cornerRadius;
        canvas.drawRoundRect(dst, radius, radius, paint);
    }

    @Override
    public int getIntrinsicWidth() {
        return width;
    }

    @Override
    public int getIntrinsicHeight() {
        return height;
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        // Always translucent here, while androidx.core reports opaque for a bitmap without alpha
        // at full alpha, with no rounding and not circular.
        return PixelFormat.TRANSLUCENT;
    }
}
