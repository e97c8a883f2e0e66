/*
 * Holds a LinkedHashMap behind a Map-typed final field, keeping the caller's own instance, so
 * later changes to that map show through featureMap.
 */
package app.capture.rates;

import java.util.LinkedHashMap;
import java.util.Map;

public final class FeatureMapHolder {
  public final Map featureMap;

  public FeatureMapHolder(LinkedHashMap map) {
    this.featureMap = map;
  }
}
