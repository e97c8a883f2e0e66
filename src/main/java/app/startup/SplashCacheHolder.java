/*
 * Abstract, with no instance members. At class load, 650 milliseconds are passed through
 * Duration.i, narrowed to int, and given to e_2.j with 0, null and 6.
 */
package app.startup;

import app.compose.e_2;
import app.compose.f2_2;

import kotlin.time.Duration;
import kotlin.time.DurationKt;
import kotlin.time.DurationUnit;

/**
 * Holds a 650 ms animation spec.
 */

public abstract class SplashCacheHolder {

    public static final f2_2 animationSpec;


    static {
        Duration.Companion companion = Duration.Companion;

        long duration = DurationKt.toDuration(650, DurationUnit.MILLISECONDS);
        animationSpec = e_2.j((int) Duration.i(duration), 0, null, 6);
    }
}
