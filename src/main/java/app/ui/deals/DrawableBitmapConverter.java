/*
 * Turns a Drawable into a Bitmap whose size DimensionUtils derives from sizeSpec, sizeMode and
 * boundsSpec. A BitmapDrawable's own bitmap is reused when its config already matches and no
 * rescale is needed. Otherwise a mutated drawable is drawn into a freshly created bitmap.
 */
package app.ui.deals;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import app.bitmaps.BitmapConfigs;
import app.drawables.DrawableSizes;
import app.sizing.SizeMode;
import app.sizing.SizeSpec;
import app.ui2.DimensionUtils;
import kotlin.math.MathKt;

public abstract class DrawableBitmapConverter {
    public static Bitmap drawableToBitmap(Drawable drawable, Bitmap.Config config, SizeSpec sizeSpec, SizeMode sizeMode, SizeSpec boundsSpec, boolean returnOriginal) {
        Bitmap.Config bitmapConfig;
        if (drawable instanceof BitmapDrawable) {
            Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
            // A null config, or one that BitmapConfigs.needsFallback flags, counts as ARGB_8888
            // for this match, the same rule used for the new bitmap further down.
            if (bitmap.getConfig() == ((config == null || BitmapConfigs.needsFallback(config)) ? Bitmap.Config.ARGB_8888 : config)) {
                if (returnOriginal) {
                    return bitmap;
                } else {
                    // Width comes from the high 32 bits of the packed size and height from the low
                    // 32. Only a scale of exactly 1.0 returns the existing bitmap, and any other
                    // scale falls through to redrawing.
                    long constrainedSize = DimensionUtils.constrainSize(bitmap.getWidth(), bitmap.getHeight(), sizeSpec, sizeMode, boundsSpec);
                    if (DimensionUtils.computeScale(bitmap.getWidth(), bitmap.getHeight(), (int) (constrainedSize >> 32), (int) (4294967295L & constrainedSize), sizeMode, boundsSpec) == 1.0d) {
                        return bitmap;
                    }
                }
            }
        }
        Drawable mutableDrawable = drawable.mutate();
        int intrinsicWidth = DrawableSizes.width(mutableDrawable);
        // A side of 0 or below falls back to 512, e.g. -1 by 200 becomes 512 by 200 before
        // scaling.
        if (intrinsicWidth <= 0) {
            intrinsicWidth = 512;
        }
        int intrinsicHeight = DrawableSizes.height(mutableDrawable);
        if (intrinsicHeight <= 0) {
            intrinsicHeight = 512;
        }
        long targetSize = DimensionUtils.constrainSize(intrinsicWidth, intrinsicHeight, sizeSpec, sizeMode, boundsSpec);
        double scale = DimensionUtils.computeScale(intrinsicWidth, intrinsicHeight, (int) (targetSize >> 32), (int) (targetSize & 4294967295L), sizeMode, boundsSpec);
        // Both sides use the same scale factor, e.g. 512 by 200 at 0.5 gives MathKt.a(256.0) by
        // MathKt.a(100.0).
        int width = MathKt.a(intrinsicWidth * scale);
        int height = MathKt.a(intrinsicHeight * scale);
        if (config == null || BitmapConfigs.needsFallback(config)) {
            bitmapConfig = Bitmap.Config.ARGB_8888;
        } else {
            bitmapConfig = config;
        }
        Bitmap result = Bitmap.createBitmap(width, height, bitmapConfig);
        Rect bounds = mutableDrawable.getBounds();
        int left = bounds.left;
        int top = bounds.top;
        int right = bounds.right;
        int bottom = bounds.bottom;
        // The old bounds are saved, replaced by the full bitmap area for drawing, then put back so
        // the drawable keeps its earlier layout.
        mutableDrawable.setBounds(0, 0, width, height);
        mutableDrawable.draw(new Canvas(result));
        mutableDrawable.setBounds(left, top, right, bottom);
        return result;
    }
}
