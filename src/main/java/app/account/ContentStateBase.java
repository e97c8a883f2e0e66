/*
 * Abstract type with no members; subclasses share only this common supertype.
 */
package app.account;

public abstract class ContentStateBase {
}
