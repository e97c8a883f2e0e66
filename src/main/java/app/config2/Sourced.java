/*
 * Describes an item that reports where it came from, a name and a display name.
 */
package app.config2;

import source.SourceInfo;

public interface Sourced {
  SourceInfo getSource();
  String getName();
  String getDisplayName();
}
