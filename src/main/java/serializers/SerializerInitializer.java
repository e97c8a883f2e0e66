package serializers;

import java.lang.annotation.Annotation;

import activity.PreferencesRoute;
import app.delivery.search.DeliveryAddressSearchRoute;
import app.forgotpassword.ForgotPasswordRoute;
import app.menu.categories.MenuGraph;
import app.navigation.SelectRestaurantGraphRoute;
import app.serialization.EnumSerializer;
import kotlin.jvm.functions.Function0;

/**
 * Builds the serializer of a route object on first use; the route keeps it in a PUBLICATION lazy. [kind] picks the
 * route: 1 is app.delivery.search.DeliveryAddressSearchRoute, 2 is activity.PreferencesRoute, 3 is
 * app.menu.categories.MenuGraph, 4 is app.forgotpassword.ForgotPasswordRoute, 5 is
 * app.navigation.SelectRestaurantGraphRoute. An object route serializes as an empty structure that always decodes
 * to its one instance.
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
            case 3:
                // Editing this string changes the serial name the serializer reports.
                return new EnumSerializer<>("com.selnonex.dairyqueen.features.menu.categories.MenuGraph", MenuGraph.INSTANCE,
                        new Annotation[0]);
            case 4:
                return new EnumSerializer<>("com.selnonex.dairyqueen.features.onboarding.forgotpassword.ForgotPasswordRoute",
                        ForgotPasswordRoute.INSTANCE, new Annotation[0]);
            case 5:
                return new EnumSerializer<>("com.selnonex.dairyqueen.features.findalocation.SelectRestaurantGraph",
                        SelectRestaurantGraphRoute.INSTANCE, new Annotation[0]);
            default:
                throw new IllegalArgumentException("No route serializer for kind " + kind);
        }
    }
}
