package app.uri;

import java.lang.annotation.Annotation;

import app.dashboard.DashboardRoute;
import app.serialization.EnumSerializer;

import kotlin.jvm.functions.Function0;

/**
 * Lazy serializer initializer of the compose routes, chosen by kind. Kind 7: the dashboard route's
 * object serializer (DashboardRoute's cached serializer). Its serial name follows the other
 * dashboard routes' (features.dashboard).
 */
public final class LazyInitializer implements Function0 {
    private final int kind;

    public LazyInitializer(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 7:
                return new EnumSerializer("com.selnonex.dairyqueen.features.dashboard.DashboardRoute", DashboardRoute.INSTANCE, new Annotation[0]);
            default:
                throw new IllegalArgumentException("No route serializer for kind " + kind);
        }
    }
}
