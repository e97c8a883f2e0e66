/*
 * Abstract contract of six style getters that subclasses implement. Two of them return plain
 * Object.
 */
package app.productoptions;

import androidx.compose.foundation.l2_2;

public abstract class ProductOptionStyles extends ProductOptionStyleProperties {
    public abstract AppBarState getColors();

    public abstract Object getShapes();

    public abstract DoneButtonState getSpacing();

    public abstract AllergensBottomSheetState getTextStyle();

    public abstract Object getTextStyles();

    public abstract ClearModalSheetState getTypography();
}
