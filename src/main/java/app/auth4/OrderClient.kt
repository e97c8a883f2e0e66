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
 * address is the system property app.server.ordering (a run or test points it at another server),
 * else the built-in address.
 */
object OrderClient {
    private const val BUILT_IN_URL = "https://api.example/"

    /** The ordering API's base address, ending in "/". */
    @JvmStatic
    val baseUrl: String
        get() {
            val configured = System.getProperty("app.server.ordering")
            val url = if (configured.isNullOrBlank()) BUILT_IN_URL else configured
            return if (url.endsWith("/")) url else "$url/"
        }

    /** An OkHttp client with the given interceptors, in order. */
    @JvmStatic
    fun httpClient(interceptors: List<Interceptor> = emptyList()): OkHttpClient {
        val builder = OkHttpClient.Builder()
        interceptors.forEach { builder.addInterceptor(it) }
        return builder.build()
    }

    /** The Apollo client of the ordering API's GraphQL endpoint. */
    @JvmStatic
    @JvmOverloads
    fun apolloClient(httpClient: OkHttpClient = httpClient(), baseUrl: String = this.baseUrl): ApolloClient =
        ApolloClient.Builder()
            .serverUrl(baseUrl + "graphql")
            .okHttpClient(httpClient)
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
