/*
 * Declares a serializable singleton whose serializer is built lazily from DefaultValueSupplier(8)
 * and returned by serializer(). Any two instances compare equal and share a fixed hash code.
 */
package app.menu.categories;

import app.compose.lambdas.DefaultValueSupplier;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import kotlinx.serialization.KSerializer;


@kotlinx.serialization.Serializable
public final class MenuGraph {

    /**
     * PUBLICATION mode lets several threads run the supplier at the same time, but only the first
     * value stored is ever returned.
     */
    public static final Object serializerLazy = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new DefaultValueSupplier(8));

    public static final MenuGraph INSTANCE = new MenuGraph();

    public final KSerializer serializer() {
        return (KSerializer)((Lazy)serializerLazy).getValue();
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MenuGraph)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return -1169752151;
    }

    @Override
    public String toString() {
        return "MenuGraph";
    }
}
