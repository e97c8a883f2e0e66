/*
 * Wraps a runtime Composer held in w and implements the Composer interface by forwarding each
 * member to it, adding alias members that reach the same calls. startGroup, end, skipGroup, the
 * node aliases and the restart-group members call sync afterwards. sync copies inserting and the
 * composite key hash into public fields that callers read directly. A private stack records
 * whether each group opened through startGroup or openGroup is reusable, so end(false) can close
 * it with the matching runtime call. The other interface overrides forward without syncing or
 * touching that stack.
 */
package runtime;

import androidx.compose.runtime.Applier;
import androidx.compose.runtime.CancellationHandle;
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

import h3.ComposeBridge;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * The composer as the app's code names it: the runtime's Composer (held in w, every Composer member hands on to it),
 * with the members the app calls by other names. h3.s_2 (the shrunk name) extends it, so one object serves both.
 */
public abstract class Composer implements androidx.compose.runtime.Composer, ComposeBridge.Wrapper {
    /** The runtime composer. */
    public final androidx.compose.runtime.Composer w;
    /** inserting, as of the last call. */
    public boolean inserting;
    /** compositeKeyHashCode, as of the last call. */
    public long compoundKeyHash;
    /**
     * sync writes the same long into compoundKeyHash, compositeKeyHash and compoundKey, so all
     * three are equal after any syncing call and go stale after calls that don't sync.
     */
    public long compositeKeyHash;
    /** Which of the groups opened by startGroup/startReplaceGroup-style members here are reusable groups. */
    private final ArrayList<Boolean> groups = new ArrayList<>();

    /**
     * Nothing is synced here, so inserting reads false and the key fields read 0 until the first
     * syncing call.
     */
    protected Composer(androidx.compose.runtime.Composer composer) {
        this.w = composer;
    }

    @Override
    public Object real() {
        // Hands out w itself, not this wrapper, so code asking a Wrapper for its real object gets
        // the runtime composer.
        return w;
    }

    /**
     * Both values are read fresh from w. getCompositeKeyHashCode returns a long, which is why the
     * key fields are longs while getCompoundKeyHash returns an int.
     */
    protected void sync() {
        inserting = w.getInserting();
        compoundKeyHash = w.getCompositeKeyHashCode();
        compositeKeyHash = compoundKeyHash;
        compoundKey = compoundKeyHash;
    }

    /** Opens a group that end(false) closes: a reusable one when reusable. */
    protected final void openGroup(boolean reusable) {
        // Each push must be matched by exactly one end(false). Otherwise a later end(false) pops
        // another group's flag and picks the wrong runtime end call.
        groups.add(reusable);
    }

    /** startReplaceGroup */
    public void startGroup(int key) {
        // The runtime group is opened first, then recorded as non-reusable, then sync runs so the
        // fields reflect the state inside the new group.
        w.startReplaceGroup(key);
        openGroup(false);
        sync();
    }

    /** end(isNode): endNode() for a node, else the end of the last group opened here. */
    public void end(boolean isNode) {
        // Nodes are never pushed onto the stack, so ending a node leaves it untouched.
        if (isNode) {
            w.endNode();
        } else {
            // Pops the newest flag, treating an empty stack as non-reusable. Example: after
            // startGroup(5) the stack is [false]; end(false) pops it, calls endReplaceGroup and
            // leaves []. A further end(false) finds the stack empty and still calls
            // endReplaceGroup rather than throwing.
            boolean reusable = !groups.isEmpty() && groups.remove(groups.size() - 1);
            if (reusable) {
                w.endReusableGroup();
            } else {
                w.endReplaceGroup();
            }
        }
        // Runs after either branch, so the fields describe the enclosing group once this one is
        // closed.
        sync();
    }

    public void endGroup(boolean isNode) {
        end(isNode);
    }

    /** shouldExecute(changed, flags), with the shrinker's argument order. */
    public boolean shouldExecute(int flags, boolean changed) {
        // Takes flags first while the runtime takes changed first; shouldRun and shouldRender swap
        // the same way, and the interface override keeps the runtime order.
        return w.shouldExecute(changed, flags);
    }

