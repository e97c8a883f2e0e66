/*
 * Parent-data modifier that pairs an IdReference with a constraint block and hands both to the
 * parent layout as a fresh ComposeLambdas on every getParentData call. As a single modifier
 * element, all and foldIn visit only itself, and then chains it to the next modifier through
 * CommonHelpers.combine.
 */
package app.constraint;

import app.measure.ParentDataModifier;
import app.modifier.Modifier2;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import helpers.CommonHelpers;

public final class ConstrainAsModifier extends androidx.compose.ui.platform.o0_2 implements ParentDataModifier {
    public final IdReference reference;
    public final Function1 constraintBlock;

    public ConstrainAsModifier(IdReference idReference, Function1 constraintBlock) {
        this.reference = idReference;
        this.constraintBlock = constraintBlock;
    }

    /**
     * Equality ignores the reference and compares the constraint blocks by identity, so two
     * modifiers built with the same block object are equal; hashCode uses that block as well so
     * the two stay consistent.
     */
    @Override
    public final boolean equals(Object obj) {
        ConstrainAsModifier constrainAsModifier = obj instanceof ConstrainAsModifier ? (ConstrainAsModifier) obj : null;
        Function1 otherBlock = constrainAsModifier != null ? constrainAsModifier.constraintBlock : null;
        return this.constraintBlock == otherBlock;
    }

    @Override
    public final int hashCode() {
        return this.constraintBlock.hashCode();
    }

    @Override
    public final boolean all(Function1 predicate) {
        return (Boolean) predicate.invoke(this);
    }

    @Override
    public final Object foldIn(Object obj, Function2 operation) {
        return operation.invoke(obj, this);
    }

    @Override
    public final Modifier2 then(Modifier2 modifier2) {
        return CommonHelpers.combine(this, modifier2);
    }

    @Override
    public final Object getParentData() {
        return new ComposeLambdas(this.reference, this.constraintBlock);
    }
}
