package serializers;

import java.lang.annotation.Annotation;

import activity.PreferencesRoute;
import app.serialization.EnumSerializer;
import kotlin.jvm.functions.Function0;

/**
 * Builds the serializer of a route object on first use; the route keeps it in a PUBLICATION lazy. [kind] picks the
 * route: 2 is activity.PreferencesRoute (kind 1, app.delivery.search.DeliveryAddressSearchRoute, is built the same
 * way once that route comes in). An object route serializes as an empty structure that always decodes to its one
 * instance.
 */
public final class SerializerInitializer implements Function0<Object> {
    private final int kind;

    public SerializerInitializer(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 2:
                return new EnumSerializer<>("activity.PreferencesRoute", PreferencesRoute.INSTANCE, new Annotation[0]);
            default:
                throw new IllegalArgumentException("No route serializer for kind " + kind);
        }
    }
}
