/*
 * Holds one size per interaction state and animates between them. animateSize hands the
 * interaction source and a remembered list to an effect, then takes the list's last element as the
 * current interaction. It picks the size for that interaction and drives a remembered animation
 * toward it, returning the animation's state. equals and hashCode compare the sizes as Dp values.
 */
package app.compose2;

import androidx.compose.runtime.snapshots.SnapshotStateList;

import kotlin.jvm.functions.Function2;

public final class SizeStyle {
    public final float defaultSize;
    public final float pressedSize;
    public final float hoveredSize;
    public final float focusedSize;
    public final float draggedSize;
    public final float disabledSize;

    public SizeStyle(float f, float f2, float f3, float f4, float f5, float f6) {
        this.defaultSize = f;
        this.pressedSize = f2;
        this.hoveredSize = f3;
        this.focusedSize = f4;
        this.draggedSize = f5;
        this.disabledSize = f6;
    }

    /**
     * Must be called from composition with the same composer on every pass; flags carries the
     * caller's changed bits for enabled (the field masked by 14), for scrollState and for this.
     */
    public final runtime.State animateSize(boolean enabled, input.ScrollState scrollState, runtime.Composer composer, int flags) {
        composer.startReplaceGroup(-1763481333);
        float target = this.defaultSize;
        runtime.EmptyValue companion = runtime.ComposerCompanion.Empty;
        // With no interaction source, a plain remembered state fixed at defaultSize is returned,
        // and no effect or animation is set up.
        if (scrollState == null) {
            composer.startReplaceGroup(167751211);
            Object rememberedValue = composer.rememberedValue();
            if (rememberedValue == companion) {
                rememberedValue = androidx.compose.runtime.d_2.j(new unit.Dp(target));
                composer.updateRememberedValue(rememberedValue);
            }
            runtime.MutableState mutableState = (runtime.MutableState) rememberedValue;
            composer.endGroup(false);
            composer.endGroup(false);
            return mutableState;
        }
        // An empty replace group with its own key keeps the group structure distinct from the null
        // branch, so switching between the two does not misread remembered values.
        composer.startReplaceGroup(167824247);
        composer.endGroup(false);
        Object rememberedValue1 = composer.rememberedValue();
        if (rememberedValue1 == companion) {
            rememberedValue1 = new SnapshotStateList<>();
            composer.updateRememberedValue(rememberedValue1);
        }
        SnapshotStateList list = (SnapshotStateList) rememberedValue1;
        // Bits 4-6 of the flags carry the stability state of the scroll state argument
        boolean scrollChanged = (((flags & 112) ^ 48) > 32 && composer.changed(scrollState)) || (flags & 48) == 32;
        Object rememberedValue2 = composer.rememberedValue();
        // The collector effect is rebuilt when scrollState changes, so a new source gets a fresh
        // collector that feeds the same list.
        if (scrollChanged || rememberedValue2 == companion) {
            rememberedValue2 = new EventCollector(scrollState, list, null, 1);
            composer.updateRememberedValue(rememberedValue2);
        }
        runtime.EffectRunner.runEffect(composer, scrollState, (Function2) rememberedValue2);
        input.InputEvent lastEvent = (input.InputEvent) collections.Lists.last(list);
        // Priority runs disabled, press, focus, hover, drag, then defaultSize for anything else,
        // including null. An enabled style whose last event is a HoverEvent targets hoveredSize,
        // while the same style disabled targets disabledSize whatever the last event.
        if (!enabled) {
            target = this.disabledSize;
        } else if (lastEvent instanceof input.PressEvent) {
            target = this.pressedSize;
        } else if (lastEvent instanceof input.FocusEvent) {
            target = this.focusedSize;
        } else if (lastEvent instanceof input.HoverEvent) {
            target = this.hoveredSize;
        } else if (lastEvent instanceof input.DragEvent) {
            target = this.draggedSize;
        }
        Object rememberedValue3 = composer.rememberedValue();
        // The animatable is created once, starting at the first target; later targets reach it
        // only through the effect below.
        if (rememberedValue3 == companion) {
            rememberedValue3 = new app.compose.Animatable3(new unit.Dp(target), app.compose.AnimationDefaults.SpringSpec, null, 12);
            composer.updateRememberedValue(rememberedValue3);
        }
        app.compose.Animatable3 animatable = (app.compose.Animatable3) rememberedValue3;
        unit.Dp dp = new unit.Dp(target);
        // Each parameter test asks composer.changed only when the caller's bits leave that
        // parameter uncertain, and counts it as changed outright when the bits say so; any true
        // result rebuilds the effect.
        boolean changed = composer.changedInstance(animatable) | composer.changed(target) | ((((flags & 14) ^ 6) > 4 && composer.changed(enabled)) || (flags & 6) == 4) | ((((flags & 896) ^ 384) > 256 && composer.changed(this)) || (flags & 384) == 256) | composer.changedInstance(lastEvent);
        Object rememberedValue4 = composer.rememberedValue();
        if (changed || rememberedValue4 == companion) {
            rememberedValue4 = new SessionRegistry(animatable, target, enabled, this, lastEvent, null, 1);
            composer.updateRememberedValue(rememberedValue4);
        }
        runtime.EffectRunner.runEffect(composer, dp, (Function2) rememberedValue4);
        animation.AnimationState animationState = animatable.state;
        composer.endGroup(false);
        return animationState;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || !(obj instanceof SizeStyle)) {
            return false;
        }
        SizeStyle sizeStyle = (SizeStyle) obj;
        if (unit.Dp.equalsValue(this.defaultSize, sizeStyle.defaultSize) && unit.Dp.equalsValue(this.pressedSize, sizeStyle.pressedSize) && unit.Dp.equalsValue(this.hoveredSize, sizeStyle.hoveredSize) && unit.Dp.equalsValue(this.focusedSize, sizeStyle.focusedSize) && unit.Dp.equalsValue(this.draggedSize, sizeStyle.draggedSize)) {
            return unit.Dp.equalsValue(this.disabledSize, sizeStyle.disabledSize);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int hash = util.FloatHashing.combine(util.FloatHashing.combine(util.FloatHashing.combine(Float.floatToIntBits(this.defaultSize) * 31, this.pressedSize, 31), this.hoveredSize, 31), this.focusedSize, 31);
        return Float.floatToIntBits(this.disabledSize) + hash;
    }
}
