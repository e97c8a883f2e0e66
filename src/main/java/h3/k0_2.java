/*
 * Calls the Compose effect APIs for callers that pass the composer as Object and their effects as
 * raw functions. disposable() adapts disposable effects: the caller's lambda is invoked with the
 * i0_2.a receiver in place of the runtime scope, and its h0_2 result is wrapped by i0_2.result.
 * Each call passes 0 as the changed flags.
 */
package h3;

import androidx.compose.runtime.DisposableEffectResult;
import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.runtime.EffectsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** Effects: DisposableEffect, LaunchedEffect, SideEffect (the shrinker dropped the changed flags). */
public final class k0_2 {
    private k0_2() {
    }

    /**
     * The runtime's scope argument is ignored. The effect must return an h0_2, because i0_2.result
     * casts it; the runtime disposes that result when the keys change or the call leaves
     * composition.
     */
    private static Function1<DisposableEffectScope, DisposableEffectResult> disposable(final Function1 effect) {
        return new Function1<DisposableEffectScope, DisposableEffectResult>() {
            @Override
            public DisposableEffectResult invoke(DisposableEffectScope scope) {
                return i0_2.result(effect.invoke(i0_2.a));
            }
        };
    }

    /** DisposableEffect(key1, key2, effect) */
    public static void a(Object key1, Object key2, Function1 effect, Object composer) {
        EffectsKt.DisposableEffect(key1, key2, disposable(effect), ComposeBridge.real(composer), 0);
    }

    /** DisposableEffect(key1, effect) */
    public static void b(Object key1, Function1 effect, Object composer) {
        EffectsKt.DisposableEffect(key1, disposable(effect), ComposeBridge.real(composer), 0);
    }

    /** LaunchedEffect(key1, block) */
    @SuppressWarnings("unchecked")
    public static void d(Object composer, Object key1, Function2 block) {
        // The coroutine block is cancelled and started again whenever key1 changes by equals.
        EffectsKt.LaunchedEffect(key1, block, ComposeBridge.real(composer), 0);
    }

    /** LaunchedEffect(vararg keys, block) */
    @SuppressWarnings("unchecked")
    public static void f(Object[] keys, Function2 block, Object composer) {
        EffectsKt.LaunchedEffect(keys, block, ComposeBridge.real(composer), 0);
    }

    /** SideEffect(effect) */
    @SuppressWarnings("unchecked")
    public static void g(Function0 effect, Object composer) {
        EffectsKt.SideEffect((Function0<Unit>) effect, ComposeBridge.real(composer), 0);
    }
}
