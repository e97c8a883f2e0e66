/*
 * Abstract base type with no members; subclasses add all state and behavior.
 */
package app.recentorders;

public abstract class RecentOrdersSection {
}
