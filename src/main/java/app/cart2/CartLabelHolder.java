package app.cart2;

public abstract class CartLabelHolder {

    /**
     * Public and mutable. It is null until a subclass or caller assigns it.
     */
    public String label;
}
