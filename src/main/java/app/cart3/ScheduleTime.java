/*
 * Base type with no members, extended by TimeInMinutes.
 */
package app.cart3;

public abstract class ScheduleTime {
}