    public boolean shouldRun(int flags, boolean changed) {
        return w.shouldExecute(changed, flags);
    }

    public void skipGroup() {
        // Skips to the end of the current group without popping the stack.
        w.skipToGroupEnd();
        sync();
    }

    /**
     * Each typed name picks the matching runtime changed overload for its argument type.
     */
    public boolean changedLong(long value) {
        return w.changed(value);
    }

    public boolean changedInt(int value) {
        return w.changed(value);
    }

    public boolean changedBoolean(boolean value) {
        return w.changed(value);
    }

    /** consume(local), for a local under an app name. */
    @SuppressWarnings("unchecked")
    public Object consume(Object local) {
        // The local goes through ComposeBridge.unwrap before the cast; a result that isn't a
        // CompositionLocal throws ClassCastException.
        return w.consume((CompositionLocal<Object>) ComposeBridge.unwrap(local));
    }

    /** getCurrentCompositionLocalMap */
    public h3.m1_2 currentLocalMap() {
        // Builds a new h3.m1_2 around the current map on each call; currentLocals and localMap go
        // through here too.
        return new h3.m1_2(w.getCurrentCompositionLocalMap());
    }

    public h3.m1_2 currentLocals() {
        return currentLocalMap();
    }

    // ---- the same members under the other names the app's code uses ----

    public long compoundKey;

    public boolean isInserting() {
        // Reads w live, unlike the inserting field, which is only as fresh as the last sync.
        return w.getInserting();
    }

    public Object readLocal(Object local) {
        return consume(local);
    }

    public androidx.compose.runtime.Composer beginRestartGroup(int key) {
        // Returns the runtime composer from startRestartGroup, not this wrapper.
        return startRestartGroup(key);
    }

    public ScopeUpdate finishRestartGroup() {
        // Null when w yields no update scope.
        return endRestartGroup();
    }

    public void beginReplaceGroup(int key) {
        startGroup(key);
    }

    public void closeGroup(boolean isNode) {
        end(isNode);
    }

    public void beginNode() {
        // No stack entry is made, since end(true) closes nodes with endNode.
        w.startReusableNode();
        sync();
    }

    public void reuseNode() {
        w.useNode();
        sync();
    }

    @SuppressWarnings("unchecked")
    public void makeNode(Function0<?> factory) {
        // Unlike the createNode override, the factory is unwrapped first, and the call syncs
        // afterwards.
        w.createNode((Function0<Object>) ComposeBridge.unwrap(factory));
        sync();
    }

    public h3.m1_2 localMap() {
        return currentLocalMap();
    }

    public boolean shouldRender(int flags, boolean changed) {
        return w.shouldExecute(changed, flags);
    }

    public boolean hasChanged(Object value) {
        // Java picks among these overloads by the argument's static type, each reaching the
        // same-typed runtime changed.
        return w.changed(value);
    }

    public boolean hasChanged(int value) {
        return w.changed(value);
    }

    public boolean hasChanged(long value) {
        return w.changed(value);
    }

    public boolean hasChanged(boolean value) {
        return w.changed(value);
    }

    public boolean hasChanged(float value) {
        return w.changed(value);
    }

    public boolean hasChangedInstance(Object value) {
        // Goes to changedInstance rather than changed, so it never shares an overload with
        // hasChanged(Object).
        return w.changedInstance(value);
    }

    /** rememberedValue */
    public Object nextSlot() {
        // nextSlot, readRemembered and rememberedSlot all return the same rememberedValue.
        return w.rememberedValue();
    }

    public Object readRemembered() {
        return w.rememberedValue();
    }

    public Object rememberedSlot() {
        return w.rememberedValue();
    }

    /** updateRememberedValue */
    public void updateSlot(Object value) {
        // updateSlot, writeRemembered and updateRememberedSlot all store through the same
        // updateRememberedValue.
        w.updateRememberedValue(value);
    }

    public void writeRemembered(Object value) {
        w.updateRememberedValue(value);
    }

    public void updateRememberedSlot(Object value) {
        w.updateRememberedValue(value);
    }

