/*
 * Holds one measured lazy-list item: its placeables, the largest cross-axis size among them, and a
 * flat array of two coordinates per placeable. position lays the placeables end to end along the
 * main axis from a given offset and sets each one's cross-axis coordinate. place then moves the
 * offset and every main-axis coordinate by a delta without touching the cross axis.
 */
package app.scroll;

import app.motion.Orientation2;

import java.util.List;

import kotlin.KotlinNothingValueException;

import app.checks.Preconditions;

import app.layout.Placeable;

import app.modifier.VerticalAlignment;

import app.unit.LayoutDirection;

public final class LazyMeasuredItem implements LazyItem
{
    public final Object contentType;
    public final int index;
    public final LayoutDirection layoutDirection;
    public final int maxCrossAxis;
    public final long mainAxisSize;
    public final boolean reverse;
    public final List<Placeable> placeables;
    // pairs of (x, y) per placeable
    public final int[] positions;
    public final VerticalAlignment verticalAlignment;
    public int offset;
    public int currentMainAxis;
    
    public LazyMeasuredItem(final int index, final int extent, final List<Placeable> placeables, final long mainAxisSize, final Object contentType, final VerticalAlignment verticalAlignment, final LayoutDirection layoutDirection) {
        final Orientation2 orientation = Orientation2.Vertical;
        this.index = index;
        this.placeables = placeables;
        this.mainAxisSize = mainAxisSize;
        this.contentType = contentType;
        this.verticalAlignment = verticalAlignment;
        this.layoutDirection = layoutDirection;
        final Orientation2 vertical = Orientation2.Vertical;
        this.reverse = false;
        // With reverse false, the cross-axis size is each placeable's height; heights 40, 60, 50
        // give maxCrossAxis 60, and an empty list gives 0.
        int maxSize = 0;
        for (int size = placeables.size(), i = 0; i < size; ++i) {
            final Placeable placeable = placeables.get(i);
            int n;
            if (this.reverse) {
                n = placeable.width;
            }
            else {
                n = placeable.height;
            }
            maxSize = Math.max(maxSize, n);
        }
        this.maxCrossAxis = maxSize;
        this.positions = new int[this.placeables.size() * 2];
        this.currentMainAxis = Integer.MIN_VALUE;
    }
    
    public final void place(final int delta) {
        this.offset += delta;
        for (int length = this.positions.length, i = 0; i < length; ++i) {
            // Only main-axis entries move: odd indices (y) when reverse is set, even indices (x)
            // otherwise. Example: [0, 5, 30, 5] with delta 10 becomes [10, 5, 40, 5].
            if ((this.reverse && i % 2 == 1) || (!this.reverse && i % 2 == 0)) {
                this.positions[i] += delta;
            }
        }
    }
    
    public final void position(int offset, final int layoutWidth, final int currentMainAxis) {
        this.offset = offset;
        int currentMainAxis2;
        if (this.reverse) {
            currentMainAxis2 = currentMainAxis;
        }
        else {
            currentMainAxis2 = layoutWidth;
        }
        this.currentMainAxis = currentMainAxis2;
        for (int size = this.placeables.size(), i = 0; i < size; ++i) {
            final Placeable placeable = this.placeables.get(i);
            final int[] positions = this.positions;
            int advance;
            if (this.reverse) {
                // Reverse path: x centres the placeable within layoutWidth (layoutWidth 100 and
                // width 40 give 30), y is the running offset, and the offset advances by height.
                final float center = (layoutWidth - placeable.width) / 2.0f;
                float bias = 0.0f;
                if (this.layoutDirection != LayoutDirection.Ltr) {
                    bias = 0.0f * -1;
                }
                positions[i * 2] = Math.round((1 + bias) * center);
                positions[i * 2 + 1] = offset;
                advance = placeable.height;
            }
            else {
                // Non-reverse path: x is the running offset and the offset then advances by width,
                // so widths 30 and 20 from offset 0 give x values 0 and 30.
                positions[i * 2] = offset;
                final VerticalAlignment verticalAlignment = this.verticalAlignment;
                // A null alignment ends the call: throwIllegalState is invoked, and if it returns,
                // KotlinNothingValueException is thrown, so no y is written for this placeable.
                if (verticalAlignment == null) {
                    Preconditions.throwIllegalState("null verticalAlignment");
                    throw new KotlinNothingValueException();
                }
                // y comes from the alignment of the placeable's height within the currentMainAxis
                // argument.
                positions[i * 2 + 1] = verticalAlignment.align(placeable.height, currentMainAxis);
                advance = placeable.width;
            }
            offset += advance;
        }
    }
}
