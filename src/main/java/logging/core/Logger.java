/*
 * Static logging calls that pass each message or throwable straight to Timber. debug and d log at
 * debug level, log at info level, and every error variant logs the throwable at error level.
 */
package logging.core;

import timber.log.Timber;

/**
 * The legacy app's logging facade: messages and errors go to Timber.
 */
public class Logger {
    protected Logger() {
    }

    public static void debug(String message) {
        Timber.d(message);
    }

    public static void d(String message) {
        Timber.d(message);
    }

    public static void log(String message) {
        Timber.i(message);
    }

    public static void e(Throwable error) {
        Timber.e(error);
    }

    public static void error(Throwable error) {
        Timber.e(error);
    }

    public static void logError(Throwable error) {
        Timber.e(error);
    }

    public static void logException(Throwable error) {
        Timber.e(error);
    }
}
