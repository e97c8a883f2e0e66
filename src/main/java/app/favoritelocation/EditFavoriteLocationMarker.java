/*
 * Member-less interface, so implementing it only tags a type.
 */
package app.favoritelocation;

public interface EditFavoriteLocationMarker {
}
