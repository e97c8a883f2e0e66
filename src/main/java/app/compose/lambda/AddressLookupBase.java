/*
 * Declares an empty abstract type with no fields or methods.
 */
package app.compose.lambda;

public abstract class AddressLookupBase {
}
