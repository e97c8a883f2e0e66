/*
 * Back-press callback whose handler is empty; isEnabled goes straight to BackNavCallback.
 */
package app.di2;

import backnavigation.BackNavCallback;

public final class BackPressCallback extends BackNavCallback {
    @Override
    public void handleOnBackPressed() {
    }

    public BackPressCallback(boolean isEnabled) {
        super(isEnabled);
    }
}
