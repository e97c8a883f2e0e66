/*
 * Wrapper around an insertion-ordered feature set; the field keeps the caller's set itself, and
 * toString prints its elements in the order they were added.
 */
package app.camera.usecase;

import java.util.LinkedHashSet;

public final class ResolvedFeatureGroup {
  public final LinkedHashSet features;

  public ResolvedFeatureGroup(LinkedHashSet features) {
    this.features = features;
  }

  @Override
  public final String toString() {
    return "ResolvedFeatureGroup(features=" + this.features + ")";
  }
}
