/*
 * Holds a value that may be absent. The no-argument constructor makes an empty holder, and the
 * one-argument constructor refuses null. get throws NoSuchElementException when the holder is
 * empty, and isPresent tests for a value.
 */
package app.util3;

import java.util.NoSuchElementException;

public final class OptionalValue {
	public final Object value;

	public OptionalValue() {
		value = null;
	}

	public OptionalValue(Object value) {
		if(value == null) {
			throw new NullPointerException("value for optional is empty.");
		}
		this.value = value;
	}

	public final Object get() {
		Object value = this.value;
		if (value == null) {
			throw new NoSuchElementException("No value present");
		}
		return value;
	}

	public final boolean isPresent() {
		return value != null;
	}
}
