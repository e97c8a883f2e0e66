package app.account

import android.content.SharedPreferences
import app.auth3.ApolloDataSource
import app.auth3.ApolloRepository
import app.auth3.AuthRepository
import app.common2.CaseDispatcher
import app.datastore.DataStoreHolder
import app.featureflags.FeatureFlagRepositoryImpl
import app.session.SessionTokenManager
import app.settings3.AppPreferences
import com.apollographql.apollo.ApolloClient
import com.facebook.FacebookSdk
import com.facebook.login.LoginManager
import fensato.FensaToDetector
import graphql.AuthApiService
import org.robolectric.RuntimeEnvironment
import java.util.concurrent.atomic.AtomicInteger

private val tokenStores = AtomicInteger()

/**
 * The account repository (account.UserRepository) over one ordering client and preferences file, built with the
 * clients the graph gives it (ApplicationBindings binding 19); each gets its own session token store.
 */
fun testUserRepository(authApiService: AuthApiService, apolloClient: ApolloClient, preferences: SharedPreferences): account.UserRepository {
    val appPreferences = AppPreferences(preferences)
    // The repository holds the Facebook LoginManager: the SDK must be up, as at the app's start.
    FacebookSdk.setApplicationId("fb0")
    FacebookSdk.setClientToken("token")
    @Suppress("DEPRECATION")
    FacebookSdk.sdkInitialize(RuntimeEnvironment.getApplication())
    return account.UserRepository(
        ApolloDataSource(apolloClient),
        graphql.OrderClient(apolloClient),
        AuthRepository(apolloClient),
        ApolloRepository(apolloClient),
        authApiService,
        appPreferences,
        CaseDispatcher(27),
        LocaleProviderImpl(appPreferences),
        LoginManager.getInstance(),
        SessionTokenManager(
            DataStoreHolder(RuntimeEnvironment.getApplication(), "test_tokens_" + tokenStores.incrementAndGet()),
            FeatureFlagRepositoryImpl(),
        ),
        FensaToDetector(FeatureFlagRepositoryImpl()),
    )
}
