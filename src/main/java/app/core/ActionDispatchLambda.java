/*
 * Packs a title, a subtitle and a modifier with a variant code into a two-argument function
 * object. invoke casts its first argument to the composer and forwards the three captured values
 * to the composable chosen by variant. All five calls share the argument order title, subtitle,
 * modifier, composer, changed.
 */
package app.core;

import app.emptystate.EmptyStateKt;
import app.orders2.RecentOrdersView;
import app.rewards4.ApiClient;
import app.rewards4.RewardsComposables;
import app.ui2.RewardsComponents;

import h3.j_2;
import h3.s_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import w3.q_2;

// Composable lambda that calls the content selected by variant with two texts and a modifier.
public final class ActionDispatchLambda implements Function2 {
    /**
     * Values 0 to 3 select their own composable; any other value, negative ones included, falls to
     * showPointsRow.
     */
    public final int variant;
    public final String title;
    public final String subtitle;
    public final q_2 modifier;

    public ActionDispatchLambda(String title, String subtitle, q_2 modifier, int flags, int variant) {
        this.variant = variant;
        this.title = title;
        this.subtitle = subtitle;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        int variant = this.variant;
        // The composer comes from the first argument; o1 must be an Integer, and its value is not
        // read.
        s_2 composer = (s_2) o;
        ((Integer) o1).intValue();
        // Every branch passes j_2.o(1) as its last argument, so the changed value is the same
        // whatever was captured.
        switch (variant) {
            case 0:
                {
                    int changed = j_2.o(1);
                    RewardsComponents.TitleWithSubtitle(this.title, this.subtitle, this.modifier, composer, changed);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    int changed = j_2.o(1);
                    EmptyStateKt.EmptyState(this.title, this.subtitle, this.modifier, composer, changed);
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    int changed = j_2.o(1);
                    RecentOrdersView.EmptyState(this.title, this.subtitle, this.modifier, composer, changed);
                    return Unit.INSTANCE;
                }
            case 3:
                {
                    int changed = j_2.o(1);
                    ApiClient.rewardsRow(this.title, this.subtitle, this.modifier, composer, changed);
                    return Unit.INSTANCE;
                }
            default:
                {
                    int changed = j_2.o(1);
                    RewardsComposables.showPointsRow(this.title, this.subtitle, this.modifier, composer, changed);
                    return Unit.INSTANCE;
                }
        }
    }
}
