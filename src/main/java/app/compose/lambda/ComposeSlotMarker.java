/*
 * Declares an abstract class with no fields, constructors or methods of its own.
 */
package app.compose.lambda;

public abstract class ComposeSlotMarker {
}
