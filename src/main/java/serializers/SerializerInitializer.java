package serializers;

import java.lang.annotation.Annotation;

import activity.PreferencesRoute;
import app.delivery.search.DeliveryAddressSearchRoute;
import app.serialization.EnumSerializer;
import kotlin.jvm.functions.Function0;

/**
 * Builds the serializer of a route object on first use; the route keeps it in a PUBLICATION lazy. [kind] picks the
 * route: 1 is app.delivery.search.DeliveryAddressSearchRoute, 2 is activity.PreferencesRoute. An object route
 * serializes as an empty structure that always decodes to its one instance.
 */
public final class SerializerInitializer implements Function0<Object> {
    private final int kind;

    public SerializerInitializer(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 1:
                return new EnumSerializer<>("com.selnonex.dairyqueen.features.dispatch.searchaddress.DeliveryAddressSearchRoute",
                        DeliveryAddressSearchRoute.INSTANCE, new Annotation[0]);
            case 2:
                return new EnumSerializer<>("activity.PreferencesRoute", PreferencesRoute.INSTANCE, new Annotation[0]);
            default:
                throw new IllegalArgumentException("No route serializer for kind " + kind);
        }
    }
}
