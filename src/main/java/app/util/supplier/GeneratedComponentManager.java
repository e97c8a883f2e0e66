package app.util.supplier;

public interface GeneratedComponentManager extends Supplier {}