    // ---- Composer ----

    @Override
    public Applier<?> getApplier() {
        // From here every interface member forwards straight to w; only startRestartGroup and
        // endRestartGroup also sync.
        return w.getApplier();
    }

    @Override
    public boolean getInserting() {
        return w.getInserting();
    }

    @Override
    public boolean getSkipping() {
        return w.getSkipping();
    }

    @Override
    public boolean getDefaultsInvalid() {
        return w.getDefaultsInvalid();
    }

    @Override
    public RecomposeScope getRecomposeScope() {
        return w.getRecomposeScope();
    }

    @Override
    public Object getRecomposeScopeIdentity() {
        return w.getRecomposeScopeIdentity();
    }

    @Override
    public int getCompoundKeyHash() {
        // The int form of the key; the long form is returned below and is what sync copies.
        return w.getCompoundKeyHash();
    }

    @Override
    public long getCompositeKeyHashCode() {
        return w.getCompositeKeyHashCode();
    }

    @Override
    public void startReplaceableGroup(int key) {
        w.startReplaceableGroup(key);
    }

    @Override
    public void endReplaceableGroup() {
        w.endReplaceableGroup();
    }

    @Override
    public void startReplaceGroup(int key) {
        // Opens the group without a stack entry; a later end(false) with an empty stack still
        // closes it with endReplaceGroup.
        w.startReplaceGroup(key);
    }

    @Override
    public void endReplaceGroup() {
        w.endReplaceGroup();
    }

    @Override
    public void startMovableGroup(int key, Object dataKey) {
        w.startMovableGroup(key, dataKey);
    }

    @Override
    public void endMovableGroup() {
        w.endMovableGroup();
    }

    @Override
    public void startDefaults() {
        w.startDefaults();
    }

    @Override
    public void endDefaults() {
        w.endDefaults();
    }

    @Override
    public androidx.compose.runtime.Composer startRestartGroup(int key) {
        // Code compiled from Kotlin source carries on with the composer this returns: the runtime's own.
        androidx.compose.runtime.Composer composer = w.startRestartGroup(key);
        // Synced after the runtime call, so the fields describe the new restart group.
        sync();
        // Callers continue with the returned runtime composer, so later calls bypass this
        // wrapper's fields and stack.
        return composer;
    }

    /** The restart scope; the caller writes its block into the scope's block field (or hands it to updateScope). */
    @Override
    public ScopeUpdate endRestartGroup() {
        // Can be null when the runtime yields no update scope.
        ScopeUpdateScope update = w.endRestartGroup();
        sync();
        // A null scope stays null instead of being wrapped, so callers must check before writing a
        // block into it.
        return update == null ? null : new h3.q1_2(update);
    }

    @Override
    public void insertMovableContent(MovableContent<?> value, Object parameter) {
        w.insertMovableContent(value, parameter);
    }

    @Override
    public void insertMovableContentReferences(List<Pair<MovableContentStateReference, MovableContentStateReference>> references) {
        w.insertMovableContentReferences(references);
    }

    @Override
    public void sourceInformation(String sourceInformation) {
        w.sourceInformation(sourceInformation);
    }

    @Override
    public void sourceInformationMarkerStart(int key, String sourceInformation) {
        w.sourceInformationMarkerStart(key, sourceInformation);
    }

    @Override
    public void sourceInformationMarkerEnd() {
        w.sourceInformationMarkerEnd();
    }

    @Override
    public void skipToGroupEnd() {
        w.skipToGroupEnd();
    }

    @Override
    public void deactivateToEndGroup(boolean changed) {
        w.deactivateToEndGroup(changed);
    }

    @Override
    public void skipCurrentGroup() {
        w.skipCurrentGroup();
    }

    @Override
    public void startNode() {
        w.startNode();
    }

    @Override
    public void startReusableNode() {
        w.startReusableNode();
    }

    @Override
    public <N> void createNode(Function0<? extends N> factory) {
        // The factory is passed through as given, while makeNode unwraps it first.
        w.createNode(factory);
    }

