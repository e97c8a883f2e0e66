/*
 * Marker interface with no members, usable only as a type tag.
 */
package app.di2;

public interface OrderMarker
{

}
