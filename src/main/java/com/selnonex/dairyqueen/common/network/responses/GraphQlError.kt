/*
 * One GraphQL error: an optional message, a path of strings, and an extension that can carry a
 * code.
 */
package com.selnonex.dairyqueen.common.network.responses

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class GraphQlError(
    val message: String? = null,
    val path: List<String>? = null,
    val extensions: ErrorExtension? = null
) {
    @JsonClass(generateAdapter = true)
    class ErrorExtension(val code: String? = null)
}
