/*
 * Resolves a packed color on demand, choosing the rule by kind.
 */
package app.compose2;

import nodes.NodeLocals;

public final class ColorProvider implements androidx.compose.ui.graphics.y_2 {
    public final int kind;
    public final Object source;

    public ColorProvider(Object source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override // androidx.compose.ui.graphics.y_2
    public final long a() {
        switch (this.kind) {
            case 0:
                // Kind 0 falls back in order: first the source's own color, then the color of a
                // RippleConfiguration read from StrokeDefaults.configurationLocal, and last the a
                // value of whatever AnalyticsTracker.local holds.
                AppliedRedeemableContinuation appliedRedeemableContinuation = (AppliedRedeemableContinuation) this.source;
                long color = appliedRedeemableContinuation.colorSource.a();
                // 16 stands for an unspecified color
                if (color != 16L) {
                    return color;
                }
                RippleConfiguration rippleConfiguration = (RippleConfiguration) NodeLocals.currentValueOf(appliedRedeemableContinuation, StrokeDefaults.configurationLocal);
                // A missing configuration, or one whose color is also 16, falls through to the
                // last source, which is returned without any check for 16.
                if (rippleConfiguration != null) {
                    long configuredColor = rippleConfiguration.color;
                    if (configuredColor != 16L) {
                        return configuredColor;
                    }
                }
                return ((androidx.compose.ui.graphics.w_2) NodeLocals.currentValueOf(appliedRedeemableContinuation, AnalyticsTracker.local)).a;
            default:
                // Any other kind returns the stored color unchanged, so the source must then be a
                // ColorHolder.
                return ((ColorHolder) this.source).color;
        }
    }
}
