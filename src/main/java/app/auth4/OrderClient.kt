package app.auth4

import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.network.okHttpClient
import graphql.AuthApiService
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

/**
 * The ordering API's clients: its GraphQL endpoint ({ordering}graphql) through Apollo and its REST
 * calls through Retrofit, both over one OkHttp client carrying the app's interceptors. The base
 * address is the app's setting server.ordering.url (main.ServerUrls: the driver and the tests point
 * it at the ordering stub), else the built-in address. The older property app.server.ordering,
 * which some tests set, is read first.
 */
object OrderClient {
    /** The ordering API's base address, ending in "/". */
    @JvmStatic
    val baseUrl: String
        get() {
            // The older test property app.server.ordering still wins when a test sets it.
            val legacy = System.getProperty("app.server.ordering")
            if (legacy.isNullOrBlank()) return main.ServerUrls.ordering
            return if (legacy.endsWith("/")) legacy else "$legacy/"
        }

    /** An OkHttp client with the given interceptors, in order. */
    @JvmStatic
    fun httpClient(interceptors: List<Interceptor> = emptyList()): OkHttpClient {
        val builder = OkHttpClient.Builder()
        interceptors.forEach { builder.addInterceptor(it) }
        return builder.build()
    }

    /** The Apollo client of the ordering API's GraphQL endpoint; a reply above 500 is retried (ApolloRetryInterceptor). */
    @JvmStatic
    @JvmOverloads
    fun apolloClient(httpClient: OkHttpClient = httpClient(), baseUrl: String = this.baseUrl): ApolloClient =
        ApolloClient.Builder()
            .serverUrl(baseUrl + "graphql")
            .okHttpClient(httpClient)
            .addHttpInterceptor(ApolloRetryInterceptor())
            .build()

    /** The REST sign-in service of the ordering API. */
    @JvmStatic
    @JvmOverloads
    fun authApiService(httpClient: OkHttpClient = httpClient(), baseUrl: String = this.baseUrl): AuthApiService =
        Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(httpClient)
            .addConverterFactory(MoshiConverterFactory.create())
            .build()
            .create(AuthApiService::class.java)
}
