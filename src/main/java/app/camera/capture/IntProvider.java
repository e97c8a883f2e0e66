/*
 * Single-method source of an int value, read through getValue.
 */
package app.camera.capture;

public interface IntProvider
{
    int getValue();
}
