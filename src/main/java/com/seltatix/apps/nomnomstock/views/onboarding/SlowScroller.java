/*
 * Fixes every scroll it runs to the one duration given at construction, whatever duration the
 * caller asks for.
 */
package com.seltatix.apps.nomnomstock.views.onboarding;

import android.content.Context;
import android.view.animation.Interpolator;
import android.widget.Scroller;

/**
 * A pager scroller that always takes the given time to move between pages.
 */
public class SlowScroller extends Scroller {
    private final int durationMs;

    public SlowScroller(Context context, Interpolator interpolator, int durationMs) {
        super(context, interpolator);
        this.durationMs = durationMs;
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy, int duration) {
        // The requested duration is ignored and both overloads pass durationMs, so a value of 300
        // makes every page change take 300 ms.
        super.startScroll(startX, startY, dx, dy, durationMs);
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy) {
        super.startScroll(startX, startY, dx, dy, durationMs);
    }
}
