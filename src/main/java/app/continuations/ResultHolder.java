/*
 * Holds a loaded layout spec and an error in state holders next to a job. getValue returns the
 * loaded value cast to LayoutSpec, and fail stores an error and cancels the job with it.
 */
package app.continuations;

import androidx.compose.runtime.d_2;

import app.coroutines.JobImpl;

import layout.LayoutSpec;

import state.BooleanState;
import state.DerivedState;
import state.MutableState;
import state.State;

public final class ResultHolder implements State {
	public final JobImpl mutex = new JobImpl();
	public final MutableState loadedValue = d_2.j(null);
	public final MutableState error = d_2.j(null);
	public final DerivedState closed;
	public final DerivedState failed;

	public ResultHolder() {
		d_2.e(new ResultHolderDerivedValue(this, 2));
		this.closed = d_2.e(new ResultHolderDerivedValue(this, 0));
		d_2.e(new ResultHolderDerivedValue(this, 1));
		this.failed = d_2.e(new ResultHolderDerivedValue(this, 3));
	}

	/**
	 * synchronized keeps the closed check and the two writes together when fail is called from
	 * several threads.
	 */
	public final synchronized void fail(Throwable error) {
		// Once the derived closed flag is true, fail returns at once and leaves both the stored
		// error and the job untouched.
		if ((Boolean) this.closed.getValue()) {
			return;
		}
		((BooleanState) this.error).setValue(error);
		mutex.cancelWithException(error);
	}

	@Override
	public final Object getValue() {
		return (LayoutSpec) ((BooleanState) this.loadedValue).getValue();
	}
}
