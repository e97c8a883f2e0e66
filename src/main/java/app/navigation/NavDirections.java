package app.navigation;

/**
 * The navigation library's NavDirections under the name the shrunk callers use: an action id and its arguments.
 */
public interface NavDirections extends androidx.navigation.NavDirections {
}
