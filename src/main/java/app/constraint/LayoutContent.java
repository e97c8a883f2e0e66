/*
 * Supplies constraints to a ConstraintState; LayoutMeasurer.applyLayout calls applyConstraints
 * right after resetting that state.
 */
package app.constraint;

import java.util.List;

public interface LayoutContent {
    void applyConstraints(ConstraintState constraintState, List list);

    boolean canMeasure(List list);
}
