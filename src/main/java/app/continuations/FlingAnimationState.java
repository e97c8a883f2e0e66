/*
 * Runs a paged animation whose position moves from 0 to 1 within each page, with every value kept
 * in observable state holders. advanceFrame takes frame times and turns the elapsed nanoseconds
 * into progress, using the layout spec's duration and the derived direction. It moves the position
 * and wraps into later pages until a page limit is reached. setPosition stores the raw position
 * plus a target that can be snapped to steps, and getValue returns that target.
 */
package app.continuations;

import androidx.compose.foundation.x1_2;
import androidx.compose.runtime.d_2;

import kotlin.ranges.RangesKt;

import layout.LayoutSpec;

import state.BooleanState;
import state.DerivedState;
import state.MutableState;
import state.State;

/**
 * Animation progress kept in snapshot state holders.
 */
public final class FlingAnimationState implements State {
	public final MutableState dragging;
	public final MutableState pageIndex;
	public final MutableState pageCount;
	public final MutableState enabled;
	public final MutableState scrollInfo;
	public final MutableState scale;
	public final MutableState snapToSteps;
	public final DerivedState direction;
	public final MutableState layoutSpec;
	public final MutableState position;
	public final MutableState targetValue;
	public final MutableState lastFrameTime;
	public final DerivedState maxOffset;
	public final x1_2 mutatorMutex;

	public FlingAnimationState() {
		Boolean initialFlag = Boolean.FALSE;
		dragging = d_2.j(initialFlag);
		Integer initialPage = 1;
		this.pageIndex = d_2.j(initialPage);
		pageCount = d_2.j(initialPage);
		enabled = d_2.j(initialFlag);
		scrollInfo = d_2.j(null);
		scale = d_2.j(1.0F);
		snapToSteps = d_2.j(initialFlag);
		this.direction = d_2.e(new FlingStateDerivedValue(this, 1));
		this.layoutSpec = d_2.j(null);
		Float initialPosition = 0.0F;
		this.position = d_2.j(initialPosition);
		this.targetValue = d_2.j(initialPosition);
		// Long.MIN_VALUE means no frame has been seen yet, so the first measured frame counts zero
		// elapsed time.
		this.lastFrameTime = d_2.j(Long.MIN_VALUE);
		this.maxOffset = d_2.e(new FlingStateDerivedValue(this, 0));
		d_2.e(new FlingStateDerivedValue(this, 2));
		this.mutatorMutex = new x1_2();
	}

	/**
	 * Moves the position by the time passed since the last frame.
	 *
	 * @return false once the page limit has been reached
	 */
	public static final boolean advanceFrame(FlingAnimationState state, int pageLimit, long frameTimeNanos) {
		MutableState layoutSpec = state.layoutSpec;
		MutableState scrollInfo = state.scrollInfo;
		MutableState position = state.position;
		DerivedState direction = state.direction;
		MutableState lastFrameTime = state.lastFrameTime;
		LayoutSpec currentLayoutSpec = (LayoutSpec) ((BooleanState) layoutSpec).getValue();
		// With no layout spec nothing moves and the frame time is not stored, so timing starts
		// from the first frame after a spec is set.
		if (currentLayoutSpec == null) {
			return true;
		}
		long elapsed = ((Number) ((BooleanState) lastFrameTime).getValue()).longValue() == Long.MIN_VALUE ? 0L
				: frameTimeNanos - ((Number) ((BooleanState) lastFrameTime).getValue()).longValue();
		Long frameTime = frameTimeNanos;
		((BooleanState) lastFrameTime).setValue(frameTime);
		if (((BooleanState) scrollInfo).getValue() != null) {
			throw new ClassCastException();
		}
		if (((BooleanState) scrollInfo).getValue() != null) {
			throw new ClassCastException();
		}
		// Float division gives milliseconds and keeps the sub-millisecond part. The result
		// is then scaled by the spec's duration.
		float progressDelta = elapsed / 1000000f / currentLayoutSpec.getDuration();
		// With a 16,000,000 ns gap and a duration of 160, progressDelta is 0.1, and direction 1
		// gives a delta of 0.1.
		float delta = ((Number) direction.getValue()).floatValue() * progressDelta;
		float overshoot;
		if (((Number) direction.getValue()).floatValue() < 0.0F) {
			overshoot = 0.0F - (((Number) ((BooleanState) position).getValue()).floatValue() + delta);
		} else {
			overshoot = ((Number) ((BooleanState) position).getValue()).floatValue() + delta - 1.0F;
		}
		// A negative overshoot stays within the page: the position is clamped into 0..1 before
		// delta is added, so 0.5 plus 0.1 gives 0.6.
		if (overshoot < 0.0F) {
			state.setPosition(RangesKt.coerceIn(((Number) ((BooleanState) position).getValue()).floatValue(), 0.0F, 1.0F) + delta);
			return true;
		}
		// An overshoot of exactly 0 still crosses a page. An overshoot of 2.3 gives wraps 2,
		// pageAdvance 3 and later a remainder of 0.3.
		int wraps = (int) (overshoot / 1.0F);
		int pageAdvance = wraps + 1;
		// Going past the limit pins the page to pageLimit and the position to the derived max
		// offset; this is the only path that returns false.
		if (state.getPageIndex() + pageAdvance > pageLimit) {
			state.setPosition(state.getMaxOffset());
			state.setPageIndex(pageLimit);
			return false;
		}
		state.setPageIndex(state.getPageIndex() + pageAdvance);
		float remainder = overshoot - wraps * 1.0F;
		// The remainder is measured from the edge being entered. Going forward, 0.95 with delta
		// 0.1 becomes 0.05 on the next page. Going backward, 0.05 with delta -0.1 becomes 0.95.
		// The page index grows in both directions.
		state.setPosition(((Number) direction.getValue()).floatValue() < 0.0F ? 1.0F - remainder : 0.0F + remainder);
		return true;
	}

	public static final void setDragging(FlingAnimationState state, boolean dragging) {
		MutableState draggingState = state.dragging;
		Boolean value = dragging;
		((BooleanState) draggingState).setValue(value);
	}

	public final float getMaxOffset() {
		return ((Number) maxOffset.getValue()).floatValue();
	}

	public final int getPageIndex() {
		return ((Number) ((BooleanState) pageIndex).getValue()).intValue();
	}

	public final void setPageIndex(int pageIndex) {
		Integer value = pageIndex;
		((BooleanState) this.pageIndex).setValue(value);
	}

	@Override
	public final Object getValue() {
		return ((Number) ((BooleanState) targetValue).getValue()).floatValue();
	}

	/**
	 * position always keeps the exact value. Only targetValue, which getValue returns, is snapped,
	 * and only when snapToSteps is true and a layout spec exists.
	 */
	public final void setPosition(float position) {
		Float rawPosition = position;
		((BooleanState) this.position).setValue(rawPosition);
		if ((Boolean) ((BooleanState) snapToSteps).getValue()) {
			LayoutSpec currentLayoutSpec = (LayoutSpec) ((BooleanState) layoutSpec).getValue();
			if (currentLayoutSpec != null) {
				position -= position % (1 / currentLayoutSpec.stepCount);
			}
		}
		Float snappedPosition = position;
		((BooleanState) targetValue).setValue(snappedPosition);
	}
}
