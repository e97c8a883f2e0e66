/*
 * Renders a cart upsell model in one of two modes fixed by the constructor. Kind 0 just emits
 * CartRowState.ItemTile. Kind 1 builds three nested layout nodes by hand: an outer fill-max-size
 * node, a padded column holding the item tile, and a 54-unit node with a brand-colored background
 * and a 24-unit add icon. All three share one factory and the same four update blocks. Each node
 * follows the same steps: read the key, hash it, start the node, apply the updates, then emit the
 * children.
 */
package cart;

import androidx.compose.foundation.layout.b2_2;
import androidx.compose.foundation.layout.d2_2;
import androidx.compose.foundation.layout.h2_2;

import deals.DrawableIcons;

import app.compose2.m5_2;

import h3.j_2;
import h3.m1_2;
import h3.s_2;
import h3.z2_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import r4.u0_2;

import theme.AppColorScheme;
import theme.AppThemeKt;
import theme.Space0Point5;
import theme.Space1;
import theme.SpacingPresets;

import app.ui2.ModifierExt;

public final class BottomBarContent implements Function2 {
    public final int kind;
    public final CartUpsellDisplayModel model;

    /**
     * The single-argument overload selects kind 1, the full tile-with-add-button layout.
     */
    public BottomBarContent(CartUpsellDisplayModel model) {
        this.kind = 1;
        this.model = model;
    }

