/*
 * Process-wide logger, reached through getInstance, that formats messages with the English locale
 * and writes them to android.util.Log under one fixed tag. Every method does nothing until enabled
 * is set true, and each instance holds the one shared b_2, created lazily under the b_2 class
 * lock.
 */
package app.util5;

import android.util.Log;

import java.util.Locale;

import app.util5.b_2;

public final class PerformanceLogger {
    /**
     * Volatile, so the unlocked read in getInstance sees a fully built logger; the second check
     * inside the lock stops two threads from each creating one.
     */
    public static volatile PerformanceLogger instance = null;
    public final b_2 delegate;
    public boolean enabled = false;

    public PerformanceLogger() {
        b_2 wrapper;
        synchronized (b_2.class) {
            if (b_2.b == null) {
                b_2.b = new b_2(0);
            }
            wrapper = b_2.b;
        }
        this.delegate = wrapper;
    }

    public static PerformanceLogger getInstance() {
        if (instance == null) {
            synchronized (PerformanceLogger.class) {
                if (instance == null) {
                    instance = new PerformanceLogger();
                }
            }
        }
        return instance;
    }

    public final void logDebug(String str, Object... objArr) {
        if (this.enabled) {
            String.format(Locale.ENGLISH, str, objArr);
            this.delegate.getClass();
        }
    }

    public final void logError(String str, Object... objArr) {
        if (this.enabled) {
            // Locale.ENGLISH keeps number formatting the same on every device, e.g. %.1f of 2.5
            // gives 2.5 rather than 2,5 under a German locale.
            String message = String.format(Locale.ENGLISH, str, objArr);
            this.delegate.getClass();
            Log.e("FirebasePerformance", message);
        }
    }

    public final void logInfo(String str, Object... objArr) {
        if (this.enabled) {
            String message = String.format(Locale.ENGLISH, str, objArr);
            this.delegate.getClass();
            Log.i("FirebasePerformance", message);
        }
    }

    /**
     * Unlike the other log methods, this one writes str as is, so percent signs in it need no
     * escaping.
     */
    public final void logWarning(String str) {
        if (this.enabled) {
            this.delegate.getClass();
            Log.w("FirebasePerformance", str);
        }
    }

    public final void logWarningFormatted(String str, Object... objArr) {
        if (this.enabled) {
            String message = String.format(Locale.ENGLISH, str, objArr);
            this.delegate.getClass();
            Log.w("FirebasePerformance", message);
        }
    }

    public final void flush() {
        if (!this.enabled) {
            return;
        }
        this.delegate.getClass();
    }
}
