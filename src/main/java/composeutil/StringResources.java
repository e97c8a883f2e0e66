/*
 * Reads a string resource by id inside composition, handing stringResource the unwrapped library
 * composer and zero changed flags.
 */
package composeutil;

import androidx.compose.ui.res.StringResources_androidKt;

import h3.ComposeBridge;

/** StringResources_androidKt.stringResource(id) under the app's names. */
public final class StringResources {
    private StringResources() {
    }

    public static String get(int id, Object composer) {
        return StringResources_androidKt.stringResource(id, ComposeBridge.real(composer), 0);
    }
}
