/*
 * Works out how a camera output's resolution should be oriented. It does this from the sensor
 * orientation, the lens facing and a target aspect ratio, all captured at construction.
 */
package camera.core;

import android.util.Rational;
import android.util.Size;

import app.reflect.CameraCapability;

import app.reflect.OutputConfig;

import app.ui2.RotationUtil;

public final class AspectRatioResolver {
    public final boolean isWiderThanTall;
    public final int lensFacing;
    public final int sensorOrientation;
    public final Rational targetAspectRatio;

    public AspectRatioResolver(CameraCapability cameraCapability, Rational rational) {
        this.sensorOrientation = cameraCapability.getSensorOrientation();
        this.lensFacing = cameraCapability.getLensFacing();
        this.targetAspectRatio = rational;
        // A null ratio counts as wider-than-tall. For example, 16/9 gives true and 3/4 gives
        // false, while 1/1 gives true because of the >= comparison.
        this.isWiderThanTall = rational == null || rational.getNumerator() >= rational.getDenominator();
    }

    public final Size getRotatedResolution(OutputConfig outputConfig) {
        // A target rotation of 0 is the fallback passed to getTargetRotation.
        int rotation = outputConfig.getTargetRotation(0);
        Size resolution = outputConfig.getResolution();
        if (resolution != null) {
            // The relative rotation combines the display rotation in degrees with the sensor
            // orientation. The flag passed is true only when lensFacing equals 1.
            int degrees = RotationUtil.relativeRotation(RotationUtil.rotationToDegrees(rotation), this.sensorOrientation, this.lensFacing == 1);
            // Only quarter turns swap axes. At 90 or 270 degrees, 1920x1080 becomes 1080x1920,
            // while 0 or 180 returns the size unchanged.
            if (degrees != 90 && degrees != 270) {
                return resolution;
            }
            return new Size(resolution.getHeight(), resolution.getWidth());
        }
        // With no resolution set there is nothing to rotate, so callers must handle null.
        return null;
    }
}
