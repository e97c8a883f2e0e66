/*
 * Looks up a g1_2 for the current composition. getOrCreateRecomposer first reads STORE_OWNER_LOCAL
 * from the composer; only when that yields null does it read the composer's LocalView and derive
 * one with v0_2.h.
 */
package app.compose4;

import android.view.View;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import h3.b0_2;
import h3.s_2;

import l8.g1_2;
import l8.v0_2;

import nd.a_2;

public abstract class ViewRecomposerKt {
    public static final b0_2 STORE_OWNER_LOCAL;

    static {
        a_2 content = new a_2(22);
        STORE_OWNER_LOCAL = new b0_2(content);
    }

    public static g1_2 getOrCreateRecomposer(s_2 composer) {
        g1_2 storeOwner = (g1_2) composer.j(STORE_OWNER_LOCAL);
        // Each branch passes its own integer key to composer.X, and both then reach the single
        // composer.p(false) call.
        if (storeOwner == null) {
            // No owner provided: fall back to the one attached to the current view.
            composer.X(1260197608);
            View view = (View) composer.j(AndroidCompositionLocals_androidKt.getLocalView());
            storeOwner = v0_2.h(view);
        } else {
            composer.X(1260196492);
        }
        composer.p(false);
        return storeOwner;
    }
}