    @Override
    public void useNode() {
        w.useNode();
    }

    @Override
    public void endNode() {
        w.endNode();
    }

    @Override
    public void startReusableGroup(int key, Object dataKey) {
        // end(false) does not know about a group opened here, since it has no stack entry; close
        // it with endReusableGroup.
        w.startReusableGroup(key, dataKey);
    }

    @Override
    public void endReusableGroup() {
        w.endReusableGroup();
    }

    @Override
    public void disableReusing() {
        w.disableReusing();
    }

    @Override
    public void enableReusing() {
        w.enableReusing();
    }

    @Override
    public int getCurrentMarker() {
        return w.getCurrentMarker();
    }

    @Override
    public void endToMarker(int marker) {
        w.endToMarker(marker);
    }

    @Override
    public <V, N> void apply(V value, Function2<? super N, ? super V, Unit> block) {
        // The block receives the node and the value; both are handed on unchanged.
        w.apply(value, block);
    }

    @Override
    public Object joinKey(Object left, Object right) {
        return w.joinKey(left, right);
    }

    @Override
    public Object rememberedValue() {
        return w.rememberedValue();
    }

    @Override
    public void updateRememberedValue(Object value) {
        w.updateRememberedValue(value);
    }

    @Override
    public boolean changed(Object value) {
        return w.changed(value);
    }

    @Override
    public boolean changed(boolean value) {
        return w.changed(value);
    }

    @Override
    public boolean changed(char value) {
        return w.changed(value);
    }

    @Override
    public boolean changed(byte value) {
        return w.changed(value);
    }

    @Override
    public boolean changed(short value) {
        return w.changed(value);
    }

    @Override
    public boolean changed(int value) {
        return w.changed(value);
    }

    @Override
    public boolean changed(float value) {
        return w.changed(value);
    }

    @Override
    public boolean changed(long value) {
        return w.changed(value);
    }

    @Override
    public boolean changed(double value) {
        return w.changed(value);
    }

    @Override
    public boolean changedInstance(Object value) {
        return w.changedInstance(value);
    }

    @Override
    public void recordUsed(RecomposeScope scope) {
        w.recordUsed(scope);
    }

    @Override
    public boolean shouldExecute(boolean parametersChanged, int flags) {
        // Keeps the runtime's argument order; both shouldExecute overloads coexist because their
        // parameter types come in different orders.
        return w.shouldExecute(parametersChanged, flags);
    }

    @Override
    public void recordSideEffect(Function0<Unit> effect) {
        w.recordSideEffect(effect);
    }

    @Override
    public CompositionLocalMap getCurrentCompositionLocalMap() {
        return w.getCurrentCompositionLocalMap();
    }

    @Override
    public <V> V consume(CompositionLocal<V> key) {
        // The typed consume expects a real CompositionLocal, while consume(Object) unwraps first.
        return w.consume(key);
    }

    @Override
    public void startProviders(ProvidedValue<?>[] values) {
        // Providers are started without sync, so inserting and the key fields keep their earlier
        // values.
        w.startProviders(values);
    }

    @Override
    public void endProviders() {
        w.endProviders();
    }

    @Override
    public void startProvider(ProvidedValue<?> value) {
        w.startProvider(value);
    }

    @Override
    public void endProvider() {
        w.endProvider();
    }

    @Override
    public CompositionData getCompositionData() {
        return w.getCompositionData();
    }

    @Override
    public void collectParameterInformation() {
        w.collectParameterInformation();
    }

    @Override
    public CancellationHandle scheduleFrameEndCallback(Function0<Unit> action) {
        // Returns the runtime's handle as is; cancelling it goes straight to the runtime.
        return w.scheduleFrameEndCallback(action);
    }

    @Override
    public CompositionContext buildContext() {
        return w.buildContext();
    }

    @Override
    public CoroutineContext getApplyCoroutineContext() {
        return w.getApplyCoroutineContext();
    }

    @Override
    public ControlledComposition getComposition() {
        return w.getComposition();
    }

    @Override
    public void disableSourceInformation() {
        w.disableSourceInformation();
    }
}
