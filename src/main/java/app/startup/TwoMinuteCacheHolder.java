/*
 * Builds animationSpec once, at class load. Two minutes are passed through Duration.i, narrowed to
 * int, and given to e_2.j with 0, z_2.c and 2, and that result goes to e_2.g with 6.
 */
package app.startup;

import app.compose.e_2;
import app.compose.g0_2;
import app.compose.z_2;

import kotlin.time.Duration;
import kotlin.time.DurationKt;
import kotlin.time.DurationUnit;

/**
 * Holds a two-minute animation spec.
 */
public final class TwoMinuteCacheHolder {

    public static final g0_2 animationSpec;

    static {
        Duration.Companion companion = Duration.Companion;
        long duration = DurationKt.toDuration(2, DurationUnit.MINUTES);
        animationSpec = e_2.g(e_2.j((int) Duration.i(duration),
                0, z_2.c, 2), 6);
    }

}
