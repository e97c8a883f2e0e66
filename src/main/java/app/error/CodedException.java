/*
 * An exception that carries an integer code. Both constructors pass the message to
 * Preconditions.checkNotEmpty, which rejects an empty message.
 */
package app.error;

import app.multi.Preconditions;

public final class CodedException extends Exception {
    public final int code;

    public CodedException(String message, int code) {
        super(message);
        Preconditions.checkNotEmpty(message, "Provided message must not be empty.");
        this.code = code;
    }

    public CodedException(String message, Exception exception) {
        super(message, exception);
        Preconditions.checkNotEmpty(message, "Provided message must not be empty.");
        // A wrapped exception always gets code 13 instead of a code chosen by the caller.
        code = 13;
    }
}
