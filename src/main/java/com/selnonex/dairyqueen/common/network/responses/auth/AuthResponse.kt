/*
 * Holds four nullable response fields, all defaulting to null, so subclasses can construct it
 * without arguments.
 */
package com.selnonex.dairyqueen.common.network.responses.auth

import c00.JsonClass

@JsonClass(generateAdapter = true)
open class AuthResponse(
    val type: String? = null,
    val title: String? = null,
    val status: Int? = null,
    val traceId: String? = null,
)
