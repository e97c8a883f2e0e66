/*
 * Shares one 16:9 Rational as the default aspect ratio.
 */
package app.camera.capture;

import android.util.Rational;

public abstract class AspectRatios
{
    public static final Rational defaultAspectRatio = new Rational(16, 9);
}
