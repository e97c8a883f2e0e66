/*
 * Calls material3's SnackbarHost from Java, where composer, changed bits and default bits are
 * explicit trailing arguments.
 */
package material;

import androidx.compose.material3.SnackbarData;
import androidx.compose.material3.SnackbarHostKt;
import androidx.compose.runtime.Composer;

import app.compose2.s8_2;

import h3.ComposeBridge;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

import w3.q_2;

/** material3 SnackbarHost(hostState, modifier, snackbar) as compiled: changed and default bits last. */
public final class SnackbarHosts {
    /**
     * Static-only holder.
     */
    private SnackbarHosts() {
    }

    /**
     * The bridge returns untyped content, hence the unchecked cast.
     */
    @SuppressWarnings("unchecked")
    public static void snackbarHost(s8_2 hostState, Object modifier, Object snackbar, Object composer, int changed,
            int defaults) {
        // The host state's state field is passed; changed and defaults are forwarded unchanged.
        SnackbarHostKt.SnackbarHost(hostState.state, q_2.real(modifier),
                (Function3<? super SnackbarData, ? super Composer, ? super Integer, Unit>) ComposeBridge.content(snackbar),
                ComposeBridge.real(composer), changed, defaults);
    }
}
