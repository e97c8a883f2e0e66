/*
 * Wraps a call to l6_2.b as a two-argument function. invoke casts its first argument to s_2,
 * requires the second to be an Integer, and passes the eight captured values plus
 * h3.j_2.o(changedFlags | 1). The selector picks one of three branches, but all three make the
 * identical call with the same arguments, so every selector value gives the same result.
 */
package app.state2;

import h3.s_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import u8.c0_2;
import u8.f0_2;

import app.ui.deals.l6_2;

public final class StateLambda implements Function2 {

    public final f0_2 config;
    public final c0_2 style;
    public final w3.q_2 modifier;
    public final w3.e_2 alignment;
    public final Function1 onValueChange;
    public final Function1 onFocusChange;
    public final Function1 onSubmit;
    public final Function1 onClear;
    /**
     * Stored from the constructor's flags and ORed with 1 at each call, so 6 becomes 7 and 7 stays
     * 7.
     */
    public final int changedFlags;

    /**
     * 0, 1 and every other value, including negative ones, reach separate branches. Editing one
     * branch alone would make the result depend on this field.
     */
    public final int selector;

    @Override
    public final Object invoke(Object composer, Object second) {

        switch (selector){
            case 0:
                ((Integer) second).intValue();
                s_2 fc2ComposableFunCompositionContext = (s_2) composer;
                l6_2.b(
                        this.config,
                        this.style,
                        this.modifier,
                        this.alignment,
                        this.onValueChange,
                        this.onFocusChange,
                        this.onSubmit,
                        this.onClear,
                        fc2ComposableFunCompositionContext,
                        h3.j_2.o(this.changedFlags | 1));
                return Unit.INSTANCE;

            case 1:

                ((Integer) second).intValue();
                s_2 fc2ComposableFunCompositionContext1 = (s_2) composer;
                l6_2.b(
                        this.config,
                        this.style,
                        this.modifier,
                        this.alignment,
                        this.onValueChange,
                        this.onFocusChange,
                        this.onSubmit,
                        this.onClear,
                        fc2ComposableFunCompositionContext1,
                        h3.j_2.o(this.changedFlags | 1));
                return Unit.INSTANCE;

            default:
                ((Integer) second).intValue();
                s_2 fc2ComposableFunCompositionContext2 = (s_2) composer;
                l6_2.b(
                        this.config,
                        this.style,
                        this.modifier,
                        this.alignment,
                        this.onValueChange,
                        this.onFocusChange,
                        this.onSubmit,
                        this.onClear,
                        fc2ComposableFunCompositionContext2,
                        h3.j_2.o(this.changedFlags | 1));
                return Unit.INSTANCE;
        }


    }

    public StateLambda(
            f0_2 config,
            c0_2 style,
            w3.q_2 modifier,
            w3.e_2 alignment,
            Function1 onValueChange,
            Function1 onFocusChange,
            Function1 onSubmit,
            Function1 onClear,
            int flags,
            int sel) {

        // Each argument is kept as given: sel becomes selector, flags becomes changedFlags, and
        // the rest keep their own names.
        this.selector=sel;
        this.config=config;
        this.style=style;
        this.modifier=modifier;
        this.alignment=alignment;
        this.onValueChange=onValueChange;
        this.onFocusChange=onFocusChange;
        this.onSubmit=onSubmit;
        this.onClear=onClear;
        this.changedFlags=flags;
    }

}
