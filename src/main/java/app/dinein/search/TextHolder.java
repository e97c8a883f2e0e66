/*
 * Base type with one mutable text field that starts as null.
 */
package app.dinein.search;

public abstract class TextHolder {
    public String text;
}
