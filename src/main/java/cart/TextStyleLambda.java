/*
 * Renders one string field of a MoreInfoContentState through sa_2.b: title when kind is 0, info
 * for any other kind. Both branches apply the same check on the incoming flag word and call R
 * instead of drawing when O returns false. Every call returns Unit.
 */
package cart;

import app.compose2.sa_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/* Renders the title (kind 0) or the info text of a MoreInfoContentState as plain text. */

public final class TextStyleLambda implements Function2 {
    /**
     * Only 0 is tested; every other value selects info.
     */
    public final int kind;
    /**
     * One instance serves as the text source for every call, and it is read again on each invoke.
     */
    public final MoreInfoContentState owner;

    public TextStyleLambda(MoreInfoContentState owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        switch (kind) {
            case 0: {
                h3.s_2 composer2 = (h3.s_2) composer;
                int changed = (Integer) flags;
                if (composer2.O(changed & 1, (changed & 3) != 2)) {
                    sa_2.b(owner.title, null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer2, 0, 0, 262142);
                } else {
                    composer2.R();
                }
                return Unit.INSTANCE;
            }
            default: {
                h3.s_2 composer2 = (h3.s_2) composer;
                int changed = (Integer) flags;
                if (composer2.O(changed & 1, (changed & 3) != 2)) {
                    sa_2.b(owner.info, null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer2, 0, 0, 262142);
                } else {
                    composer2.R();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
