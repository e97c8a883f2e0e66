/*
 * Holds two zero constants and a p3.f_2 built once, during class initialization, from new
 * ScreenLambdaFactory(28).
 */
package app.receipt2;

import app.checkout.ScreenLambdaFactory;

public abstract class Defaults {
    public static final int initialCount = 0;
    public static final int initialOffset = 0;
    public static final p3.f_2 defaultState;

    static {
        ScreenLambdaFactory screenLambdaFactory = new ScreenLambdaFactory(28);
        defaultState = new p3.f_2(screenLambdaFactory, 152822088, false);
    }
}
