/*
 * Marker interface: a MetadataElement subtype that declares no members of its own.
 */
package app.metadata2;

public interface MetadataFilter extends MetadataElement {
}
