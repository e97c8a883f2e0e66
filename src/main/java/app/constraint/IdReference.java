/*
 * Constraint reference for one id that builds its four anchors up front, each sharing the id and
 * pointing back to this reference: top at -2 and bottom at -1 as vertical anchors, start at 0 and
 * end at 1 as horizontal ones.
 */
package app.constraint;

public final class IdReference extends ConstraintReference {
    public final Object id;
    public final VerticalAnchor top;
    public final HorizontalAnchor start;
    public final VerticalAnchor bottom;
    public final HorizontalAnchor end;

    public IdReference(Object id) {
        super(id);
        this.id = id;
        this.top = new VerticalAnchor(id, -2, this);
        this.start = new HorizontalAnchor(id, 0, this);
        this.bottom = new VerticalAnchor(id, -1, this);
        this.end = new HorizontalAnchor(id, 1, this);
    }

    @Override
    public final Object getId() {
        return this.id;
    }
}
