/*
 * Marker interface with no members; AppGraph implements it as a type tag.
 */
package app.di2;

public interface MarkerInterfaceOne
{

}
