/*
 * Composable-body function that renders the restaurant weblinks for variant 0, or the delivery
 * weblinks for any other variant, from a stored RestaurantWeblinkComponentState, using the
 * Composer given as first argument and returning Unit.
 */
package app.compose.lambdas;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import runtime.ComposeUtils;
import runtime.Composer;

public final class SectionRenderer implements Function2 {
    // Selects which composable is rendered.
    public final int variant;
    public final RestaurantWeblinkComponentState viewModel;

    public SectionRenderer(RestaurantWeblinkComponentState viewModel, int changedFlags, int variant) {
        this.variant = variant;
        this.viewModel = viewModel;
    }

    @Override
    public Object invoke(Object p0, Object p1) {
        int variant = this.variant;
        Composer it = (Composer) p0;
        ((Integer) p1).getClass();
        switch (variant) {
            case 0: {
                int changed = ComposeUtils.updateChangedFlags(1);
                RestaurantWeblinkKt.RestaurantWeblinks(viewModel, it, changed);
                return Unit.INSTANCE;
            }
            default: {
                int changed = ComposeUtils.updateChangedFlags(1);
                DeliveryWeblinkKt.DeliveryWeblinks(viewModel, it, changed);
                return Unit.INSTANCE;
            }
        }
    }
}
