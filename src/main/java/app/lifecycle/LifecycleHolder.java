/*
 * Keeps a FrameInfo, calling getCropRect and getCorners once at construction without storing
 * either result.
 */
package app.lifecycle;

import app.image2.FrameInfo;

public final class LifecycleHolder {
    public final FrameInfo delegate;

    public LifecycleHolder(FrameInfo delegate) {
        this.delegate = delegate;
        delegate.getCropRect();
        delegate.getCorners();
    }
}
