package com.selnonex.dairyqueen.common.network.responses

import com.squareup.moshi.JsonClass
import exceptions.SuspendableException

/**
 * Generic object to map the response of GraphQL API call
 */
@JsonClass(generateAdapter = true)
class GraphQlResponse<T>(
    val data: T? = null,
    val errors: List<GraphQlError>? = null
) {
    /**
     * Computed once at construction, and false for both a null and an empty errors list.
     */
    val hasErrors: Boolean = !errors.isNullOrEmpty()

    val firstError: GraphQlError?
        get() = kotlin.runCatching { errors?.get(0) }.getOrNull()

    val dataOrThrow: T
        get() = data ?: throw SuspendableException(firstError?.message ?: "No data or errors in response")

    /** The data, or the first error's message thrown as a SuspendableException (dataOrThrow under its call name). */
    fun unwrapOrThrow(): T = dataOrThrow
}
