package app.forgotpassword;

import java.lang.annotation.Annotation;

import app.serialization.EnumSerializer;

import kotlin.jvm.functions.Function0;

/**
 * The forgot-password route's object serializer, built on first use (ForgotPasswordRoute's lazy):
 * kind 25 of the merged app.braze.dispatch.ProviderDispatcher, moved here so the route does not
 * need the dispatcher's other kinds.
 */
public final class ForgotPasswordRouteSerializerSupplier implements Function0 {
    @Override
    public Object invoke() {
        return new EnumSerializer("com.selnonex.dairyqueen.features.onboarding.forgotpassword.ForgotPasswordRoute",
                ForgotPasswordRoute.INSTANCE, new Annotation[0]);
    }
}
