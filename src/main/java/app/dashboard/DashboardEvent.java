/*
 * Empty abstract base type with no state or behaviour of its own.
 */
package app.dashboard;

public abstract class DashboardEvent {
}
