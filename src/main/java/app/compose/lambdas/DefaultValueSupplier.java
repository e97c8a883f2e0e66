/*
 * Zero-argument factory that returns a preset default value chosen by the variant: Unit,
 * Boolean.TRUE, a d_2.j result seeded with false or null, a new BooleanStateHolder, or a new
 * EnumSerializer for MenuGraph.
 */
package app.compose.lambdas;

import androidx.compose.runtime.d_2;

import java.lang.annotation.Annotation;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.menu.categories.MenuGraph;

import app.ui.compose2.BooleanStateHolder;

import app.serialization.EnumSerializer;

public final class DefaultValueSupplier implements Function0 {
    // Selects which value is produced.
    public final int variant;

    public DefaultValueSupplier(int variant) {
        this.variant = variant;
    }

    @Override
    public Object invoke() {
        // Variant 3 has no case, so it, any negative value and anything above 12 reach the default
        // branch and throw IllegalArgumentException naming the variant.
        switch (variant) {
            case 0:
                return Unit.INSTANCE;
            case 1:
                return Unit.INSTANCE;
            case 2:
                return Unit.INSTANCE;
            case 4:
                return d_2.j(Boolean.FALSE);
            case 5:
                return d_2.j(Boolean.FALSE);
            case 6:
                return d_2.j(Boolean.FALSE);
            case 7:
                return Unit.INSTANCE;
            case 8:
                // A new serializer is built on every call, so separate invocations never hand back
                // the same instance.
                return new EnumSerializer("com.selnonex.dairyqueen.features.menu.categories.MenuGraph", MenuGraph.INSTANCE,
                        new Annotation[0]);
            case 9:
                return new BooleanStateHolder(false);
            case 10:
                return d_2.j(null);
            case 11:
                return Unit.INSTANCE;
            case 12:
                return Boolean.TRUE;
            default:
                throw new IllegalArgumentException("No value for DefaultValueSupplier variant " + variant);
        }
    }
}
