/*
 * Geometry helpers for camera-style coordinate mapping. They build transforms that pass through a
 * normalized square from -1 to 1, read rotation and mirroring back out of a matrix, and rotate,
 * compare and convert sizes and rects. Rotations are in degrees, and the quarter-turn check
 * accepts only 0, 90, 180 or 270.
 */
package app.util6;

import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.Size;

import java.util.Locale;

import app.text.ComposeUtils;
import app.ui.deals.FeeItemRow;

public abstract class MatrixUtils {
    /**
     * Centred on the origin, so rotations and flips applied in this space turn about the centre of
     * the source rect.
     */
    public static final RectF UNIT_RECT = new RectF(-1.0f, -1.0f, 1.0f, 1.0f);

    public static Matrix createTransformMatrix(RectF rectF, RectF rectF2, int i11, boolean z11) {
        Matrix matrix = new Matrix();
        Matrix.ScaleToFit scaleToFit = Matrix.ScaleToFit.FILL;
        RectF rectF3 = UNIT_RECT;
        // First stage stretches the source rect onto the unit square; FILL lets the two axes scale
        // independently.
        matrix.setRectToRect(rectF, rectF3, scaleToFit);
        matrix.postRotate((float) i11);
        if (z11) {
            // The horizontal flip is applied after the rotation, so it mirrors the already rotated
            // frame.
            matrix.postScale(-1.0f, 1.0f);
        }
        Matrix matrix2 = new Matrix();
        // Second stage stretches the unit square onto the target; for example, a source right edge
        // at 100 maps to 1 and then to the target's right edge.
        matrix2.setRectToRect(rectF3, rectF2, scaleToFit);
        matrix.postConcat(matrix2);
        return matrix;
    }

    public static int getRotationDegrees(Matrix matrix) {
        float[] fArr = new float[9];
        matrix.getValues(fArr);
        float f11 = fArr[0];
        // Uses the scale-x and skew-y entries, which are cos and sin for a pure rotation; the
        // constant converts radians to degrees, and normalizing turns -90 into 270.
        return normalizeDegrees((int) Math.round(Math.atan2((double) fArr[3], (double) f11) * 57.29577951308232d));
    }

    public static boolean isAspectCompatible(Size size, boolean z11, Size size2) {
        float width;
        float width2;
        // In exact mode the first size's ratio is used as both bounds; otherwise a one-pixel
        // tolerance gives a range, for example 640x480 gives 641/479 ≈ 1.338 and 639/481 ≈ 1.328.
        if (z11) {
            width2 = (float) size.getWidth() / size.getHeight();
            width = width2;
        } else {
            width2 = (float) ((size.getWidth() + 1.0f) / (size.getHeight() - 1.0f));
            width = (float) ((size.getWidth() - 1.0f) / (size.getHeight() + 1.0f));
        }
        float width3 = (float) ((size2.getWidth() + 1.0f) / (size2.getHeight() - 1.0f));
        float width4 = (float) ((size2.getWidth() - 1.0f) / (size2.getHeight() + 1.0f));
        // Interval overlap test: each range's upper bound must reach the other range's lower
        // bound.
        return width2 >= width4 && width3 >= width;
    }

    public static boolean isMirrored(Matrix matrix) {
        // Maps the vectors (0,1) and (1,0), which ignores translation, then takes the signed angle
        // between the results from atan2 of their cross and dot products. The identity gives -90°
        // and returns false; a horizontal flip gives +90° and returns true.
        float[] fArr = {0.0f, 1.0f, 1.0f, 0.0f};
        matrix.mapVectors(fArr);
        float f11 = fArr[0];
        float f12 = fArr[1];
        float f13 = fArr[2];
        float f14 = fArr[3];
        double norms = Math.sqrt((f12 * f12) + (f11 * f11)) * Math.sqrt((f14 * f14) + (f13 * f13));
        return ((float) Math.toDegrees(Math.atan2(((f11 * f14) - (f12 * f13)) / norms, ((f14 * f12) + (f11 * f13)) / norms))) > 0.0f;
    }

    public static boolean isQuarterTurn(int i11) {
        if (i11 == 90 || i11 == 270) {
            return true;
        }
        if (i11 == 0 || i11 == 180) {
            return false;
        }
        // Any other value, including unnormalized ones such as 360 or -90, throws.
        throw new IllegalArgumentException(ComposeUtils.concatInt("Invalid rotation degrees: ", i11));
    }

    public static int normalizeDegrees(int i11) {
        // Adding 360 before the second modulo corrects Java's negative remainders: -90 % 360 is
        // -90, which becomes 270.
        return ((i11 % 360) + 360) % 360;
    }

    public static Size rotateSize(int i11, Size size) {
        // Normalizing before the quarter-turn check lets inputs such as -90 or 450 map to 270 or
        // 90 and swap width and height.
        FeeItemRow.checkArgument("Invalid rotation degrees: " + i11, i11 % 90 == 0);
        if (isQuarterTurn(normalizeDegrees(i11))) {
            return new Size(size.getHeight(), size.getWidth());
        }
        return size;
    }

    public static String rectToString(Rect rect) {
        Locale locale = Locale.US;
        // Appends the dimensions to the rect's own string form; for example, a 100x50 rect ends in
        // (100x50).
        return rect + "(" + rect.width() + "x" + rect.height() + ")";
    }

    public static RectF sizeToRectF(Size size) {
        return new RectF(0.0f, 0.0f, (float) size.getWidth(), (float) size.getHeight());
    }

    public static Size toSize(Rect rect) {
        return new Size(rect.width(), rect.height());
    }
}
