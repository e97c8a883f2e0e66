/*
 * A ConstraintReference built from an id alone, adding no members.
 */
package app.constraint;

public final class NamedConstraintReference extends ConstraintReference {
    public NamedConstraintReference(Object id) {
        super(id);
    }
}
