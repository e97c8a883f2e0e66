/*
 * Resolves a styles.ShapeKind to a shape for the current composition: brushFor reads the ShapeSet
 * provided through LocalShapes and returns one of its slots, a fixed shared shape, or a slot with
 * some corners set to ShapeDefaults.FLAT_CORNER.
 */
package app.compose2;

import kotlin.NoWhenBranchMatchedException;

public abstract class BrushStyles {
    public static final runtime.CompositionLocal LocalShapes = new runtime.CompositionLocal(new app.checkout2.LazyValueFactory(19));

    public static final androidx.compose.ui.graphics.w0_2 brushFor(styles.ShapeKind kind, runtime.Composer composer) {
        ShapeSet styleDelegate = (ShapeSet) composer.consume(LocalShapes);
        // Switches on the ordinal, so the cases follow ShapeKind's declaration order; reordering
        // its constants remaps every kind, and an ordinal past 14 throws.
        switch (kind.ordinal()) {
            case 0:
                return styleDelegate.extraSmall;
            case 1:
                return styleDelegate.small;
            case 2:
                return styleDelegate.smallVariant;
            case 3:
                return copyWithLastCorners(styleDelegate.small);
            case 4:
                return styleDelegate.medium;
            case 5:
                return copyWithLastCorners(styleDelegate.medium);
            case 6:
                return shapes.StandardShapes.DEFAULT;
            case 7:
                return styleDelegate.large;
            case 8:
                // Flattens the first and fourth corner arguments; the null arguments line up with
                // the set bits of the trailing mask (6 = 0b0110), and case 10 mirrors this with 9
                // = 0b1001.
                shapes.CornerValue corner = ShapeDefaults.FLAT_CORNER;
                return shapes.CornerShape.copy(styleDelegate.large, corner, null, null, corner, 6);
            case 9:
                return styleDelegate.largeVariant;
            case 10:
                shapes.CornerValue corner2 = ShapeDefaults.FLAT_CORNER;
                return shapes.CornerShape.copy(styleDelegate.large, null, corner2, corner2, null, 9);
            case 11:
                return copyWithLastCorners(styleDelegate.large);
            case 12:
                return styleDelegate.extraLarge;
            case 13:
                return androidx.compose.ui.graphics.d0_2.b;
            case 14:
                return styleDelegate.full;
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    public static shapes.RoundedShape copyWithLastCorners(shapes.CornerShape shape) {
        shapes.CornerValue corner = ShapeDefaults.FLAT_CORNER;
        return shapes.CornerShape.copy(shape, null, null, corner, corner, 3);
    }
}
