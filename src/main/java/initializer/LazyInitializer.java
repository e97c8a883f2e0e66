package initializer;

import java.lang.annotation.Annotation;

import app.serialization.EnumSerializer;

import kotlin.jvm.functions.Function0;

import signin.SignInGraph;

/**
 * Lazy serializer initializer of the compose shell's routes, chosen by kind. Kind 18: the sign-in
 * graph's object serializer (SignInGraph's cached serializer). Its serial name follows the other
 * sign-in routes' (features.signin).
 */
public final class LazyInitializer implements Function0 {
    private final int kind;

    public LazyInitializer(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 18:
                return new EnumSerializer("com.selnonex.dairyqueen.features.signin.SignInGraph", SignInGraph.INSTANCE, new Annotation[0]);
            default:
                throw new IllegalArgumentException("No route serializer for kind " + kind);
        }
    }
}
