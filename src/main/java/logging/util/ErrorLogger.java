package logging.util;

/**
 * The error log under this package's name: see logging.core.ErrorLogger.
 */
public class ErrorLogger extends logging.core.ErrorLogger {
    private ErrorLogger() {
    }
}
