/*
 * Adapts ten captured values to a two-argument function. invoke treats its first argument as an
 * s_2 and checks that the second is an Integer. It then forwards every captured value, in
 * constructor order, to l6_2.a, adds h3.j_2.o(1) as the last argument and returns Unit.
 */
package app.state2;

import h3.s_2;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import u8.f0_2;

import app.ui.deals.l6_2;

public final class ConfigLambda implements Function2 {

    /**
     * The constructor assigns all ten fields once, and every invoke passes them unchanged, so
     * repeated calls reuse the same references.
     */
    public final f0_2 config;
    public final Object key;
    public final w3.q_2 modifier;
    public final w3.e_2 layoutOptions;
    public final Map extras;
    public final Function1 onValueChange;
    public final Function1 onFocusChange;
    public final Function1 onSubmit;
    public final Function1 onClear;
    public final Function1 onError;

    @Override
    public final Object invoke(Object composer, Object second) {


        ((Integer) second).intValue();
        s_2 fc2ComposableFunCompositionContext = (s_2) composer;
        l6_2.a(
            this.config,
                this.key,
                this.modifier,
                this.layoutOptions,
                this.extras,
                this.onValueChange,
                this.onFocusChange,
                this.onSubmit,
                this.onClear,
                this.onError,
                fc2ComposableFunCompositionContext,
                h3.j_2.o(1));

        return Unit.INSTANCE;
    }

    public ConfigLambda(
            f0_2 config,
            Object key,
            w3.q_2 modifier,
            w3.e_2 layoutOptions,
            Map extras,
            Function1 onValueChange,
            Function1 onFocusChange,
            Function1 onSubmit,
            Function1 onClear,
            Function1 onError,
            int flags) {

        this.config=config;
        this.key=key;
        this.modifier=modifier;
        this.layoutOptions=layoutOptions;
        this.extras=extras;
        this.onValueChange=onValueChange;
        this.onFocusChange=onFocusChange;
        this.onSubmit=onSubmit;
        this.onClear=onClear;
        this.onError=onError;
    }
}
