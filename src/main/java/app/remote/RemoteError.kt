package app.remote

/** A GraphQL error of an Apollo response. */
typealias RemoteError = com.apollographql.apollo.api.Error

/** The error's text. */
val RemoteError.detail: String
    get() = message
