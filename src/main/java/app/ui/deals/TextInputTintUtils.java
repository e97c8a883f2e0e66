/*
 * Helpers for icon buttons inside a TextInputLayout: tinting from the combined layout and button
 * drawable states, and setting click, focus and accessibility flags from the listeners present.
 * The file also has index checks that throw with formatted messages, and a mapping from integer
 * codes to ImageView.ScaleType.
 */
package app.ui.deals;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import app.graphql.ServiceUtilsKt;
import app.perf.network.BranchHelpers;

import com.google.android.material.internal.CheckableImageButton;
import com.google.android.material.textfield.TextInputLayout;

import java.util.Arrays;

public abstract class TextInputTintUtils {
    public static void applyTintToButton(TextInputLayout textInputLayout, CheckableImageButton checkableImageButton, ColorStateList colorStateList, PorterDuff.Mode mode) {
        Drawable drawable = checkableImageButton.getDrawable();
        // A button without a drawable gets no tint. The final set call is then skipped as well,
        // because null equals null.
        if (drawable != null) {
            drawable = drawable.mutate();
            // A null or stateless list is applied as it is, and null clears any tint. A stateful
            // list is resolved once against the merged states and applied as a single color, so
            // the tint does not follow later state changes by itself.
            if (colorStateList == null || !colorStateList.isStateful()) {
                drawable.setTintList(colorStateList);
            } else {
                int[] drawableState = textInputLayout.getDrawableState();
                int[] buttonDrawableState = checkableImageButton.getDrawableState();
                int length = drawableState.length;
                // Layout states come first and button states follow, e.g. lengths 3 and 2 give
                // five entries, with the button's at indices 3 and 4.
                int[] mergedState = Arrays.copyOf(drawableState, drawableState.length + buttonDrawableState.length);
                System.arraycopy(buttonDrawableState, 0, mergedState, length, buttonDrawableState.length);
                drawable.setTintList(ColorStateList.valueOf(colorStateList.getColorForState(mergedState, colorStateList.getDefaultColor())));
            }
            if (mode != null) {
                drawable.setTintMode(mode);
            }
        }
        // mutate may return a different object, so the button is pointed at the result only when
        // it differs.
        if (checkableImageButton.getDrawable() != drawable) {
            checkableImageButton.setImageDrawable(drawable);
        }
    }

    /**
     * Element indices are valid from 0 to size - 1, e.g. size 3 accepts 0, 1 and 2.
     */
    public static final void checkIndex(int index, int size) {
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException(ServiceUtilsKt.concatWithInts("index: ", index, size, ", size: "));
        }
    }

    /**
     * Position checks also accept size itself, e.g. 3 for size 3, as an end or insertion point.
     */
    public static final void checkPositionIndex(int index, int size) {
        if (index < 0 || index > size) {
            throw new IndexOutOfBoundsException(ServiceUtilsKt.concatWithInts("index: ", index, size, ", size: "));
        }
    }

    public static final void checkRangeIndex(int fromIndex, int toIndex, int size) {
        // Bounds are checked before order, so (-1, 0, 5) gets an index error while (3, 1, 5) gets
        // IllegalArgumentException.
        if (fromIndex < 0 || toIndex > size) {
            throw new IndexOutOfBoundsException(BranchHelpers.buildLogMessage("fromIndex: ", ", toIndex: ", ", size: ", fromIndex, toIndex).append(size).toString());
        }
        if (fromIndex > toIndex) {
            throw new IllegalArgumentException(ServiceUtilsKt.concatWithInts("fromIndex: ", fromIndex, toIndex, " > toIndex: "));
        }
    }

    public static ImageView.ScaleType scaleTypeFromIndex(int index) {
        // Codes 0 to 6 map to fixed scale types, and 4 or any other value, such as -1 or 7, gives
        // CENTER.
        switch (index) {
            case 0:
                return ImageView.ScaleType.FIT_XY;
            case 1:
                return ImageView.ScaleType.FIT_START;
            case 2:
                return ImageView.ScaleType.FIT_CENTER;
            case 3:
                return ImageView.ScaleType.FIT_END;
            case 4:
            default:
                return ImageView.ScaleType.CENTER;
            case 5:
                return ImageView.ScaleType.CENTER_CROP;
            case 6:
                return ImageView.ScaleType.CENTER_INSIDE;
        }
    }

    public static void applyStatefulTint(TextInputLayout textInputLayout, CheckableImageButton checkableImageButton, ColorStateList colorStateList) {
        Drawable drawable = checkableImageButton.getDrawable();
        // Unlike applyTintToButton, this does nothing without a drawable or with a null or
        // stateless list, and it never sets a tint mode.
        if (checkableImageButton.getDrawable() != null && colorStateList != null && colorStateList.isStateful()) {
            int[] drawableState = textInputLayout.getDrawableState();
            int[] buttonDrawableState = checkableImageButton.getDrawableState();
            int length = drawableState.length;
            int[] mergedState = Arrays.copyOf(drawableState, drawableState.length + buttonDrawableState.length);
            System.arraycopy(buttonDrawableState, 0, mergedState, length, buttonDrawableState.length);
            int color = colorStateList.getColorForState(mergedState, colorStateList.getDefaultColor());
            Drawable mutated = drawable.mutate();
            mutated.setTintList(ColorStateList.valueOf(color));
            // The mutated drawable is set back on the button every time this branch runs, even
            // when it is the same object.
            checkableImageButton.setImageDrawable(mutated);
        }
    }

    public static void setLongClickState(CheckableImageButton checkableImageButton, View.OnLongClickListener onLongClickListener) {
        boolean hasOnClickListeners = checkableImageButton.hasOnClickListeners();
        boolean hasLongClickListener = onLongClickListener != null;
        // The button is focusable when either kind of listener exists, but clickable and pressable
        // depend only on click listeners. Importance 1 marks it important for accessibility, and 2
        // marks it not important.
        boolean focusable = hasOnClickListeners || hasLongClickListener;
        checkableImageButton.setFocusable(focusable);
        checkableImageButton.setClickable(hasOnClickListeners);
        checkableImageButton.setPressable(hasOnClickListeners);
        checkableImageButton.setLongClickable(hasLongClickListener);
        checkableImageButton.setImportantForAccessibility(!focusable ? 2 : 1);
    }
}
