/*
 * Marker subtype of AnalyticsEvent with no members, extended by ContextEvent and UserTraitsEvent.
 */
package app.analytics3;

public interface AnalyticsEvent2 extends AnalyticsEvent {
}
