/*
 * IOException carrying an HTTP status code and headers; the status message and response body
 * survive only inside the message text.
 */
package app.tasks2;

import java.io.IOException;
import java.util.Map;

public final class HttpException extends IOException {
    public final int statusCode;
    public final Map headers;

    public HttpException(int statusCode, String statusMessage, String responseBody, Map headers) {
        // For example, 404, "Not Found" and a null body give "HTTP 404: Not Found. Response: No
        // response".
        super("HTTP " + statusCode + ": " + statusMessage + ". Response: " + (responseBody == null ? "No response" : responseBody));

        this.statusCode = statusCode;
        this.headers = headers;
    }
}
