package graphql

/**
 * A GraphQL response without data; see [exceptions.SuspendableException].
 */
typealias SuspendableException = exceptions.SuspendableException
