/*
 * Composable-body function tied to a RestaurantWeblinkButtonState that renders a restaurant
 * weblink button, the state's logo as a themed icon, or a delivery button, according to the
 * variant. The one-argument constructor fixes the variant at 1, the icon path; the three-argument
 * constructor takes the variant explicitly.
 */
package app.compose.lambdas;

import app.compose2.ImageComposables;

import app.ui.deals.IconKt;

import painter.PainterResource;

import runtime.ComposeUtils;
import runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import theme.AppColorScheme;
import theme.AppThemeKt;

public final class RouteContent implements Function2 {
    // Selects which composable is rendered.
    public final int variant;
    public final RestaurantWeblinkButtonState content;

    public RouteContent(RestaurantWeblinkButtonState content) {
        this.variant = 1;
        this.content = content;
    }

    @Override
    public Object invoke(Object p0, Object p1) {
        switch (variant) {
            case 0: {
                Composer it = (Composer) p0;
                ((Integer) p1).getClass();
                int changed = ComposeUtils.updateChangedFlags(1);
                RestaurantWeblinkKt.RestaurantWeblinkButton(content, it, changed);
                return Unit.INSTANCE;
            }
            case 1: {
                Composer it = (Composer) p0;
                // Unlike the other branches, this one reads the Integer's value and uses it as the
                // changed flags for the skip decision.
                int intValue = (Integer) p1;
                // Draw the icon unless the composer allows skipping this group.
                if (it.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    // The tint comes from the color scheme the composer provides through
                    // LocalColorScheme, and the painter is remembered from the state's logo.
                    IconKt.Icon(ImageComposables.rememberPainter(content.getLogo(), 0, it), null, null,
                            ((AppColorScheme) it.consume(AppThemeKt.LocalColorScheme)).iconTint, it,
                            PainterResource.$stable | 0x30, 4);
                } else {
                    it.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer it = (Composer) p0;
                ((Integer) p1).getClass();
                int changed = ComposeUtils.updateChangedFlags(1);
                DeliveryWeblinkKt.DeliveryButton(content, it, changed);
                return Unit.INSTANCE;
            }
        }
    }

    public RouteContent(RestaurantWeblinkButtonState content, int changedFlags, int variant) {
        this.variant = variant;
        this.content = content;
    }
}
