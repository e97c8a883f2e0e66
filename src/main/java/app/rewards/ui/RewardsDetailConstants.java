package app.rewards.ui;

import app.checkout3.ComposableSlotRenderer;

// Composable lambda instance created once and shared
public abstract class RewardsDetailConstants {
    public static final int defaultIndex = 0;
    public static final int defaultOffset = 0;
    /**
     * Built once at class load, so every caller gets this same instance.
     */
    public static final p3.f_2 cache = new p3.f_2(new ComposableSlotRenderer(9), 1313484603, false);
}
