package app.receipt2

import kotlinx.serialization.KSerializer

/** The past-order receipt route's serializer, handed out by ReceiptInfoSerializers. */
object ReceiptRouteSerializer : KSerializer<ReceiptRoute> by ReceiptRoute.serializer()
