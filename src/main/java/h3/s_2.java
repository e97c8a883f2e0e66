package h3;

import androidx.compose.runtime.Applier;
import androidx.compose.runtime.CancellationHandle;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionContext;
import androidx.compose.runtime.CompositionLocal;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.ControlledComposition;
import androidx.compose.runtime.MovableContent;
import androidx.compose.runtime.MovableContentStateReference;
import androidx.compose.runtime.ProvidedValue;
import androidx.compose.runtime.RecomposeScope;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.tooling.CompositionData;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** The composer under its shrunk name: the runtime's Composer, with the shrunk members beside the real ones. */
public final class s_2 extends app.compose.runtime.Composer {
    private static final WeakHashMap<Composer, WeakReference<s_2>> WRAPPERS = new WeakHashMap<>();

    /** inserting, as of the last call. */
    public boolean S;
    /** compositeKeyHashCode, as of the last call. */
    public long T;
    /** The applier. */
    public Applier<?> a;
    /** The reusing flag and group that endReusableGroup() resets; p(false) after a0() ends the group itself. */
    public boolean y;
    public int z = -1;
    public final Reader G = new Reader();

    /** reader.parent as the inlined endReusableGroup() reads it. */
    public static final class Reader {
        public int i = -2;
    }

    private s_2(Composer composer) {
        super(composer);
        this.a = composer.getApplier();
        sync();
    }

    /** The composer the runtime handed over, as an s_2. */
    public static s_2 of(Object composer) {
        if (composer instanceof s_2) {
            return (s_2) composer;
        }
        Composer c = (Composer) composer;
        synchronized (WRAPPERS) {
            WeakReference<s_2> ref = WRAPPERS.get(c);
            s_2 s = ref == null ? null : ref.get();
            if (s == null) {
                s = new s_2(c);
                WRAPPERS.put(c, new WeakReference<>(s));
            }
            s.sync();
            return s;
        }
    }

    @Override
    protected void sync() {
        super.sync();
        S = inserting;
        T = compoundKeyHash;
    }

    // ---- shrunk members ----

    /** startReplaceGroup */
    public void X(int key) {
        w.startReplaceGroup(key);
        openGroup(false);
        sync();
    }

    /** startReplaceableGroup */
    public void Y(int key) {
        w.startReplaceableGroup(key);
        openGroup(false);
        sync();
    }

    /** startMovableGroup */
    public void V(int key, Object dataKey) {
        w.startMovableGroup(key, dataKey);
        openGroup(false);
        sync();
    }

    /** startReusableGroup(ReuseKey, key), as ReusableContent opens it. */
    public void a0(Object key) {
        w.startReusableGroup(207, key);
        openGroup(true);
        sync();
    }

    /** startRestartGroup */
    public s_2 Z(int key) {
        of(w.startRestartGroup(key));
        sync();
        return this;
    }

    /** endRestartGroup: the runtime's restart block runs whatever block the caller then writes into q1_2.d. */
    public q1_2 r() {
        ScopeUpdateScope update = w.endRestartGroup();
        sync();
        if (update == null) {
            return null;
        }
        return new q1_2(update);
    }

    /** end(isNode): endNode() for a node, else the end of the last group opened through X/Y/V/a0. */
    public void p(boolean isNode) {
        end(isNode);
    }

    /** start(key, objectKey, kind, data) for a node: startNode() */
    public void S(Object objectKey, int key, int kind, Object data) {
        w.startNode();
        sync();
    }

    /** skipToGroupEnd */
    public void R() {
        w.skipToGroupEnd();
        sync();
    }

    /** shouldExecute(changed, flags): the shrinker swapped the arguments. */
    public boolean O(int flags, boolean changed) {
        return w.shouldExecute(changed, flags);
    }

    /** getSkipping */
    public boolean A() {
        return w.getSkipping();
    }

    /** startDefaults */
    public void T() {
        w.startDefaults();
    }

    /** endDefaults */
    public void q() {
        w.endDefaults();
    }

    /** getDefaultsInvalid */
    public boolean y() {
        return w.getDefaultsInvalid();
    }

    /** rememberedValue; the runtime's empty marker reads as o_2.a. */
    public Object L() {
        Object value = w.rememberedValue();
        return value == Composer.Companion.getEmpty() ? o_2.a : value;
    }

    /** updateRememberedValue */
    public void i0(Object value) {
        w.updateRememberedValue(value == o_2.a ? Composer.Companion.getEmpty() : value);
    }

    /** changed(Object) */
    public boolean f(Object value) {
        return w.changed(value);
    }

    /** changedInstance */
    public boolean h(Object value) {
        return w.changedInstance(value);
    }

    public boolean g(boolean value) {
        return w.changed(value);
    }

    public boolean d(int value) {
        return w.changed(value);
    }

    public boolean c(float value) {
        return w.changed(value);
    }

    public boolean e(long value) {
        return w.changed(value);
    }

    /** consume (a library Color comes back as the code's androidx.compose.ui.graphics.w_2) */
    @SuppressWarnings("unchecked")
    public Object j(Object local) {
        return androidx.compose.ui.graphics.w_2.of(w.consume((CompositionLocal<Object>) ComposeBridge.unwrap(local)));
    }

    /** createNode */
    @SuppressWarnings("unchecked")
    public void k(Function0<?> factory) {
        w.createNode((Function0<Object>) ComposeBridge.unwrap(factory));
        sync();
    }

    /** useNode */
    public void l0() {
        w.useNode();
        sync();
    }

    /** startReusableNode */
    public void b0() {
        w.startReusableNode();
        sync();
    }

    /** getCurrentCompositionLocalMap */
    public m1_2 l() {
        return currentLocalMap();
    }

}
