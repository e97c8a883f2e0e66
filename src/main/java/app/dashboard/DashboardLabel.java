/*
 * Abstract base whose only member is one mutable label string.
 */
package app.dashboard;

public abstract class DashboardLabel {
    public String label;
}
