/*
 * Describes an object that exposes a long timestamp together with a string id.
 */
package app.identity;

public interface TimedId {
  long getTimestamp();
  String getId();
}
