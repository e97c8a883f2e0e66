package logging.core;

import timber.log.Timber;

/**
 * The legacy app's error log: every error goes to Timber.
 */
public class ErrorLogger {
    protected ErrorLogger() {
    }

    public static void log(Throwable error) {
        Timber.e(error);
    }

    public static void logError(Throwable error) {
        Timber.e(error);
    }

    public static void logException(Throwable error) {
        Timber.e(error);
    }
}
