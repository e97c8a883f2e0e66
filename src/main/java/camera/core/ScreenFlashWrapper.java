/*
 * Wraps a ScreenFlash so that clearing a pending flash runs under one lock. A caller can also wait
 * on that lock with awaitLock until any clear in progress has finished.
 */
package camera.core;

import kotlin.Unit;

import app.capture.ScreenFlash;

import app.ui.deals.AppLog;

public final class ScreenFlashWrapper implements ScreenFlash {
    /**
     * Guards both the pending flag and the call to the wrapped flash's clear.
     */
    public final Object lock;
    public boolean pending;
    public final ScreenFlash screenFlash;

    public ScreenFlashWrapper(ScreenFlash screenFlash) {
        this.screenFlash = screenFlash;
        this.lock = new Object();
    }

    public final void completePendingClear() {
        synchronized (this.lock) {
            ScreenFlash flash = this.screenFlash;
            if (this.pending) {
                if (flash != null) {
                    flash.clear();
                } else {
                    AppLog.error("ScreenFlashWrapper", "completePendingScreenFlashClear: screenFlash is null!");
                }
            } else {
                AppLog.warn("ScreenFlashWrapper", "completePendingScreenFlashClear: none pending!");
            }
            // Pending is reset in every branch, so a second call with no new flash pending only
            // logs a warning and never clears twice.
            this.pending = false;
            Unit unit = Unit.INSTANCE;
        }
    }

    /**
     * Takes and at once releases the lock, blocking the caller until any completePendingClear
     * running on another thread returns.
     */
    public final void awaitLock() {
        synchronized (this.lock) {
            Unit unit = Unit.INSTANCE;
        }
    }

    @Override // app.capture.ScreenFlash
    public final void clear() {
        completePendingClear();
    }
}
