/*
 * Abstract holder of one public mutable text field, null until assigned.
 */
package app.checkout3;

public abstract class TextFieldHolder {
    public String text;
}
