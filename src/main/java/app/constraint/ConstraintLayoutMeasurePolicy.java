/*
 * Measures a constraint layout for a list of children. It first decides whether the last solve can
 * be reused; if not, it rebuilds the constraint state from the pre-layout and post-layout blocks
 * through LayoutMeasurer.applyLayout, snapshots each result into the LayoutNode2 solver and
 * optionally loads JSON transitions. It then interpolates the solver at the current density,
 * measures each child at its solved frame size and returns a layout whose placement lambda reads
 * the placeables map filled here. The ModeState value works as a one-shot request: Content forces
 * a full re-solve and is reset to Unknown after each measure.
 */
package app.constraint;

import android.util.Log;

import app.collections.Alignment;
import app.core.Dimension;
import app.core.LayoutNode2;
import app.core.WidgetFrame;
import app.lambdas.LayoutLambda;
import app.layout.Widget;
import app.layout.WidgetContainer;
import app.measure.IntrinsicMeasureScope;
import app.measure.LayoutScope;
import app.measure.Measurable;
import app.measure.MeasurePolicy;
import app.measure.MeasureResult;
import app.node.ModeState;
import app.parser.ParseException;
import app.runtime.FloatState;
import app.runtime.MutableState;
import app.runtime.State;
import app.ui.deals.ActionButtonList;
import app.ui.deals.LayoutIds;
import app.ui2.JsonTransitionParser;
import app.ui2.PackedValues;
import app.unit.Checks;
import app.unit.Constraints;
import app.unit.ConstraintsFactory;
import app.unit.LayoutDirection;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class ConstraintLayoutMeasurePolicy implements MeasurePolicy {
    public final State root;
    public final LayoutMeasurer state;
    public final LayoutContent preLayoutBlock;
    public final LayoutContent postLayoutBlock;
    public final CouponErrorTag jsonSource;
    public final FloatState density;
    public final ModeState mode;
    public final ChainStyle severity;

    public ConstraintLayoutMeasurePolicy(MutableState mutableState, LayoutMeasurer layoutMeasurer, LayoutContent layoutContent, LayoutContent layoutContent2, CouponErrorTag couponErrorTag, FloatState floatState, ModeState modeState, ChainStyle chainStyle) {
        this.root = mutableState;
        this.state = layoutMeasurer;
        this.preLayoutBlock = layoutContent;
        this.postLayoutBlock = layoutContent2;
        this.jsonSource = couponErrorTag;
        this.density = floatState;
        this.mode = modeState;
        this.severity = chainStyle;
    }

    /**
     * Intrinsic sizes are delegated to ComposeUtils list helpers, which receive this policy
     * itself.
     */
    @Override
    public final int minIntrinsicWidth(IntrinsicMeasureScope scope, List list, int size) {
        return app.settings3.ComposeUtils.minIntrinsicWidthList(this, scope, list, size);
    }

    @Override
    public final int maxIntrinsicWidth(IntrinsicMeasureScope scope, List list, int size) {
        return app.settings3.ComposeUtils.maxIntrinsicWidthList(this, scope, list, size);
    }

    @Override
    public final MeasureResult measure(LayoutScope layoutScope, List list, long constraints) {
        // A fresh map per measure: it becomes layoutMeasurer.placeables and is also handed to the
        // placement lambda, so both see the measurements made in the loop below.
        LinkedHashMap linkedHashMap = new LinkedHashMap<>();
        this.root.getValue();
        LayoutDirection layoutDirection = layoutScope.getLayoutDirection();
        float density2 = this.density.getFloatValue();
        ModeState modeState = this.mode;
        ContentState contentState = (ContentState) modeState.value;
        ContentState defaultState = ContentState.Unknown;
        // A null mode value counts as Unknown, which permits reuse of the previous solve.
        if (contentState == null) {
            contentState = defaultState;
        }
        LayoutMeasurer layoutMeasurer = this.state;
        Map frames = layoutMeasurer.frames;
        WidgetContainer container = layoutMeasurer.root;
        layoutMeasurer.placeables = linkedHashMap;
        ConstraintState constraintState = layoutMeasurer.state;
        LayoutNode2 layoutSolver = layoutMeasurer.layoutSolver;
        // The previous solve is reused while the root size still matches and no content change is pending
        measured:
        {
            stale:
            {
                // Reuse needs a prior solve, meaning solver states and frames are both non-empty.
                // Only fixed axes are checked, and the stored root dimension must be a plain fixed
                // value (mode null) equal to the new max. Example: a previous fixed 400 by 800
                // with new fixed 400 by 800 keeps the solve, while a new fixed width of 500 breaks
                // out to the re-solve.
                if (!layoutSolver.states.isEmpty() && !frames.isEmpty()) {
                    if (Constraints.hasFixedHeight(constraints)) {
                        int maxHeight = Constraints.getMaxHeight(constraints);
                        Dimension currentHeight = constraintState.rootLayout.verticalDimension;
                        if (currentHeight.mode != null || currentHeight.value != maxHeight) {
                            break stale;
                        }
                    }
                    if (Constraints.hasFixedWidth(constraints)) {
                        int maxWidth = Constraints.getMaxWidth(constraints);
                        Dimension currentWidth = constraintState.rootLayout.horizontalDimension;
                        if (currentWidth.mode != null || currentWidth.value != maxWidth) {
                            break stale;
                        }
                    }
                    if (contentState != ContentState.Content) {
                        // On reuse only the list items are rebound to the state; the interpolation
                        // and child measuring below still run.
                        ActionButtonList.bindListItems(constraintState, list);
                        break measured;
                    }
                }
            }
            // The re-solve path clears every cached solver state, measurement and frame, so no
            // child keeps a frame from the old solve.
            layoutSolver.states.clear();
            layoutMeasurer.placeables.clear();
            layoutMeasurer.lastMeasures.clear();
            layoutMeasurer.frames.clear();
            Dimension widthDimension;
            // A fixed incoming width becomes a fixed root dimension; otherwise the root wraps its
            // content, floored at the incoming min width when that is non-negative. Example: min
            // 100 and max 300 give wrap with min 100. Height below follows the same rule.
            if (Constraints.hasFixedWidth(constraints)) {
                widthDimension = Dimension.fixed(Constraints.getMaxWidth(constraints));
            } else {
                widthDimension = Dimension.wrap();
                int minWidth = Constraints.getMinWidth(constraints);
                if (minWidth >= 0) {
                    widthDimension.min = minWidth;
                }
            }
            constraintState.rootLayout.horizontalDimension = widthDimension;
            Dimension heightDimension;
            if (Constraints.hasFixedHeight(constraints)) {
                heightDimension = Dimension.fixed(Constraints.getMaxHeight(constraints));
            } else {
                heightDimension = Dimension.wrap();
                int minHeight = Constraints.getMinHeight(constraints);
                if (minHeight >= 0) {
                    heightDimension.min = minHeight;
                }
            }
            constraintState.rootLayout.verticalDimension = heightDimension;
            constraintState.constraints = constraints;
            constraintState.dirty = layoutDirection != LayoutDirection.Rtl;
            // Order matters: applyLayout resets the shared ConstraintState each time, so the
            // solver must snapshot the pre-layout result with the first updateFrom call before the
            // post-layout block overwrites the state for the second.
            layoutMeasurer.applyLayout(this.preLayoutBlock, list, constraints);
            layoutSolver.updateFrom(container, 0);
            layoutMeasurer.applyLayout(this.postLayoutBlock, list, constraints);
            layoutSolver.updateFrom(container, 1);
            CouponErrorTag severityMap = this.jsonSource;
            // The optional JSON source is parsed into the solver; a ParseException is logged under
            // the tag CML and layout continues with the solved states alone.
            if (severityMap != null) {
                try {
                    JsonTransitionParser.parse(severityMap.content, layoutSolver);
                } catch (ParseException parseException) {
                    Log.e("CML", "Error parsing JSON " + parseException);
                }
            }
        }
        // Interpolation runs on both paths, taking the container's current width and height plus
        // the density, and the container is then resized to the solver's result.
        layoutSolver.interpolate(container.getWidth(), density2, container.getHeight());
        container.setWidth(layoutSolver.width);
        container.setHeight(layoutSolver.height);
        ArrayList children = container.children;
        int size = children.size();
        for (int i = 0; i < size; i++) {
            Widget widget = (Widget) children.get(i);
            Object layoutInformation = widget.companion;
            Measurable measurable;
            // Only children whose companion object is a Measurable are measured; the others, and
            // any child without a solved frame, are skipped and get no placeable.
            if (layoutInformation instanceof Measurable) {
                measurable = (Measurable) layoutInformation;
            } else {
                measurable = null;
            }
            if (measurable != null) {
                WidgetFrame frame = layoutSolver.getWidgetState(2, widget.stringId).frame;
                if (frame != null) {
                    Map widgetMeasures = layoutMeasurer.placeables;
                    // Each child is measured with exact constraints equal to its frame size,
                    // clamped at zero. Example: left 10, right 110, top 0 and bottom 50 give
                    // exactly 100 by 50.
                    int width = Math.max(0, frame.right - frame.left);
                    int height = Math.max(0, frame.bottom - frame.top);
                    if (((width >= 0 ? 1 : 0) & (height >= 0 ? 1 : 0)) == 0) {
                        Checks.illegalArgument("width and height must be >= 0");
                    }
                    widgetMeasures.put(measurable, measurable.measure(ConstraintsFactory.create(width, width, height, height)));
                    // The frame is stored under the child's layout id, so later lookups by id find
                    // it.
                    frames.put(LayoutIds.idOf(measurable), frame);
                }
            }
        }
        layoutMeasurer.constraints = new Constraints(constraints);
        // Width goes in the high 32 bits and height in the low 32, unpacked just below; for
        // example 300 by 200 packs to (300 << 32) | 200.
        long packedSize = PackedValues.pack(container.getWidth(), container.getHeight());
        // Resetting the mode to Unknown means the next measure reuses this solve unless Content is
        // set again.
        modeState.value = defaultState;
        LayoutLambda placement = new LayoutLambda(layoutMeasurer, list, linkedHashMap, 9);
        return layoutScope.layout((int) (packedSize >> 32), (int) (4294967295L & packedSize), Alignment.EMPTY, placement);
    }

    @Override
    public final int minIntrinsicHeight(IntrinsicMeasureScope scope, List list, int size) {
        return app.settings3.ComposeUtils.minIntrinsicHeightList(this, scope, list, size);
    }

    @Override
    public final int maxIntrinsicHeight(IntrinsicMeasureScope scope, List list, int size) {
        return app.settings3.ComposeUtils.maxIntrinsicHeightList(this, scope, list, size);
    }
}
