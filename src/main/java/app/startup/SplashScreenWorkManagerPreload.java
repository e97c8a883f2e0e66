/*
 * Singleton ErrorMapper whose toString returns PreloadSplashScreen and whose getErrorSubpackage
 * returns SplashScreenWorkManagerPreloadSplashScreenError. Every instance equals every other and
 * hashes to one constant, so an instance made through the public constructor still matches
 * INSTANCE.
 */
package app.startup;

import app.core.ErrorMapper;

public final class SplashScreenWorkManagerPreload extends ErrorMapper {

    public static final SplashScreenWorkManagerPreload INSTANCE;

    static {
        SplashScreenWorkManagerPreload splashScreenWorkManagerPreload = new SplashScreenWorkManagerPreload();
        INSTANCE = splashScreenWorkManagerPreload;
    }

    public SplashScreenWorkManagerPreload() {
    }

    @Override
    public String toString() {
        return "PreloadSplashScreen";
    }

    @Override
    public int hashCode() {
        return -151012872;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof SplashScreenWorkManagerPreload)) {
            return false;
        } else {
            return true;
        }
    }

    @Override
    public String getErrorSubpackage() {
        return "SplashScreenWorkManagerPreloadSplashScreenError";
    }
}
