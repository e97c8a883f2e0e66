/*
 * Builds two p3.f_2 holders once, during class initialization, and shares them through static
 * fields; ManagePaymentsScreenLambda passes secondaryLambda to e3.r_2.l for every card row.
 */
package app.wallet;

import app.checkout3.ComposableSlotRenderer;

import app.compose3.ScreenContent;

public abstract class ComposableLambdaCache {
    public static final p3.f_2 defaultLambda;
    public static final p3.f_2 secondaryLambda;

    static {
        ComposableSlotRenderer slotRenderer = new ComposableSlotRenderer(19);
        p3.f_2 defaultValue;
        defaultValue = new p3.f_2(slotRenderer, 203731571, false);
        defaultLambda = defaultValue;

        ScreenContent screenContent = new ScreenContent(15);
        p3.f_2 secondaryValue;
        secondaryValue = new p3.f_2(screenContent, -780691793, false);
        secondaryLambda = secondaryValue;
    }
}
