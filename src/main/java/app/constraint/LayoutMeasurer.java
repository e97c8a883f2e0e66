/*
 * Runs a constraint solve for one LayoutContent and offers an outline routine for a solved frame.
 * applyLayout resets the shared ConstraintState, lets the content and list items fill it, rebuilds
 * the root container's children and measures the tree. The measure policy calls it once per block
 * and snapshots the solver between the two calls. drawWidget works from a WidgetFrame alone and
 * touches no instance state.
 */
package app.constraint;

import android.graphics.Matrix;

import app.tasks.CallbackDispatcher;
import app.core.LayoutNode2;
import app.core.WidgetFrame;
import app.drawing.ProgressScope;
import app.drawing.StrokeStyle;
import app.layout.Widget;
import app.solver.SolverFlags;
import app.ui.deals.ActionButtonList;
import app.unit.Constraints;
import app.unit.Density;

import java.util.ArrayList;
import java.util.List;

public final class LayoutMeasurer extends LayoutBase {
    public Constraints constraints;
    /**
     * Solver that the measure policy snapshots after each applyLayout and later interpolates; it
     * is built with its own CallbackDispatcher over the density.
     */
    public final LayoutNode2 layoutSolver;

    public LayoutMeasurer(Density density) {
        super(density);
        this.layoutSolver = new LayoutNode2(new CallbackDispatcher(density, 8));
    }

    public static void drawWidget(ProgressScope progressScope, WidgetFrame widgetFrame, androidx.compose.ui.graphics.l_2 brush, long color) {
        // An untransformed frame goes through one call with its top-left corner and its size
        // clamped at zero; otherwise the four corners are transformed and passed on as consecutive
        // pairs.
        if (widgetFrame.isDefaultTransform()) {
            StrokeStyle stroke = new StrokeStyle(3.0f, 0.0f, 0, 0, brush, 14);
            com.google.protobuf.p0_2.w(progressScope, color, app.ui2.LocationSearchUi.packFloatPair((float) widgetFrame.left, (float) widgetFrame.top),
                    app.ui2.RewardsAboutScreenKt.packFloats((float) Math.max(0, widgetFrame.right - widgetFrame.left), (float) Math.max(0, widgetFrame.bottom - widgetFrame.top)), 0.0f, stroke, 104);
            return;
        }
        // Calling preScale after preRotate makes the matrix rotate the already scaled points, both
        // about the frame centre. Example: a frame of 0, 0, 100, 50 pivots at (50, 25). A NaN
        // rotation skips the rotate step and NaN scales count as 1.
        Matrix matrix = new Matrix();
        if (!Float.isNaN(widgetFrame.rotationZ)) {
            float rotation = widgetFrame.rotationZ;
            int left = widgetFrame.left;
            float pivotX = ((float) (widgetFrame.right - left)) / 2.0f + left;
            int top = widgetFrame.top;
            matrix.preRotate(rotation, pivotX, ((float) (widgetFrame.bottom - top)) / 2.0f + top);
        }
        float scaleX = Float.isNaN(widgetFrame.scaleX) ? 1.0f : widgetFrame.scaleX;
        float scaleY = !Float.isNaN(widgetFrame.scaleY) ? widgetFrame.scaleY : 1.0f;
        int left = widgetFrame.left;
        float pivotX = ((float) (widgetFrame.right - left)) / 2.0f + left;
        int top = widgetFrame.top;
        matrix.preScale(scaleX, scaleY, pivotX, ((float) (widgetFrame.bottom - top)) / 2.0f + top);
        // Corners are listed top-left, top-right, bottom-right, bottom-left, so the four calls
        // below take consecutive corner pairs, the last one pairing bottom-left with top-left.
        float[] fArr = {(float) widgetFrame.left, (float) widgetFrame.top, (float) widgetFrame.right, (float) widgetFrame.top, (float) widgetFrame.right, (float) widgetFrame.bottom, (float) widgetFrame.left, (float) widgetFrame.bottom};
        matrix.mapPoints(fArr);
        com.google.protobuf.p0_2.t(progressScope, color, app.ui2.LocationSearchUi.packFloatPair(fArr[0], fArr[1]), app.ui2.LocationSearchUi.packFloatPair(fArr[2], fArr[3]), 3.0f, 0, brush, 464);
        com.google.protobuf.p0_2.t(progressScope, color, app.ui2.LocationSearchUi.packFloatPair(fArr[2], fArr[3]), app.ui2.LocationSearchUi.packFloatPair(fArr[4], fArr[5]), 3.0f, 0, brush, 464);
        com.google.protobuf.p0_2.t(progressScope, color, app.ui2.LocationSearchUi.packFloatPair(fArr[4], fArr[5]), app.ui2.LocationSearchUi.packFloatPair(fArr[6], fArr[7]), 3.0f, 0, brush, 464);
        com.google.protobuf.p0_2.t(progressScope, color, app.ui2.LocationSearchUi.packFloatPair(fArr[6], fArr[7]), app.ui2.LocationSearchUi.packFloatPair(fArr[0], fArr[1]), 3.0f, 0, brush, 464);
    }

    public final void applyLayout(LayoutContent layoutContent, List list, long constraints) {
        ConstraintState constraintState = this.state;
        // Reset must come first because it discards every reference; the content then refills the
        // state before list items are bound and the widget tree is rebuilt.
        constraintState.reset();
        layoutContent.applyConstraints(constraintState, list);
        ActionButtonList.bindListItems(constraintState, list);
        constraintState.applyToLayout(this.root);
        ArrayList children = this.root.children;
        int size = children.size();
        for (int i = 0; i < size; i++) {
            ((Widget) children.get(i)).measureRequested = true;
        }
        // The root starts at the maximum incoming size, and lastProgress is set to NaN before the
        // dependency graph is rebuilt from the new children.
        this.root.setWidth(Constraints.getMaxWidth(constraints));
        this.root.setHeight(Constraints.getMaxHeight(constraints));
        this.lastProgress = Float.NaN;
        this.root.dependencyGraph.update(this.root);
        this.root.optimizationLevel = 257;
        // The global SolverFlags value is overwritten on every call with the root's optimizeFor
        // result.
        SolverFlags.useDependencyOrdering = this.root.optimizeFor(512);
        this.root.measureLayout(0, 0, 0, 0, 0, 0, 0);
    }
}
