package app.ui2

import app.netstate.HttpError
import app.remote.RemoteError

/** ModelMapper's error mapping for callers that import it as a top-level function. */
fun List<RemoteError>?.toItemModels(): ArrayList<HttpError>? = ModelMapper.toItemModels(this)
