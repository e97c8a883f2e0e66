/*
 * Returns the single shared SignUpStateSerializer instance on every serializer call.
 */
package signup;

import kotlinx.serialization.KSerializer;

public final class SignUpStateSerializers {

    public final KSerializer serializer() {
        return SignUpStateSerializer.INSTANCE;
    }
}
