/*
 * Holds a text, a click callback and a modifier with a variant code as a two-argument function
 * object. invoke takes the composer from its first argument and calls the action composable chosen
 * by variant. Unlike the other lambdas here, each call takes the changed value and the composer
 * first and the captured values after them.
 */
package app.core;

import app.ui.deals.DealsActions;
import app.ui.deals.SundaySpecial;
import app.ui2.RewardsComponents;

import h3.j_2;
import h3.s_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import w3.q_2;

// Composable lambda that calls the content selected by variant with a text, a click callback and a modifier.
public final class CallbackLambda implements Function2 {
    /**
     * Variants 0 and 1 come from the fixed-variant constructors; 2 selects dealActionButton, and 3
     * or any other value selects dealActionLink.
     */
    public final int variant;
    public final String text;
    public final Function0 onClick;
    public final q_2 modifier;

    public CallbackLambda(String text, Function0 onClick, q_2 modifier, int flags, int variant) {
        this.variant = variant;
        this.text = text;
        this.onClick = onClick;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        int variant = this.variant;
        s_2 composer = (s_2) o;
        ((Integer) o1).intValue();
        // Each branch passes j_2.o(1) as the changed value, regardless of what was captured.
        switch (variant) {
            case 0:
                RewardsComponents.ActionCard(j_2.o(1), composer, this.text, this.onClick, this.modifier);
                return Unit.INSTANCE;
            case 1:
                SundaySpecial.sundaySpecialAction(j_2.o(1), composer, this.text, this.onClick, this.modifier);
                return Unit.INSTANCE;
            case 2:
                DealsActions.dealActionButton(j_2.o(1), composer, this.text, this.onClick, this.modifier);
                return Unit.INSTANCE;
            default:
                DealsActions.dealActionLink(j_2.o(1), composer, this.text, this.onClick, this.modifier);
                return Unit.INSTANCE;
        }
    }

    /**
     * Fixes variant 0, the ActionCard case.
     */
    public CallbackLambda(Function0 onClick, String text, q_2 modifier, int flags) {
        this.variant = 0;
        this.onClick = onClick;
        this.text = text;
        this.modifier = modifier;
    }

    /**
     * Fixes variant 1, the sundaySpecialAction case; its parameters arrive in modifier, callback,
     * text order.
     */
    public CallbackLambda(q_2 modifier, Function0 onClick, String text, int flags) {
        this.variant = 1;
        this.modifier = modifier;
        this.onClick = onClick;
        this.text = text;
    }
}
