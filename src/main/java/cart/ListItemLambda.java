/*
 * Supplies per-row content for indexed lists. invoke receives a scope, a position, the composer
 * and a flag word, reads items at that position and renders it according to kind. All four
 * branches first compute the same dirty word from the incoming flags, then differ in what they
 * draw and how they use owner: upsell rows with spacing for kind 0, a delegated p3.f_2 lambda for
 * kind 1, detail rows with dividers for kind 2, and preference sections for any other kind. The
 * position must be a valid index into items, or get throws.
 */
package cart;

import androidx.compose.foundation.layout.h2_2;

import com.selnonex.dairyqueen.common.domain.user.UserPreferenceCenterSection;

import details.DetailItem;
import details.DetailItemViews;
import details.DetailListContent;
import details.DetailListState;
import app.preferences.PreferenceCenterState;
import screens.PreferenceSectionViews;
import theme.AppColorScheme;
import theme.AppThemeKt;
import theme.Space2;
import app.ui2.ModifierExt;
import util.CollectionUtils;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;

/* Item content lambda for lazy lists: (item scope, index, Composer, flags) -> Unit, one list kind per value of kind. */

public final class ListItemLambda implements Function4 {
    /**
     * Picks the branch; 0, 1 and 2 are explicit, and every other value renders preference
     * sections.
     */
    public final int kind;
    /**
     * Rows indexed by position; the element type must match the branch, for example CartUpsellItem
     * for kind 0 and DetailItem for kind 2.
     */
    public final List items;
    /**
     * Context for the branch, in kind order: the upsell display model, the item lambda, the detail
     * list state, or the preference center state.
     */
    public final Object owner;

