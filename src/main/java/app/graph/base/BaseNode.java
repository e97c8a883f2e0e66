/*
 * Empty abstract root type, with no members, for a node hierarchy.
 */
package app.graph.base;

public abstract class BaseNode {}
