/*
 * Empty marker interface with no members; implementing it adds only a type tag.
 */
package app.changepassword.compose;

public interface Marker {}
