/*
 * Empty abstract base type; any behaviour must come from subclasses.
 */
package app.auth;

public abstract class RadarEvent {
}
