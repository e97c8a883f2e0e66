/*
 * Two static k0_2 slots: DEFAULT_STYLE is fixed at class load, while currentStyle starts null and
 * can be reassigned.
 */
package app.style;

import app.links.k0_2;

public abstract class DefaultStyles {

    public static final k0_2 DEFAULT_STYLE;
    public static k0_2 currentStyle;

    static {
        DEFAULT_STYLE = new k0_2(null, null, null, 10);
    }
}
