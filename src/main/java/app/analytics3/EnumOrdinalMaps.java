/*
 * Empty abstract class with no members; it cannot be instantiated directly.
 */
package app.analytics3;

public abstract class EnumOrdinalMaps {
}
