/*
 * Builds three shared f_2 values once at class load, each from its own ComposableSlotRenderer
 * variant, an int and false; callers read them through the static fields.
 */
package app.rewards;

import app.checkout3.ComposableSlotRenderer;

import app.network.f_2;

public abstract class Keys {
    public static final f_2 primary;
    public static final f_2 secondary;
    public static final f_2 tertiary;

    static {
        // Variants 15, 16 and 17 go to primary, secondary and tertiary, in that order.
        ComposableSlotRenderer lambda = new ComposableSlotRenderer(15);
        primary = new f_2(lambda, 1607682555, false);
        final ComposableSlotRenderer lambda2 = new ComposableSlotRenderer(16);
        secondary = new f_2(lambda2, -434014332, false);
        final ComposableSlotRenderer lambda3 = new ComposableSlotRenderer(17);
        tertiary = new f_2(lambda3, -919377384, false);

    }
}
