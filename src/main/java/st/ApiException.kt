package st

/**
 * The failure a content request reports when its response has no data (GraphQlResponse.dataOrThrow
 * throws it); the content repositories declare it under this name.
 */
typealias ApiException = exceptions.SuspendableException
