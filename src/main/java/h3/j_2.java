/*
 * Static helpers that drive the Compose runtime Composer for node updates, changed-flag
 * adjustment, key hashes and composition-local providers. Each takes the composer as Object and
 * converts it with ComposeBridge.real before the runtime call, and values and content pass through
 * ComposeBridge.unwrap or content first. l and n share the comparison against the remembered slot,
 * g routes through l, and j applies its block to the current node with no comparison at all.
 */
package h3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidedValue;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** Runtime statics the shrinker merged: Updater set/init/reconcile/update, updateChangedFlags, providers. */
public final class j_2 {
    private j_2() {
    }

    /** updateChangedFlags */
    public static int o(int flags) {
        return RecomposeScopeImplKt.updateChangedFlags(flags);
    }

    /** Updater.set(value, block) */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static void l(Object composer, Object value, Function2 block) {
        Composer c = ComposeBridge.real(composer);
        Object v = ComposeBridge.unwrap(value);
        // While inserting there is no earlier value, so the block always runs; otherwise it runs
        // only when the new value differs by equals from the remembered one. For example, 5 then 5
        // skips the block, while 5 then 6 stores 6 and applies it.
        if (c.getInserting() || !java.util.Objects.equals(c.rememberedValue(), v)) {
            c.updateRememberedValue(v);
            c.apply(v, block);
        }
    }

    /** Updater.set(int value, block) */
    public static void g(Object composer, int value, Function2 block) {
        // The int is boxed to an Integer, so l's comparison is by value, not by identity.
        l(composer, value, block);
    }

    /** Updater.update(value, block) */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static void n(Object composer, Object value, Function2 block) {
        Composer c = ComposeBridge.real(composer);
        Object v = ComposeBridge.unwrap(value);
        boolean inserting = c.getInserting();
        // Unlike l, a value seen while inserting is stored but the block is not applied, so the
        // block runs only on later changes.
        if (inserting || !java.util.Objects.equals(c.rememberedValue(), v)) {
            c.updateRememberedValue(v);
            if (!inserting) {
                c.apply(v, block);
            }
        }
    }

    /** Updater.reconcile(block) */
    public static void j(Object composer, final Function1 block) {
        // Unit is passed as the value so that apply always fires with the current node; nothing is
        // remembered or compared here.
        ComposeBridge.real(composer).apply(Unit.INSTANCE, new Function2<Object, Unit, Unit>() {
            @Override
            public Unit invoke(Object node, Unit unit) {
                block.invoke(node);
                return Unit.INSTANCE;
            }
        });
    }

    /** currentCompositeKeyHash */
    public static int e(Object composer) {
        return ComposablesKt.getCurrentCompositeKeyHash(ComposeBridge.real(composer), 0);
    }

    /** CompositionLocalProvider(value, content) */
    @SuppressWarnings("unchecked")
    public static void a(Object value, Function2 content, Object composer, int changed) {
        CompositionLocalKt.CompositionLocalProvider((ProvidedValue<?>) ComposeBridge.unwrap(value),
                (Function2<? super Composer, ? super Integer, Unit>) ComposeBridge.content(content),
                ComposeBridge.real(composer), changed);
    }

    /** CompositionLocalProvider(values, content) */
    @SuppressWarnings("unchecked")
    public static void b(Object[] values, Function2 content, Object composer, int changed) {
        // Each element is unwrapped and cast first, so a value that is not a ProvidedValue throws
        // ClassCastException before anything is provided.
        ProvidedValue<?>[] provided = new ProvidedValue<?>[values.length];
        for (int i = 0; i < values.length; i++) {
            provided[i] = (ProvidedValue<?>) ComposeBridge.unwrap(values[i]);
        }
        CompositionLocalKt.CompositionLocalProvider(provided,
                (Function2<? super Composer, ? super Integer, Unit>) ComposeBridge.content(content),
                ComposeBridge.real(composer), changed);
    }

    /** invalidApplier */
    public static void h() {
        ComposablesKt.invalidApplier();
    }
}
