/*
 * Defines camera zoom and focus control. The zoom range and sensor rectangle are read
 * synchronously, while focus-metering and linear zoom return asynchronous handles.
 */
package camera.capabilities;

import android.graphics.Rect;

import app.camera.DispatchFeeDisclaimerPreferenceManager;

import app.coroutines.AsyncHandle;

public interface ZoomControl {
    AsyncHandle focusAndMetering(DispatchFeeDisclaimerPreferenceManager dispatchFeeDisclaimerPreferenceManager);

    float getMaxZoomRatio();

    float getMinZoomRatio();

    Rect getSensorRect();

    AsyncHandle setLinearZoom(float f, DispatchFeeDisclaimerPreferenceManager dispatchFeeDisclaimerPreferenceManager);
}
