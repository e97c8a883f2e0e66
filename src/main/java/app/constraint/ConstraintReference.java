package app.constraint;

/**
 * A constrained element of a ConstraintLayout, known by its id (constraintlayout-compose's
 * LayoutReference); subclasses may answer their own id.
 */
public abstract class ConstraintReference {
    private final Object id;

    public ConstraintReference(Object id) {
        this.id = id;
    }

    public Object getId() {
        return this.id;
    }
}
