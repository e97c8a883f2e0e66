package app.startup;

/**
 * Marker for generated Hilt components.
 */
public interface GeneratedComponentMarker {
}
