/*
 * Empty abstract subtype of BaseNode that adds no members of its own.
 */
package app.graph.base;

public abstract class ExtendedBaseNode extends BaseNode {}
