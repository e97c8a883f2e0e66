/*
 * Apollo exception with a status code and optional body source; the headers argument is accepted
 * but not stored.
 */
package app.errors2

import com.apollographql.apollo3.exception.ApolloException as CodeCardContent
import okio.BufferedSource

class SourceException(
    val statusCode: Int,
    headers: ArrayList<*>?,
    val source: BufferedSource?,
    message: String,
) : CodeCardContent(message, null)
