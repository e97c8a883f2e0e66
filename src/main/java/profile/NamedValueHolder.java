/*
 * Abstract base with one mutable public string field, value, and no behaviour.
 */
package profile;

public abstract class NamedValueHolder {
    public String value;
}
