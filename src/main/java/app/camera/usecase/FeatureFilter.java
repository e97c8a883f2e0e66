/*
 * Predicate over a CaptureRequest2, with a shared StreamConfigResolver constant that every
 * implementer sees.
 */
package app.camera.usecase;

import app.reflect.CaptureRequest2;

import ui.text.StreamConfigResolver;

public interface FeatureFilter {
  StreamConfigResolver eventSource = new StreamConfigResolver();

  boolean matches(CaptureRequest2 request);
}
