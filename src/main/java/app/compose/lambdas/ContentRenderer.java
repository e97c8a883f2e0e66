/*
 * Composable-body function that renders one of six content views from a stored title, Context and
 * integer flags, chosen by the variant. Variants 0 and 1 both render a content row and pass the
 * flags as a separate argument, while variants 2 to 4 and the default fold the flags into the
 * changed value given to the screen composable. The two constructors order their parameters
 * differently, so callers must put title, context and flags in the right positions.
 */
package app.compose.lambdas;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import cart.CartRowState;

import app.deals.detail.DealsDetailScreenKt;

import app.rewards.ui.RewardsScreenKt;

import app.rewards4.RewardsComposables;

import runtime.ComposeUtils;
import runtime.Composer;

public final class ContentRenderer implements Function2 {
    // Selects which composable is rendered.
    public final int variant;
    public final String title;
    public final int flags;
    public final Context context;

    public ContentRenderer(String title, int flags, Context context, int changedFlags, int variant) {
        this.variant = variant;
        this.title = title;
        this.flags = flags;
        this.context = context;
    }

    @Override
    public Object invoke(Object o, Object o1) {
        int variant = this.variant;
        Composer composer = (Composer) o;
        Integer integer = (Integer) o1;
        // Each branch first dereferences the Integer argument through getClass or intValue, so a
        // null second argument throws NullPointerException before anything renders.
        switch (variant) {
            case 0: {
                integer.getClass();
                int changed = ComposeUtils.updateChangedFlags(1);
                ContentRowKt.ContentRow(title, this.flags, context, composer, changed);
                return Unit.INSTANCE;
            }
            case 1: {
                integer.getClass();
                int changed = ComposeUtils.updateChangedFlags(1);
                ContentRowKt.ContentRow(title, this.flags, context, composer, changed);
                return Unit.INSTANCE;
            }
            case 2: {
                integer.getClass();
                // The lowest bit is set on the stored flags before the update: flags 6 give 6 | 1
                // = 7, and flags 7 stay 7.
                int changed = ComposeUtils.updateChangedFlags(this.flags | 1);
                DealsDetailScreenKt.DealsDetailScreen(title, context, composer, changed);
                return Unit.INSTANCE;
            }
            case 3: {
                integer.intValue();
                int changed = ComposeUtils.updateChangedFlags(this.flags | 1);
                CartRowState.Logo(title, context, composer, changed);
                return Unit.INSTANCE;
            }
            case 4: {
                integer.getClass();
                int changed = ComposeUtils.updateChangedFlags(this.flags | 1);
                RewardsScreenKt.RewardsScreen(title, context, composer, changed);
                return Unit.INSTANCE;
            }
            default: {
                integer.getClass();
                int changed = ComposeUtils.updateChangedFlags(this.flags | 1);
                RewardsComposables.RewardsContent(title, context, composer, changed);
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Takes context before flags, unlike the five-argument constructor, and has no changedFlags
     * parameter.
     */
    public ContentRenderer(String title, Context context, int flags, int variant) {
        this.variant = variant;
        this.title = title;
        this.context = context;
        this.flags = flags;
    }
}
