package graphql

import com.selnonex.dairyqueen.common.network.responses.GraphQlResponse

/**
 * Whether this GraphQL reply answers the mutation [name]: its data holds that root field (the
 * GraphQL client's header interceptor, AuthHeaderInterceptor, leaves the sign-up and profile mutations' errors to their
 * callers).
 */
fun GraphQlResponse<*>.hasMutation(name: String): Boolean = (data as? Map<*, *>)?.containsKey(name) == true
