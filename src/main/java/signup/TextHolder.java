package signup;

/**
 * value is public and mutable, and it starts null until something assigns it.
 */
public abstract class TextHolder {
    public String value;

    /** The queue id of this message: the value the view model assigned when it was queued. */
    public String getId() {
        return value;
    }

    public void setId(String id) {
        this.value = id;
    }
}
