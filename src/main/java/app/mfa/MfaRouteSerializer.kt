package app.mfa

import kotlinx.serialization.KSerializer

/** The code step route's serializer, handed out by MfaSerializers. */
object MfaRouteSerializer : KSerializer<MfaRoute> by MfaRoute.serializer()
