/*
 * Apollo exception built from a message and either an integer kind, which is discarded, or a
 * cause.
 */
package app.errors2

import com.apollographql.apollo3.exception.ApolloException as CodeCardContent

class FailureException : CodeCardContent {
    constructor(message: String, kind: Int) : super(message, null)
    constructor(message: String?, cause: Throwable?) : super(message, cause)
}
