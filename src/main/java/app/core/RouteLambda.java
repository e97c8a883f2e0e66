/*
 * Captures a point count, a changed value and a modifier, and on invoke passes them with the
 * composer to RewardsComponents.PointsText.
 */
package app.core;

import app.ui2.RewardsComponents;

import h3.j_2;
import h3.s_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import w3.q_2;

// Composable lambda that shows the points text.
public final class RouteLambda implements Function2 {
    public final int points;
    public final q_2 modifier;
    public final int changed;

    public RouteLambda(int points, int changed, q_2 modifier) {
        this.points = points;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        s_2 composer = (s_2) o;
        ((Integer) o1).intValue();
        // The lowest bit is set before j_2.o, so changed 4 becomes 5 and changed 5 stays 5.
        int updated = j_2.o(this.changed | 1);
        RewardsComponents.PointsText(this.points, updated, composer, this.modifier);
        return Unit.INSTANCE;
    }
}
