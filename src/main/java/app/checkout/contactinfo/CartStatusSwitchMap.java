/*
 * Declares an empty abstract type with no members or behaviour.
 */
package app.checkout.contactinfo;

public abstract class CartStatusSwitchMap {
}
