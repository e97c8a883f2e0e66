/*
 * Empty abstract base type with no fields or methods.
 */
package app.checkout3;

public abstract class CheckoutSuccessState {

}
