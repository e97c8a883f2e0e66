package app.util.supplier;

public interface Supplier {

    Object get();
}
