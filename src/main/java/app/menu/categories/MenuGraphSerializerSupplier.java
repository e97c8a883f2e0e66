package app.menu.categories;

import java.lang.annotation.Annotation;

import app.serialization.EnumSerializer;

import kotlin.jvm.functions.Function0;

/**
 * The menu graph's object serializer, built on first use (MenuGraph's lazy): kind 8 of the merged
 * app.compose.lambdas.DefaultValueSupplier, moved here so the route does not need the supplier's
 * other kinds.
 */
public final class MenuGraphSerializerSupplier implements Function0 {
    @Override
    public Object invoke() {
        // Editing this string changes the serial name the serializer reports.
        return new EnumSerializer("com.selnonex.dairyqueen.features.menu.categories.MenuGraph", MenuGraph.INSTANCE,
                new Annotation[0]);
    }
}
