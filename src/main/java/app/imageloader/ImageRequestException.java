/*
 * Unchecked exception that carries only a message.
 */
package app.imageloader;

public final class ImageRequestException extends RuntimeException {
    public ImageRequestException(String str) {
        super(str);
    }
}
