/*
 * Runs an endlessly repeating color animation between two neutral secondary text and icon colors
 * of the app color scheme and returns the a field of its current value as a long.
 */
package app.ui.deals;

import app.animation.ColorAnimations;
import app.compose.AnimationDefaults;
import app.compose.Easings;
import app.compose.InfiniteTransition;
import app.compose.RepeatMode;
import app.compose.TweenSpec;
import app.runtime.Composer;
import app.runtime.CompositionLocal;
import theme.AppColorScheme;
import theme.AppThemeKt;

public abstract class ComposeAnimationTimer {
    public static final int ZERO = 0;

    public static final long getAnimationDuration(InfiniteTransition transition, Composer composer) {
        CompositionLocal colorsLocal = AppThemeKt.LocalColors;

        // Both endpoints are read from the same consumed LocalColors scheme, so a theme change
        // updates both of them.
        long startColor = ((AppColorScheme) composer.consume(colorsLocal)).textIconNeutralSecondaryLowest;

        long endColor = ((AppColorScheme) composer.consume(colorsLocal)).textIconNeutralSecondaryLow;

        TweenSpec tweenSpec = AnimationDefaults.tween(1000, 0, Easings.DEFAULT, 2);
        RepeatMode repeatMode = RepeatMode.Restart;

        // The animation repeats a tween(1000, 0, Easings.DEFAULT, 2) spec. Each call reads the
        // animation's present value, so the returned long changes from frame to frame.
        return ColorAnimations.animateColor(transition, startColor, endColor, AnimationDefaults.infiniteRepeatable(tweenSpec, 4), "", composer, 28680).getValue().a;
    }
}
