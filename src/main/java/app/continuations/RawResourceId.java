/*
 * Wraps an int resource id as a value. Equality and hash code use only resId, so two instances
 * with the same id are equal and hash alike, and toString labels the value RawRes.
 */
package app.continuations;

/**
 * A static raw resource.
 *
 * @param resId the raw resource id
 */
public final class RawResourceId {
	public final int resId;

	public RawResourceId(int resId) {
		this.resId = resId;
	}

	@Override
	public final boolean equals(Object other) {
		if (other instanceof RawResourceId) {
			int otherResId = ((RawResourceId) other).resId;
			if (this.resId == otherResId) {
				return true;
			}
		}
		return false;
	}

	@Override
	public final int hashCode() {
		return this.resId;
	}

	@Override
	public final String toString() {
		return "RawRes(resId=" + this.resId + ")";
	}
}
