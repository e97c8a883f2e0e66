package signup;

/**
 * value is public and mutable, and it starts null until something assigns it.
 */
public abstract class TextHolder {
    public String value;
}
