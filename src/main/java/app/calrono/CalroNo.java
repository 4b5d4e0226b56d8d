/*
 * Clips this view's drawn children to the alpha of its first child. Each draw first paints the
 * children as usual. updateMask then renders child 0 into an ARGB bitmap and hides that child
 * again, so it never shows as content. dispatchDraw then draws the bitmap over the children with
 * DST_IN. The bitmap is rebuilt on every draw and on every layout change.
 */
package app.calrono;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.view.View;

import com.facebook.react.views.view.ReactViewGroup;

public final class CalroNo extends ReactViewGroup {

    public Bitmap maskBitmap = null;
    public Paint maskPaint;
    public PorterDuffXfermode maskXfermode;

    public CalroNo(Context context) {
        super(context);
        // Rendering is forced onto a software layer before the DST_IN bitmap blend in dispatchDraw
        // is ever used.
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // DST_IN keeps each already-drawn pixel scaled by the mask pixel's alpha: under a fully
        // transparent mask pixel it is cleared, under an opaque one it is kept.
        maskXfermode = new PorterDuffXfermode(PorterDuff.Mode.DST_IN);
    }

    // Renders the first child into a bitmap that is used as the mask, then hides that child.
    public final void updateMask() {
        // The previous bitmap is released before a new one replaces it, since a new bitmap is
        // created on every call.
        if (maskBitmap != null) {
            maskBitmap.recycle();
        }

        // Without a child there is no mask, and nothing is drawn over.
        View mask = getChildAt(0);
        if (mask == null) {
            maskBitmap = null;
            return;
        }
        // The child must be visible for draw to render it; it is set invisible again at the end so
        // super.dispatchDraw skips it as ordinary content.
        mask.setVisibility(VISIBLE);
        mask.layout(0, 0, mask.getMeasuredWidth(), mask.getMeasuredHeight());
        // A zero width or height leaves no bitmap, because createBitmap rejects zero dimensions;
        // nothing is then masked.
        if (mask.getMeasuredWidth() > 0 && mask.getMeasuredHeight() > 0) {
            maskBitmap = Bitmap.createBitmap(mask.getMeasuredWidth(), mask.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
            Canvas maskDraw = new Canvas(maskBitmap);
            mask.draw(maskDraw);
        } else {
            maskBitmap = null;
        }
        mask.setVisibility(INVISIBLE);
    }

    @Override
    public final void dispatchDraw(Canvas canvas) {
        // Children are painted first so the mask blend in the next steps applies to their pixels.
        super.dispatchDraw(canvas);
        updateMask();
        if (maskBitmap != null) {
            maskPaint.setXfermode(maskXfermode);
            canvas.drawBitmap(maskBitmap, 0, 0, maskPaint);
            maskPaint.setXfermode(null);
        }
    }

    @Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (changed) {
            updateMask();
        }
    }
}
