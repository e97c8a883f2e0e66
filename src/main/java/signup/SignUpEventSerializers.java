/*
 * Returns the same shared SignUpEventSerializer instance on every serializer call.
 */
package signup;

import kotlinx.serialization.KSerializer;

public final class SignUpEventSerializers {

    public final KSerializer serializer() {
        return SignUpEventSerializer.INSTANCE;
    }
}
