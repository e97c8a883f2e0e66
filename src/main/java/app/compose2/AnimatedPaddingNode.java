/*
 * Measures a single child so that its width follows the selected item of a list held in state, and
 * shifts the child horizontally by that item's offset, animating both values when the selection
 * changes. On the first non-empty measure the target width and offset are only recorded in
 * endPadding and startPadding. On later passes an animatable is created lazily from that recorded
 * value, and a coroutine is launched toward each new target. The width and offset actually used
 * are the animatables' current values when they exist, and the raw targets otherwise.
 */
package app.compose2;

import androidx.compose.ui.Modifier$Node;

import app.collections.Alignment;
import app.compose.AnimationDefaults;
import app.compose.Animatable3;
import app.compose.AnimationSpec;
import app.compose.CubicBezierEasing;
import app.coroutines.CoroutineBuildersKt;
import app.layout.LayoutScope;
import app.layout.Measurable;
import app.layout.Placeable;
import app.layout.PlaceableResult;
import app.node.IntrinsicMeasurable;
import app.node.MeasurePolicy;
import app.reflect.ConfigHelpers;
import app.runtime.MutableStateImpl;
import app.runtime.State;
import app.unit.Constraints;
import app.unit.Dp;
import app.unit.LayoutDirection;
import java.util.List;

public final class AnimatedPaddingNode extends Modifier$Node implements MeasurePolicy {
    public int selectedIndex;
    public boolean vertical;
    public AnimationSpec animationSpec;
    public State itemsState;
    public Dp endPadding;
    public Dp startPadding;
    public Animatable3 startAnimatable;
    public Animatable3 endAnimatable;

    @Override
    public final PlaceableResult measure(LayoutScope layoutScope, Measurable measurable, long constraints) {
        CubicBezierEasing cubicBezierEasing = AnimationDefaults.defaultEasing;
        // An empty list yields a zero-size layout and touches no animation state; otherwise
        // selectedIndex must be a valid index into the list.
        boolean empty = ((List) this.itemsState.getValue()).isEmpty();
        Alignment alignment = Alignment.INSTANCE;
        if (empty) {
            return layoutScope.layout(0, 0, alignment, new ClickHandler(14));
        }
        float targetWidth = this.vertical ? ((PaddingItem) ((List) this.itemsState.getValue()).get(this.selectedIndex)).contentWidth : ((PaddingItem) ((List) this.itemsState.getValue()).get(this.selectedIndex)).width;
        Dp endValue = this.endPadding;
        // This method assigns endPadding only while it is null, so the first recorded width
        // becomes the starting value when the animatable is built on a later pass.
        if (endValue != null) {
            Animatable3 animatable = this.endAnimatable;
            if (animatable == null) {
                animatable = new Animatable3(endValue, cubicBezierEasing, null, 12);
                this.endAnimatable = animatable;
            }
            // A new animation is launched only when the target differs from the animatable's
            // current state value, so repeated measures with an unchanged selection start nothing.
            if (!Dp.areEqual(targetWidth, ((Dp) ((MutableStateImpl) animatable.valueState).getValue()).value)) {
                CoroutineBuildersKt.launch(r0(), null, null, new AnimatePaddingLambda(animatable, targetWidth, this, null, 0), 3);
            }
        } else {
            this.endPadding = new Dp(targetWidth);
        }
        float targetOffset = ((PaddingItem) ((List) this.itemsState.getValue()).get(this.selectedIndex)).offset;
        Dp startValue = this.startPadding;
        if (startValue != null) {
            Animatable3 animatable = this.startAnimatable;
            if (animatable == null) {
                animatable = new Animatable3(startValue, cubicBezierEasing, null, 12);
                this.startAnimatable = animatable;
            }
            if (!Dp.areEqual(targetOffset, ((Dp) ((MutableStateImpl) animatable.valueState).getValue()).value)) {
                CoroutineBuildersKt.launch(r0(), null, null, new AnimatePaddingLambda(animatable, targetOffset, this, null, 1), 3);
            }
        } else {
            this.startPadding = new Dp(targetOffset);
        }
        // Only the start animatable's value is read here; without one, the raw target offset is
        // kept.
        if (layoutScope.getLayoutDirection() == LayoutDirection.Ltr) {
            Animatable3 animatable = this.startAnimatable;
            if (animatable != null) {
                targetOffset = ((Dp) animatable.value()).value;
            }
        } else {
            Animatable3 animatable = this.startAnimatable;
            if (animatable != null) {
                targetOffset = ((Dp) animatable.value()).value;
            }
            // Right-to-left layouts mirror the shift, e.g. an offset of 16 dp becomes -16 dp.
            targetOffset = -targetOffset;
        }
        Animatable3 animatable = this.endAnimatable;
        if (animatable != null) {
            targetWidth = ((Dp) animatable.value()).value;
        }
        // The width is rounded to pixels and passed as both width arguments of the copied
        // constraints.
        Placeable placeable = measurable.measure(Constraints.copyDefault(constraints, layoutScope.roundToPx(targetWidth), layoutScope.roundToPx(targetWidth), 0, 0, 12));
        // The layout takes the child's measured size, and PlaceLambda does the placement with the
        // signed offset.
        return layoutScope.layout(placeable.width, placeable.height, alignment, new PlaceLambda(placeable, layoutScope, targetOffset, 0));
    }

    /**
     * All four intrinsic measurements delegate to ConfigHelpers with this node as the policy.
     */
    @Override
    public final int maxIntrinsicHeight(IntrinsicMeasurable intrinsicMeasurable, Measurable measurable, int i) {
        return ConfigHelpers.maxIntrinsicHeight(this, intrinsicMeasurable, measurable, i);
    }

    @Override
    public final int maxIntrinsicWidth(IntrinsicMeasurable intrinsicMeasurable, Measurable measurable, int i) {
        return ConfigHelpers.maxIntrinsicWidth(this, intrinsicMeasurable, measurable, i);
    }

    @Override
    public final int minIntrinsicHeight(IntrinsicMeasurable intrinsicMeasurable, Measurable measurable, int i) {
        return ConfigHelpers.minIntrinsicHeight(this, intrinsicMeasurable, measurable, i);
    }

    @Override
    public final int minIntrinsicWidth(IntrinsicMeasurable intrinsicMeasurable, Measurable measurable, int i) {
        return ConfigHelpers.minIntrinsicWidth(this, intrinsicMeasurable, measurable, i);
    }
}
