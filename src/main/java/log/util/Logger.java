package log.util;

/**
 * The logging facade under this package's name: see logging.core.Logger.
 */
public class Logger extends logging.core.Logger {
    private Logger() {
    }
}
