package app.auth4

/**
 * How the content client's GraphQL header interceptor (AuthHeaderInterceptor, AppComponent.graphQlApi) classifies a reply
 * it could not read when it reports the failure.
 */
object AuthResult {
    /** The report key of an unreadable GraphQL reply. */
    const val ERROR_CODE = "GraphQlResponseError"
}
