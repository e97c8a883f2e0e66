/*
 * Defines the camera capability queries: dynamic range profiles, supported formats, and supported
 * sizes per dynamic range.
 */
package camera.capabilities;

import android.hardware.camera2.params.DynamicRangeProfiles;

import java.util.Set;

import app.capture.DynamicRange;

public interface CameraCapabilities {
    DynamicRangeProfiles getDynamicRangeProfiles();

    Set getSupportedFormats();

    Set getSupportedSizes(DynamicRange dynamicRange);
}
