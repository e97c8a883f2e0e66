/*
 * Enumerates three kinds of actor: user, maintainer and telemetry.
 */
package app.config2;

public enum ActorType {
  USER,
  MAINTAINER,
  TELEMETRY
}
