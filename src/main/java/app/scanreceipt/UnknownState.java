/*
 * Abstract base with no members; it declares no state and no behaviour.
 */
package app.scanreceipt;

public abstract class UnknownState {
}
