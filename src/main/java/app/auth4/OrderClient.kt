package app.auth4

import app.account.LocaleProviderImpl
import app.content.SessionIdProvider
import app.featureflags.FeatureFlagRepository
import app.session.SessionTokenManager
import app.settings3.AppPreferences
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.network.okHttpClient
import graphql.AuthApiService
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import refresh.RefreshTokenRepository
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

/**
 * The ordering API's clients: its GraphQL endpoint ({ordering}graphql) through Apollo and its REST
 * calls through Retrofit, both over one OkHttp client carrying the app's interceptors. The base
 * address is the app's setting server.ordering.url (main.ServerUrls: the driver and the tests point
 * it at the ordering stub), else the built-in address. The older property app.server.ordering,
 * which some tests set, is read first.
 *
 * With the app's [session] (set by the application component) the GraphQL client adds the shared
 * headers and the BFF token (AuthHeaderInjector) and renews the tokens of a request refused with
 * AuthenticationFailure (TokenRefreshAuthenticator); the REST sign-in service's requests carry the
 * shared headers (PartnerHeadersInterceptor) and the gift card service's the cart headers
 * (NetworkErrorInterceptor). Without it (a test building a client alone) the requests go bare.
 */
object OrderClient {
    /** The app's parts the ordering requests read: settings, session id, locale, tokens, flags and the token refresh. */
    class Session(
        val preferences: AppPreferences,
        val sessionIds: SessionIdProvider,
        val locale: LocaleProviderImpl,
        val tokens: SessionTokenManager,
        val flags: FeatureFlagRepository,
        val refresh: RefreshTokenRepository,
    )

    /** The app's [Session], built once by the application component at the end of its init (AppComponent.orderingSession). */
    @JvmStatic
    @Volatile
    var session: Session? = null

    private fun currentSession(): Session? = session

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

    /**
     * The Apollo client of the ordering API's GraphQL endpoint: with a [session], each request carries
     * the shared headers and the BFF token, and a reply refused with AuthenticationFailure is tried
     * again once the tokens were renewed; a reply above 500 is retried (ApolloRetryInterceptor).
     */
    @JvmStatic
    @JvmOverloads
    fun apolloClient(httpClient: OkHttpClient = httpClient(), baseUrl: String = this.baseUrl): ApolloClient =
        sessionApolloClient(currentSession(), httpClient, baseUrl)

    /** The same client with the given [session] (none: bare requests); tests hand their own session in. */
    @JvmStatic
    @JvmOverloads
    fun sessionApolloClient(
        session: Session?,
        httpClient: OkHttpClient = httpClient(),
        baseUrl: String = this.baseUrl,
    ): ApolloClient {
        val builder = ApolloClient.Builder()
            .serverUrl(baseUrl + "graphql")
            .okHttpClient(httpClient)
        if (session != null) {
            builder.addHttpInterceptor(
                AuthHeaderInjector(session.preferences, session.sessionIds, session.locale, session.tokens, session.flags),
            )
            builder.addInterceptor(TokenRefreshAuthenticator(session.tokens, session.refresh))
        }
        return builder
            .addHttpInterceptor(ApolloRetryInterceptor())
            .build()
    }

    /** The OkHttp client of the ordering API's REST sign-in calls: the shared headers, with a [session]. */
    @JvmStatic
    @JvmOverloads
    fun restHttpClient(session: Session? = currentSession()): OkHttpClient =
        httpClient(listOfNotNull(session?.let { PartnerHeadersInterceptor(it.preferences, it.locale, it.sessionIds) }))

    /**
     * The OkHttp client of the ordering API's cart REST calls (the gift card balance): with a [session], the cart
     * headers and JSON content type, and a failed connection answered as code 1100 (NetworkErrorInterceptor, the
     * fuller form of CartHeaderInterceptor), which the gift card service's Response-returning calls hand back.
     */
    @JvmStatic
    @JvmOverloads
    fun cartHttpClient(session: Session? = currentSession()): OkHttpClient =
        httpClient(listOfNotNull(session?.let { NetworkErrorInterceptor(it.preferences, it.locale, it.sessionIds) }))

    /** The REST sign-in service of the ordering API. */
    @JvmStatic
    @JvmOverloads
    fun authApiService(httpClient: OkHttpClient = restHttpClient(), baseUrl: String = this.baseUrl): AuthApiService =
        Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(httpClient)
            .addConverterFactory(MoshiConverterFactory.create())
            .build()
            .create(AuthApiService::class.java)
}
