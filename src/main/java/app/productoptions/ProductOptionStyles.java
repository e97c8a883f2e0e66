package app.productoptions;

import androidx.compose.foundation.l2_2;

import app.compose2.SheetStatePair;

/**
 * Each getter returns a distinct state type, so callers choose by type. For example, getColors
 * yields an AppBarState.
 */
public abstract class ProductOptionStyles {
    public abstract AppBarState getColors();

    public abstract l2_2 getShapes();

    public abstract DoneButtonState getSpacing();

    public abstract AllergensBottomSheetState getTextStyle();

    public abstract SheetStatePair getTextStyles();

    public abstract ClearModalSheetState getTypography();
}
