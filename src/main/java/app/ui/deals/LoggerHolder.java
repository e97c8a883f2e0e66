package app.ui.deals;

import java.util.logging.Logger;

/**
 * Requests the java.util.logging Logger named after this class once, during class initialization.
 */
public abstract class LoggerHolder {
    public static final int ZERO = 0;
    static {
        Logger.getLogger(LoggerHolder.class.getName());
    }
}
