/*
 * The two overlay kinds an OverlayEntry can be tagged with.
 */
package app.overlay;

public enum OverlayType {
    PREVIEW_VIEW,
    SCREEN_FLASH_VIEW
}
