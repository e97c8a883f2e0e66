/*
 * Draws RevalidationComposablesKt.DecoratedTextField for a range selection. It holds three values
 * across invocations: a ClickHandler used as the semantics block, a g2.j_2 behavior rebuilt when
 * the animation or scope check reports a change, and a KeyValueInput content lambda rebuilt when
 * any captured input reports a change. Each value is read with composer.L and rebuilt when it
 * equals the sentinel h3.o_2.a or a check fires, then stored with composer.i0. The three
 * read-and-store pairs run in the same fixed order on every invocation.
 */
package app.compose2;

import app.ui.deals.RevalidationComposablesKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.ranges.IntRange;

public final class RangeContentLambda implements Function2 {
    public final k2.w_2 $scope;
    public final IntRange $range;
    public final f3.c0_2 $state;
    public final f3.g0_2 $options;
    public final Function1 $onSelect;
    public final f3.b0_2 $config;
    public final Long $timeout;
    public final RangeItemColors $colors;
    /**
     * Although it is named $shape, it holds a DateRangeState. It is passed to KeyValueInput and
     * checked with composer.f like the other inputs.
     */
    public final DateRangeState $shape;
    public final ButtonColors $callback;

    public RangeContentLambda(k2.w_2 scope, IntRange $range,
                       f3.c0_2 state, f3.g0_2 $options, Function1 onSelect, f3.b0_2 config,
                       Long timeout, RangeItemColors context, DateRangeState shape, ButtonColors $callback) {
        this.$scope = scope;
        this.$range = $range;
        this.$state = state;
        this.$options = $options;
        this.$onSelect = onSelect;
        this.$config = config;
        this.$timeout = timeout;
        this.$colors = context;
        this.$shape = shape;
        this.$callback = $callback;
    }

    @Override
    public final Object invoke(Object variable, Object variable2) {
        h3.s_2 composer = (h3.s_2) variable;
        int intValue = ((Number) variable2).intValue();
        if (composer.O(intValue & 1, (intValue & 3) != 2)) {
            Object remembered = composer.L();
            h3.f_2 empty = h3.o_2.a;
            // On the first invocation the read returns the sentinel, so a ClickHandler with tag 2
            // is created and stored. Later invocations reuse whatever the read returns.
            if (remembered == empty) {
                remembered = new ClickHandler(2);
                composer.i0(remembered);
            }
            Function1 semanticsBlock = (Function1) remembered;
            a5.b_2 semantics = new a5.b_2(semanticsBlock, false);
            SurfaceSession session = SurfaceSession.INSTANCE;
            // animation is rebuilt on every invocation, and its composer.f result feeds the check
            // that decides whether cachedBehavior is rebuilt.
            a8.h_2 decay = new a8.h_2(2);
            c2.v_2 animation = new c2.v_2(decay);
            c2.h1_2 motionSpec = DealsDetailContent.resolveMotionSpec(g3.a0_2.DefaultEffects, composer);
            k2.w_2 reactiveFilterUtilsScope = this.$scope;
            // The non-short-circuit | makes both checks run every time, even when the first one is
            // already true.
            boolean changed = composer.f(animation) | composer.f(reactiveFilterUtilsScope);
            Object cachedBehavior = composer.L();
            if (changed || cachedBehavior == empty) {
                g2.p_2 position = g2.p_2.b;
                g2.c_2 provider = new g2.c_2(reactiveFilterUtilsScope, position);
                a0.i_2 adapter = new a0.i_2(provider, 12);
                float baseValue = g2.n_2.a;
                cachedBehavior = new g2.j_2(adapter, animation, motionSpec);
                composer.i0(cachedBehavior);
            }
            g2.j_2 behavior = (g2.j_2) cachedBehavior;
            // Using | instead of || evaluates all eight checks on each invocation. $range, $state
            // and $colors go through composer.h and the rest through composer.f.
            boolean inputsChanged = composer.h(this.$range)
                    | composer.h(this.$state)
                    | composer.f(this.$options)
                    | composer.f(this.$onSelect)
                    | composer.f(this.$config)
                    | composer.f(this.$timeout)
                    | composer.h(this.$colors)
                    | composer.f(this.$shape);
            ButtonColors callback = this.$callback;
            boolean anyChanged = inputsChanged | composer.f(callback);
            Object cachedContent = composer.L();
            if (anyChanged || cachedContent == empty) {
                // The trailing 0 is a fixed argument to KeyValueInput, and the remaining arguments
                // are the captured fields in order.
                KeyValueInput content = new KeyValueInput(this.$range, this.$state, this.$options, this.$onSelect, this.$config, this.$timeout, this.$colors, this.$shape, callback, 0);
                composer.i0(content);
                cachedContent = content;
            }
            // The cached content is cast to Function1. The null and false arguments fill the
            // optional slots, and 0 and 444 are fixed trailing integers.
            RevalidationComposablesKt.DecoratedTextField(semantics, reactiveFilterUtilsScope, null, null, null, behavior, false, null, (Function1) cachedContent, composer, 0, 444);
        } else {
            composer.R();
        }
        return Unit.INSTANCE;
    }
}
