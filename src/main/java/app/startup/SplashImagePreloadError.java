/*
 * Singleton ErrorMapper whose toString gives ImageLoadFailure and whose getErrorSubpackage gives
 * SplashScreenImagePreloadError. Equality is by class alone, with a constant hash, so every
 * instance equals INSTANCE, even one made through the public constructor.
 */
package app.startup;

import app.core.ErrorMapper;

public final class SplashImagePreloadError extends ErrorMapper {

    public static final SplashImagePreloadError INSTANCE;

    static {
        SplashImagePreloadError splashImagePreloadError = new SplashImagePreloadError();
        INSTANCE = splashImagePreloadError;
    }

    public SplashImagePreloadError() {
    }

    @Override
    public String toString() {
        return "ImageLoadFailure";
    }

    @Override
    public int hashCode() {
        return -924529692;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof SplashImagePreloadError)) {
            return false;
        } else {
            return true;
        }
    }

    @Override
    public String getErrorSubpackage() {
        return "SplashScreenImagePreloadError";
    }
}
