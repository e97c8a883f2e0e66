/*
 * A checked exception that only wraps the underlying cause of a camera initialization failure.
 */
package camera.core;

public final class CameraInitException extends Exception {
    public CameraInitException(Throwable th) {
        super(th);
    }
}
