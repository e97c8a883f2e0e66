/*
 * Request body carrying a single GraphQL query string, serialised through Moshi.
 */
package com.selnonex.dairyqueen.common.network.requests

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class GraphQlRequest(val query: String)
