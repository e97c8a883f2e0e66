/*
 * One-argument function bound to a SelectionManager, whose variant picks one of three jobs.
 * Variant 0 takes target coordinates and computes a rectangle around the two selection handles. To
 * do so it maps the selection ends through the offset mapping, converts handle points and cursor
 * tops into root space, and extends the bottom by 25 density-scaled units. It then moves the
 * result into the target's space. Variant 1 builds a new object from the manager, and the default
 * variant refreshes the manager and returns Unit.
 */
package app.compat.util;

import geometry.FloatRect;
import geometry.Position;
import input.OffsetMapping;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import layout.Coordinates;
import layout.CoordinatesHelper;
import runtime.EffectScope;
import text.TextRanges;
import textfield.FieldLayout;
import textfield.FieldState;
import ui.RectMath;

public final class SelectionMeasureAction implements Function1 {
    public final int variant;
    /**
     * The field state is re-read from this manager at each step below rather than cached once.
     */
    public final SelectionManager manager;

    public SelectionMeasureAction(SelectionManager manager, int variant) {
        this.variant = variant;
        this.manager = manager;
    }

    @Override
    public final Object invoke(Object obj) {
        int variant = this.variant;
        SelectionManager manager = this.manager;
        switch (variant) {
            case 0: {
                // Bounds around both selection handles, mapped into the given coordinates
                Coordinates coordinates = (Coordinates) obj;
                FieldState state = manager.fieldState;
                FloatRect result = FloatRect.ZERO;
                FloatRect bounds;
                if (state != null) {
                    // A stale field state is treated like a missing one, so the handle rectangle
                    // falls back to FloatRect.ZERO.
                    if (state.stale) {
                        state = null;
                    }
                    if (state != null) {
                        OffsetMapping mapping = manager.offsetMapping;
                        // The selection packs the start offset in its high 32 bits and the end
                        // offset in its low 32 bits. Both are mapped to transformed-text offsets
                        // before the cursor tops are looked up.
                        long selection = manager.value().selection;
                        int defaultRange = TextRanges.DEFAULT;
                        int startOffset = mapping.toTransformed((int) (selection >> 32));
                        int endOffset = manager.offsetMapping.toTransformed((int) (manager.value().selection & 0xffffffffL));
                        FieldState startState = manager.fieldState;
                        long end = 0L;
                        Coordinates startCoordinates;
                        long start;
                        // Without field coordinates, the start handle becomes 0,0 in root space;
                        // the end handle defaults the same way through its initial 0L.
                        if (startState != null && (startCoordinates = startState.coordinates()) != null) {
                            start = startCoordinates.toRootOffset(manager.handlePosition(true));
                        } else {
                            start = 0L;
                        }
                        FieldState endState = manager.fieldState;
                        if (endState != null) {
                            Coordinates endCoordinates = endState.coordinates();
                            if (endCoordinates != null) {
                                end = endCoordinates.toRootOffset(manager.handlePosition(false));
                            }
                        }
                        FieldState startTopState = manager.fieldState;
                        float endTop = 0.0F;
                        Coordinates startTopCoordinates;
                        float startTop;
                        if (startTopState != null && (startTopCoordinates = startTopState.coordinates()) != null) {
                            FieldLayout fieldLayout = state.layoutResult();
                            // Without a layout result, the start cursor's top is taken as 0 before
                            // mapping.
                            float top = fieldLayout != null ? fieldLayout.result.cursorBounds(startOffset).top : 0.0F;
                            int zeroBits = Float.floatToRawIntBits(0.0F);
                            // Packs x = 0 in the high bits and the cursor top as y in the low
                            // bits, maps that point to root, and keeps only the low 32 bits, which
                            // is the root y of the cursor top.
                            startTop = Float.intBitsToFloat((int) (startTopCoordinates.toRootOffset(Float.floatToRawIntBits(top)
                                    & 0xffffffffL | (long) zeroBits << 32) & 0xffffffffL));
                        } else {
                            startTop = 0.0F;
                        }
                        FieldState endTopState = manager.fieldState;
                        if (endTopState != null) {
                            Coordinates endTopCoordinates = endTopState.coordinates();
                            if (endTopCoordinates != null) {
                                // Mirrors the start-top step, using the end offset's cursor and
                                // keeping endTop at 0 when there are no coordinates.
                                FieldLayout fieldLayout = state.layoutResult();
                                float top = fieldLayout != null ? fieldLayout.result.cursorBounds(endOffset).top : 0.0F;
                                endTop = Float.intBitsToFloat((int) (endTopCoordinates.toRootOffset((long) Float.floatToRawIntBits(0.0F) << 32
                                        | Float.floatToRawIntBits(top) & 0xffffffffL) & 0xffffffffL));
                            }
                        }
                        // Root offsets unpack as x from the high 32 bits and y from the low 32
                        // bits.
                        int startX = (int) (start >> 32);
                        float startXValue = Float.intBitsToFloat(startX);
                        int endX = (int) (end >> 32);
                        float left = Math.min(startXValue, Float.intBitsToFloat(endX));
                        float right = Math.max(Float.intBitsToFloat(startX), Float.intBitsToFloat(endX));
                        // The top comes from the cursor tops, while the bottom starts from the
                        // lower of the two handle points.
                        float top = Math.min(startTop, endTop);
                        float maxY = Math.max(Float.intBitsToFloat((int) (start & 0xffffffffL)),
                                Float.intBitsToFloat((int) (end & 0xffffffffL)));
                        // For example, at density 2 with a lowest handle y of 100, the bottom is 2
                        // * 25 + 100 = 150.
                        float bottom = state.core.density.getDensity() * 25 + maxY;
                        bounds = new FloatRect(left, top, right, bottom);
                    } else {
                        bounds = result;
                    }
                } else {
                    bounds = result;
                }
                // Returns null when the field state or its coordinates are missing, and
                // FloatRect.ZERO when either side is detached. Otherwise it returns the bounds
                // moved into the given coordinates.
                FieldState fieldState = manager.fieldState;
                if (fieldState != null) {
                    Coordinates fieldCoordinates = fieldState.coordinates();
                    if (fieldCoordinates != null) {
                        if (fieldCoordinates.isAttached() && coordinates.isAttached()) {
                            long topLeft = bounds.topLeft();
                            // offsetFrom measures the top-left relative to the field's root, so
                            // the origin moves into the given coordinate space while the size
                            // stays unchanged.
                            result = RectMath.fromOffsetAndSize(coordinates.offsetFrom(CoordinatesHelper.root(fieldCoordinates), topLeft), bounds.size());
                        }
                        return result;
                    }
                }
                return null;
            }
            case 1: {
                EffectScope scope = (EffectScope) obj;
                // The EffectScope argument is not used; the result is built only from the manager
                // and the constant 9.
                return new androidx.compose.ui.platform.q0_2(manager, 9);
            }
            default: {
                Position position = (Position) obj;
                // The Position argument is ignored; only the refresh on the manager has an effect.
                manager.refresh();
                return Unit.INSTANCE;
            }
        }
    }
}