    public ListItemLambda(List items, Object owner, int kind) {
        this.kind = kind;
        this.items = items;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object scope, Object index, Object composer, Object flags) {
        switch (kind) {
            case 0:
                {
                    k2.c_2 itemScope = (k2.c_2) scope;
                    int position = ((Number) index).intValue();
                    h3.s_2 composer2 = (h3.s_2) composer;
                    int changed = ((Number) flags).intValue();
                    int dirty;
                    // When bits 1 and 2 of changed are clear, they are filled in from f on the
                    // scope: 4 if it returns true, else 2. Example: changed 0 with f true gives
                    // dirty 4.
                    if ((changed & 6) == 0) {
                        dirty = (composer2.f(itemScope) ? 4 : 2) | changed;
                    } else {
                        dirty = changed;
                    }
                    // Same for bits 4 and 5 with the position, 32 or 16 from d. Continuing the
                    // example, d false gives dirty 4 | 16 = 20.
                    if ((changed & 0x30) == 0) {
                        dirty |= composer2.d(position) ? 32 : 16;
                    }
                    // 0x93 keeps bits 0, 1, 4 and 7, and the check fails only when exactly bits 1,
                    // 4 and 7 are set (146). With dirty 20, dirty & 0x93 is 16, so the condition
                    // is true.
                    if (composer2.O(dirty & 1, (dirty & 0x93) != 146)) {
                        CartUpsellItem upsell = (CartUpsellItem) items.get(position);
                        composer2.X(-303361670);
                        // The last index below is taken from the owner's upsells, not from items,
                        // so the two lists must line up. Example: with 4 upsells, only positions 1
                        // and 2 get the spacing modifier.
                        w3.q_2 modifier = w3.o_2.b;
                        // Only items between the first and the last one get the extra spacing.
                        CartRowState.UpsellItem(upsell,
                                position != 0 && position != CollectionUtils.lastIndex(((CartUpsellsDisplayModel) owner).upsells)
                                ? ModifierExt.withSpacing(modifier, Space2.Instance, null, 2) : modifier, composer2, 0);
                        composer2.p(false);
                    } else {
                        composer2.R();
                    }
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    k2.c_2 itemScope = (k2.c_2) scope;
                    int position = ((Number) index).intValue();
                    h3.s_2 composer2 = (h3.s_2) composer;
                    int changed = ((Number) flags).intValue();
                    int dirty;
                    if ((changed & 6) == 0) {
                        dirty = (composer2.f(itemScope) ? 4 : 2) | changed;
                    } else {
                        dirty = changed;
                    }
                    if ((changed & 0x30) == 0) {
                        dirty |= composer2.d(position) ? 32 : 16;
                    }
                    if (composer2.O(dirty & 1, (dirty & 0x93) != 146)) {
                        Object item = items.get(position);
                        // The owner lambda receives the item and its boxed position, with dirty &
                        // 0x70 keeping only bits 4 to 6, where the position bits from d were
                        // placed.
                        composer2.X(-2043550395);
                        ((p3.f_2) owner).invoke(item, Integer.valueOf(position), composer2, Integer.valueOf(dirty & 0x70));
                        composer2.p(false);
                    } else {
                        composer2.R();
                    }
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    k2.c_2 itemScope = (k2.c_2) scope;
                    int position = ((Number) index).intValue();
                    h3.s_2 composer2 = (h3.s_2) composer;
                    int changed = ((Number) flags).intValue();
                    int dirty;
                    if ((changed & 6) == 0) {
                        dirty = (composer2.f(itemScope) ? 4 : 2) | changed;
                    } else {
                        dirty = changed;
                    }
                    if ((changed & 0x30) == 0) {
                        dirty |= composer2.d(position) ? 32 : 16;
                    }
                    if (composer2.O(dirty & 1, (dirty & 0x93) != 146)) {
                        DetailItem detailItem = (DetailItem) items.get(position);
                        composer2.X(2095848311);
                        // The last index is taken from the owner's content cast to
                        // DetailListContent, not from items. Example: with 3 content items,
                        // positions 0 and 1 get a divider and position 2 does not.
                        DetailItemViews.DetailItemRow(detailItem, composer2, 0);
                        // Divider after every item except the last one.
                        if (position != ((DetailListContent) ((DetailListState) owner).content).items.size() - 1) {
                            composer2.X(2095963630);
                            // The divider colour is read from LocalColors through the composer, so
                            // it follows the current AppColorScheme.
                            e3.r_2.k(androidx.compose.foundation.q_2.g(h2_2.d(h2_2.e(w3.o_2.b, 1), 0.9F),
                                    ((AppColorScheme) composer2.j(AppThemeKt.LocalColors)).divider,
                                    androidx.compose.ui.graphics.d0_2.b), 0.0F, 0L, composer2, 0, 6);
                        } else {
                            composer2.X(2091545169);
                        }
                        composer2.p(false);
                        // The first p(false) closes whichever inner X the divider check opened,
                        // and the second closes the X opened with 2095848311.
                        composer2.p(false);
                    } else {
                        composer2.R();
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    k2.c_2 itemScope = (k2.c_2) scope;
                    int position = ((Number) index).intValue();
                    h3.s_2 composer2 = (h3.s_2) composer;
                    int changed = ((Number) flags).intValue();
                    int dirty;
                    if ((changed & 6) == 0) {
                        dirty = (composer2.f(itemScope) ? 4 : 2) | changed;
                    } else {
                        dirty = changed;
                    }
                    if ((changed & 0x30) == 0) {
                        dirty |= composer2.d(position) ? 32 : 16;
                    }
                    if (composer2.O(dirty & 1, (dirty & 0x93) != 146)) {
                        UserPreferenceCenterSection section = (UserPreferenceCenterSection) items.get(position);
                        composer2.X(946061655);
                        PreferenceCenterState state = (PreferenceCenterState) owner;
                        // Only the section and the state's two callbacks are passed, with 0 as
                        // flags.
                        PreferenceSectionViews.PreferenceSection(section, state.onPreferenceChange, state.onPreferenceClick, composer2, 0);
                        composer2.p(false);
                    } else {
                        composer2.R();
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
