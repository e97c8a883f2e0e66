package mapper

import app.cart.input.HandoffMethod2
import app.cart3.DeliveryMode
import app.netstate.HttpError
import app.remote.RemoteError
import app.ui2.ModelMapper

/** The ordering API's handoff method for [deliveryMode], as the store queries send it. */
fun getServiceType(deliveryMode: DeliveryMode): HandoffMethod2 = ModelMapper.toServiceType(deliveryMode)

/** A response's GraphQL errors as HttpErrors; null without errors. */
fun List<RemoteError>?.toItemModels(): ArrayList<HttpError>? = ModelMapper.toItemModels(this)
