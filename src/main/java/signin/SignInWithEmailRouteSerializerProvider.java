/*
 * Returns the shared SignInWithEmailRouteSerializer instance, the same object on every call.
 */
package signin;

import kotlinx.serialization.KSerializer;

public final class SignInWithEmailRouteSerializerProvider {
    public final KSerializer serializer() {
        return SignInWithEmailRouteSerializer.INSTANCE;
    }
}
