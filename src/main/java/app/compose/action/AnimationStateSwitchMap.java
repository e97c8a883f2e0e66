/*
 * Declares an empty abstract class with no fields or methods.
 */
package app.compose.action;

public abstract class AnimationStateSwitchMap {
}
