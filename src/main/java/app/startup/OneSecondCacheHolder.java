/*
 * Builds animationSpec once, at class load. A one-second Duration is passed through Duration.i,
 * narrowed to int, and handed to e_2.j with 0, z_2.b and 2.
 */
package app.startup;

import app.compose.e_2;
import app.compose.f2_2;
import app.compose.z_2;

import kotlin.time.Duration;
import kotlin.time.DurationKt;
import kotlin.time.DurationUnit;

/**
 * Holds a one-second animation spec.
 */

public final class OneSecondCacheHolder {

    public static final f2_2 animationSpec;

    static {
         Duration.Companion companion = Duration.Companion;
         animationSpec = e_2.j((int) Duration.i(DurationKt.toDuration(1,
                        DurationUnit.SECONDS)), 0, z_2.b, 2);
    }

}
