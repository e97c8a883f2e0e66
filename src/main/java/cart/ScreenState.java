/*
 * Declares an empty abstract class with no fields or methods.
 */
package cart;

public abstract class ScreenState {
}
