/*
 * Exposes two static instances that are created once when the class first loads and then shared by
 * all callers.
 */
package app.json2;

import androidx.compose.ui.platform.y0_2;

public abstract class ScreenFlashHolder {
    public static final ThemeHostKt Companion = new ThemeHostKt();
    public static final y0_2 defaultValue = new y0_2(13);
}
