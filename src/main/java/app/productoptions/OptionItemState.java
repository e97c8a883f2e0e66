package app.productoptions;

import kotlin.jvm.functions.Function0;

import text.StyledText;

/**
 * Read-only view of one option row; getOnClick supplies its tap action.
 */
public abstract class OptionItemState {
    public abstract StyledText getBadge();

    public abstract String getDescription();

    public abstract Function0 getOnClick();

    public abstract CustomizeButtonState getState();

    public abstract String getSubtitle();

    public abstract String getTitle();
}