    /**
     * The overload with the extra int selects kind 0, which emits only the item tile.
     */
    public BottomBarContent(CartUpsellDisplayModel model, int i) {
        this.kind = 0;
        this.model = model;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int kind = this.kind;
        CartUpsellDisplayModel cartUpsellDisplayModel = this.model;
        s_2 composerImpl;
        switch (kind) {
            case 0:
                composerImpl = (s_2) composerArg;
                ((Integer) changedArg).intValue();
                CartRowState.ItemTile(cartUpsellDisplayModel, composerImpl, j_2.o(1));
                return Unit.INSTANCE;
            default:
                composerImpl = (s_2) composerArg;
                // The first value passed to O is bit 0 of the incoming int, and the second is
                // whether its low two bits differ from 2. For example, 1 gives 1 and true, while 2
                // gives 0 and false, in which case only R runs.
                if (composerImpl.O(((Integer) changedArg).intValue() & 1, (((Number) changedArg).intValue() & 3) != 2)) {
                    androidx.compose.foundation.layout.f0_2 fillMaxSize = h2_2.c;
                    u0_2 boxMeasurePolicy = androidx.compose.foundation.layout.n_2.d(w3.c_2.d, false);
                    long key = composerImpl.T;
                    // Folds the high 32 bits of the key into the low 32. For example,
                    // 0x0000000200000005 gives 5 ^ 2 = 7.
                    int hash = (int) (key ^ key >>> 32);
                    m1_2 localMap = composerImpl.l();
                    w3.q_2 materialized = w3.a_2.c(composerImpl, fillMaxSize);
                    t4.i_2.R0.getClass();
                    Function0 factory = t4.h_2.b;
                    // The composer's S flag decides between creating the node from factory through
                    // k and calling l0. The update calls that follow run either way.
                    composerImpl.b0();
                    if (composerImpl.S) {
                        composerImpl.k(factory);
                    } else {
                        composerImpl.l0();
                    }
                    t4.f_2 updateBlock = t4.h_2.f;
                    j_2.l(composerImpl, boxMeasurePolicy, updateBlock);
                    t4.f_2 updateBlock2 = t4.h_2.e;
                    j_2.l(composerImpl, localMap, updateBlock2);
                    // Outer node updates run in a fixed order: measure policy, local map, hash,
                    // apply block, then materialized modifier.
                    Integer num = hash;
                    t4.f_2 updateBlock3 = t4.h_2.g;
                    j_2.g(composerImpl, num, updateBlock3);
                    t4.e_2 applyBlock = t4.h_2.h;
                    j_2.j(composerImpl, applyBlock);
                    t4.f_2 updateBlock4 = t4.h_2.d;
                    j_2.l(composerImpl, materialized, updateBlock4);
                    // Pads the column with the Space0Point5 and Space1 presets. Only the column is
                    // padded; the add-button node is sized separately.
                    w3.q_2 m = ModifierExt.padding(w3.o_2.b, Space0Point5.Instance, Space1.Instance);
                    d2_2 columnMeasurePolicy = b2_2.a(androidx.compose.foundation.layout.g_2.a, w3.c_2.j, composerImpl, 0);
                    // The key is read again here, after the outer node has started, instead of
                    // reusing the first hash.
                    long key2 = composerImpl.T;
                    int hash2 = (int) (key2 ^ key2 >>> 32);
                    m1_2 localMap2 = composerImpl.l();
                    w3.q_2 materialized2 = w3.a_2.c(composerImpl, m);
                    composerImpl.b0();
                    if (composerImpl.S) {
                        composerImpl.k(factory);
                    } else {
                        composerImpl.l0();
                    }
                    j_2.l(composerImpl, columnMeasurePolicy, updateBlock);
                    j_2.l(composerImpl, localMap2, updateBlock2);
                    // For the inner nodes, the hash and apply steps go through a single p0_2.N
                    // call with updateBlock3 and applyBlock, instead of the separate j_2.g and
                    // j_2.j calls used by the outer node.
                    com.google.protobuf.p0_2.N(hash2, composerImpl, updateBlock3, composerImpl, applyBlock);
                    j_2.l(composerImpl, materialized2, updateBlock4);
                    // Unlike kind 0, the tile gets 0 instead of j_2.o(1).
                    CartRowState.ItemTile(cartUpsellDisplayModel, composerImpl, 0);
                    // Closes the column, so the add-button node that follows becomes a sibling of
                    // the column inside the outer node.
                    composerImpl.p(true);
                    w3.j_2 alignment = w3.c_2.i;
                    // The button node is aligned with w3.c_2.i inside the outer node and sized 54
                    // via h2_2.m, before the background is applied.
                    w3.q_2 sized = h2_2.m(androidx.compose.foundation.layout.s_2.a.a(w3.o_2.b, alignment), 54);
                    z2_2 colorsLocal = AppThemeKt.LocalColors;
                    // The background color comes from the LocalColors theme value cast to
                    // AppColorScheme, combined with SpacingPresets.defaultShape. The same local is
                    // read again below for the tint.
                    w3.q_2 background = androidx.compose.foundation.q_2.g(sized, ((AppColorScheme) composerImpl.j(colorsLocal)).textIconBrandPrimary, SpacingPresets.defaultShape);
                    u0_2 centerMeasurePolicy = androidx.compose.foundation.layout.n_2.d(w3.c_2.e, false);
                    long key3 = composerImpl.T;
                    int hash3 = (int) (key3 ^ key3 >>> 32);
                    m1_2 localMap3 = composerImpl.l();
                    w3.q_2 materialized3 = w3.a_2.c(composerImpl, background);
                    composerImpl.b0();
                    if (composerImpl.S) {
                        composerImpl.k(factory);
                    } else {
                        composerImpl.l0();
                    }
                    j_2.l(composerImpl, centerMeasurePolicy, updateBlock);
                    j_2.l(composerImpl, localMap3, updateBlock2);
                    com.google.protobuf.p0_2.N(hash3, composerImpl, updateBlock3, composerImpl, applyBlock);
                    j_2.l(composerImpl, materialized3, updateBlock4);
                    // Loads the ic_add drawable through DrawableIcons.painter and draws it with
                    // the inverse neutral tint at size 24.
                    f4.a_2 painterResources = DrawableIcons.painter(com.selnonex.dairyqueen.production.R.drawable.ic_add, 0, composerImpl);
                    long tint = ((AppColorScheme) composerImpl.j(colorsLocal)).textIconNeutralInverse;
                    m5_2.b(painterResources, null, h2_2.m(w3.o_2.b, 24), tint, composerImpl, f4.a_2.$stable | 432, 0);
                    // The first p(true) closes the button node, and the second closes the outer
                    // node opened at the top of this branch.
                    composerImpl.p(true);
                    composerImpl.p(true);
                } else {
                    composerImpl.R();
                }
                return Unit.INSTANCE;
        }
    }
}
