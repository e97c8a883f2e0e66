/*
 * Abstract base that gives subclasses one public mutable name, which starts out null.
 */
package app.searchflow;

public abstract class NamedItem {
    public String name;
}
