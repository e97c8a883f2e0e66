/*
 * Builds a log message naming a missing library and the skipped request's URL; the string is only
 * formatted when invoked, so callers can pass it lazily.
 */
package app.okhttp.instrumentation

import okhttp3.Request

class MissingInstrumentationMessage : Function0<String> {
    @JvmField val libraryName: String
    @JvmField val request: Request

    constructor(libraryName: String, request: Request) {
        this.libraryName = libraryName
        this.request = request
    }

    override fun invoke(): String {
        return "${this.libraryName} for OkHttp instrumentation is not found, skipping tracking of request with " +
            "url=${this.request.url}"
    }
}
