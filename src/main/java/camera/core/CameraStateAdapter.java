/*
 * Adapts a view-model-backed camera state to the CartResult interface. It forwards the timestamp
 * and zoom state and maps the state's ordinal to a hardware level.
 */
package camera.core;

import app.capture.BackCallbackCompat;

import app.capture.CartResult;

import app.reflect.DealsViewModel;

import app.reflect.ZoomState;

public final class CameraStateAdapter implements CartResult {
    public final DealsViewModel delegate;

    public CameraStateAdapter(DealsViewModel dealsViewModel) {
        this.delegate = dealsViewModel;
    }

    @Override // app.capture.CartResult
    public final int getHardwareLevel() {
        // Maps the state ordinal: 1 gives 2, 2 gives 3, 3 gives 1, and every other ordinal,
        // including 0, gives 0.
        int d = BackCallbackCompat.ordinal(this.delegate.getState());
        if (d != 1) {
            if (d == 2) {
                return 3;
            }
            if (d != 3) {
                return 0;
            }
            return 1;
        }
        return 2;
    }

    @Override // app.capture.CartResult
    public final int getLensFacing() {
        // The lens facing is fixed at 0 no matter what the delegate holds.
        return 0;
    }

    @Override // app.capture.CartResult
    public final long getExposureTimestamp() {
        return this.delegate.getTimestamp();
    }

    @Override // app.capture.CartResult
    public final ZoomState getZoomState() {
        return this.delegate.getZoomState();
    }
}
