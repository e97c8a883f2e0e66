package com.seltatix.apps.nomnomstock.utils;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs an action on the main thread a moment later, if a condition still holds then.
 */
public final class AsyncUtils {
    private static final long DELAY_MS = 1000;

    public interface Condition {
        Boolean holds();
    }

    private AsyncUtils() {
    }

    public static void runWhen(Runnable action, Condition condition) {
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            if (Boolean.TRUE.equals(condition.holds())) {
                action.run();
            }
        }, DELAY_MS);
    }
}
