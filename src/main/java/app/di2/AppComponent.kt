/*
 * Builds and holds the application's dependency graph. The companion's create makes each module
 * object and the ordering GraphQL client, and the constructor stores them. init then assigns the
 * provider fields: most by binding index through ProviderUtils or SwitchingProvider, some as
 * lambdas written here, and some as DelegateFactory placeholders whose bindings are attached later
 * in init. The accessor methods read those providers and cast their Any? values, or assemble new
 * objects per call, such as the content API client, the analytics bridges and the auth pieces.
 * Kotlin runs initializers in declaration order, so members declared after init don't exist while
 * it runs.
 */
package app.di2

import app.account.AccountRepository
import app.account.LoyaltyRewardsRepository
import app.account.ProfileRepository
import app.analytics.TaggedTask
import app.analytics3.AnalyticsBridge
import app.analytics3.AnalyticsPropertiesEnricher
import app.analytics3.ContextTraitsPlugin
import app.auth.state.RecaptchaTokenProvider
import app.auth3.AuthRepository
import app.auth3.CartStore
import app.auth3.GraphQlApi
import app.auth3.HttpLoggingHolder
import app.auth3.StoreCache
import app.auth3.StoreRepository
import app.auth3.TokenProvider
import app.scanreceipt.BarcodeImageAnalyzer
import app.barcode.writer.BarcodeWriter
import app.camera.work.AnalyticsTracker
import app.camera4.CameraOptions
import app.camera4.CameraSettings
import app.content.ContentDataSource
import app.content.ContentRepository
import app.content.ContentSettings
import app.dealsdetail.DealsDetailDependencies
import app.features.FeatureModule
import app.images.ImageLoaderConfig
import app.payment.spreedly.HttpLoggingConfig
import app.logging.LoggingSettings
import app.login.LoginRepository
import app.loyalty.LoyaltyConfig
import app.loyalty.LoyaltyUseCase
import app.mapping.ContentMapper
import app.media.ImageLoaderFactory
import app.auth4.AuthHeaderInjector as AuthInterceptor
import app.network.GraphQlInterceptor
import app.network.RequestInterceptor
import app.auth4.TokenRefreshAuthenticator as TokenAuthenticator
import app.providers.ProviderUtils
import app.session.SessionDataSource
import app.session.SessionTokenManager
import app.session5.SessionStoreProvider
import app.session5.SessionStoreProviders
import app.settings3.AppPreferences
import app.storelocator.StoreLocatorSettings
// The token refresh call, which the shrinker merged into app.tagged.TaggedWrapper (kind 6).
import app.tokens.RefreshTokenWrapper as TaggedWrapper
import app.tokencache.TokenCache
import app.tokens.TokenRefresher
import app.usecase.AccountUseCase
// Hilt's Contexts (getApplication), which the shrinker merged into app.util5.CommonHelpers.
import dagger.hilt.android.internal.Contexts as CommonHelpers
import app.work.WorkModule

import app.account.CartRepository
import app.analytics.CartAnalyticsEventFactory
import app.analytics.DealEventFactory
import app.analytics.ScanForDineInTracker
import app.analytics.SignUpTracker
import app.camera.capture.ConfigurableAdapter
import app.cart.CartOrderInfo
import app.renlavik.MyDqStateHolder
import theme.ThemeState
import app.account.LocaleProvider
import app.account.LocaleProviderImpl
import app.content.SessionIdProvider
import app.location3.NearbyRestaurantChecker
import app.tasks2.AnalyticsClient
import app.cart.OrderLocator
import app.cart.RedeemableProvider
import compat.LocaleAwareFormatter
import events.ManualFireQueue
import tracking.AnalyticsContext

import com.braze.Braze
import com.google.firebase.analytics.FirebaseAnalytics
import com.selnonex.dairyqueen.DairyQueenApplication

import app.providers.BindingDelegate as DelegateFactory
import app.providers.DoubleChecks as DoubleCheck
import app.providers.BindingProvider as Provider
import app.providers.SingleChecks as SingleCheck

import java.util.concurrent.TimeUnit

import okhttp3.Cache
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit

/**
 * Holds the app's bindings. Constructor values are stored as given; everything else goes through
 * the provider fields assigned in init, so no accessor may run before construction finishes.
 */
// The component holds no instance of the merged classes FeatureHelper, MeasurementFlags,
// DeliveryUtils and StreamConfigResolver: no binding read them, and their other parts are camera
// and library internals outside the app's graph.
class AppComponent(
    @JvmField
    val applicationContextModule: s00.a_2,
    val sessionStoreProvider: SessionStoreProvider,
    val authRepository: AuthRepository,
    val cartStore: CartStore,
    val cameraSettings: CameraSettings,
    tokenProvider: TokenProvider,
    cameraOptions: CameraOptions,
    val cameraOptions2: CameraOptions,
    val cameraSettings2: CameraSettings,
    storeLocatorSettings: StoreLocatorSettings,
    val storeRepository: StoreRepository,
    val barcodeWriter: BarcodeWriter,
    barcodeWriter2: BarcodeWriter,
    val barcodeWriter3: BarcodeWriter,
    httpLoggingConfig: HttpLoggingConfig,
    val httpLoggingHolder: HttpLoggingHolder,
    val httpLoggingConfig2: HttpLoggingConfig,
    val loggingSettings: LoggingSettings,
    val featureModule: FeatureModule,
    val cameraOptions3: CameraOptions,
    val tokenCache: TokenCache,
    val cameraOptions4: CameraOptions,
    val cameraSettings3: CameraSettings,
    val workModule: WorkModule,
) : ApiClient,
    DealsDetailDependencies,
    o00.a_2,
    r00.c_2,
    r00.i_2,
    t00.a_2 {

    /**
     * A self-reference for code that reads the component through a field. It is declared first, so
     * it is set before init runs.
     */
    val appComponent: AppComponent = this

    @JvmField
    val provider2: Provider<Any?>
    @JvmField
    val appPreferencesProvider: Provider<Any?>
    @JvmField
    val profileRepositoryProvider: Provider<Any?>
    @JvmField
    val cacheProvider: Provider<Any?>
    @JvmField
    val contentSettingsProvider: Provider<Any?>
    @JvmField
    val imageLoaderConfigProvider: Provider<Any?>
    @JvmField
    val provider14: Provider<Any?>
    @JvmField
    val provider15: Provider<Any?>
    @JvmField
    val provider13: Provider<Any?>
    @JvmField
    val loggingInterceptorProvider: Provider<Any?>
    @JvmField
    val provider20: Provider<Any?>
    @JvmField
    val provider22: Provider<Any?>
    @JvmField
    val provider7: DelegateFactory<Any?>
    @JvmField
    val provider23: Provider<Any?>
    @JvmField
    val provider24: Provider<Any?>
    @JvmField
    val provider25: Provider<Any?>
    @JvmField
    val provider26: Provider<Any?>
    @JvmField
    val sessionTokenManagerProvider: DelegateFactory<Any?>
    @JvmField
    val tokenRefresherProvider: DelegateFactory<Any?>
    @JvmField
    val provider27: Provider<Any?>
    @JvmField
    val accountRepositoryProvider: Provider<Any?>
    @JvmField
    val provider29: Provider<Any?>
    @JvmField
    val loyaltyRewardsRepositoryProvider: Provider<Any?>
    @JvmField
    val provider0: DelegateFactory<Any?>
    @JvmField
    val provider31: Provider<Any?>
    @JvmField
    val provider32: Provider<Any?>
    @JvmField
    val provider30: Provider<Any?>
    @JvmField
    val provider5: DelegateFactory<Any?>
    @JvmField
    val provider34: Provider<Any?>
    @JvmField
    val loyaltyConfigProvider: Provider<Any?>
    /**
     * Kept unwrapped, unlike most providers here. analyticsPropertiesEnricher wraps it in a new
     * lazy on every call, so whether the analytics client is reused across calls depends on
     * binding 18 itself.
     */
    @JvmField
    val switchingProvider18: SwitchingProvider<Any>
    /** Segment's analytics client, built by binding 18 once for the application however many enrichers ask. */
    @JvmField var segmentClient: AnalyticsClient? = null
    @JvmField
    val provider17: Provider<Any?>
    @JvmField
    val provider35: Provider<Any?>
    @JvmField
    val provider16: Provider<Any?>
    @JvmField
    val provider36: Provider<Any?>
    /**
     * Binding 39, wrapped with DoubleCheck.provider instead of ProviderUtils.cached. graphQlApi
     * reads it for every client it builds.
     */
    @JvmField
    val graphQlInterceptorProvider: Provider<Any?>
    @JvmField
    val provider38: Provider<Any?>
    @JvmField
    val sessionDataSourceProvider: Provider<Any?>
    @JvmField
    val storeCacheProvider: Provider<Any?>
    @JvmField
    val provider41: Provider<Any?>
    @JvmField
    val provider40: Provider<Any?>
    @JvmField
    val provider42: Provider<Any?>
    @JvmField
    val provider44: Provider<Any?>
    @JvmField
    val provider43: Provider<Any?>
    @JvmField
    val provider45: Provider<Any?>
    @JvmField
    val provider47: Provider<Any?>
    @JvmField
    val provider46: Provider<Any?>
    @JvmField
    val provider48: Provider<Any?>
    @JvmField
    val provider49: Provider<Any?>
    @JvmField
    val firebaseAnalyticsProvider: Provider<Any?>
    @JvmField
    val provider3: Provider<Any?>
    @JvmField
    val brazeProvider: Provider<Any?>
    @JvmField
    val provider53: Provider<Any?>
    @JvmField
    val provider52: Provider<Any?>
    @JvmField
    val provider56: Provider<Any?>
    @JvmField
    val provider55: Provider<Any?>
    @JvmField
    val provider54: Provider<Any?>
    @JvmField
    val provider58: Provider<Any?>
    /**
     * The only field in init filled through SingleCheck.provider.
     */
    @JvmField
    val provider57: Provider<Any?>
    @JvmField
    val provider59: Provider<Any?>
    @JvmField
    val provider60: Provider<Any?>
    @JvmField
    val contextTraitsPluginProvider: Provider<Any?>
    @JvmField
    val provider63: Provider<Any?>
    @JvmField
    val provider62: Provider<Any?>
    @JvmField
    val provider64: Provider<Any?>
    @JvmField
    val contentDataSourceProvider: Provider<Any?>
    @JvmField
    val provider66: Provider<Any?>
    @JvmField
    val provider68: Provider<Any?>
    @JvmField
    val provider69: Provider<Any?>
    @JvmField
    val provider72: Provider<Any?>
    @JvmField
    val provider71: Provider<Any?>
    @JvmField
    val provider73: Provider<Any?>
    @JvmField
    val provider75: Provider<Any?>
    @JvmField
    val provider76: Provider<Any?>
    @JvmField
    val provider74: Provider<Any?>
    @JvmField
    val provider77: Provider<Any?>
    @JvmField
    val provider70: Provider<Any?>
    @JvmField
    val provider67: Provider<Any?>
    @JvmField
    val provider78: Provider<Any?>
    @JvmField
    val provider79: Provider<Any?>
    @JvmField
    val provider81: Provider<Any?>
    @JvmField
    val provider80: Provider<Any?>
    @JvmField
    val provider82: Provider<Any?>
    @JvmField
    val provider83: Provider<Any?>
    @JvmField
    val provider85: Provider<Any?>
    @JvmField
    val barcodeImageAnalyzerProvider: Provider<Any?>
    @JvmField
    val provider88: Provider<Any?>
    @JvmField
    val provider87: Provider<Any?>
    @JvmField
    val provider86: Provider<Any?>
    @JvmField
    val provider89: Provider<Any?>
    @JvmField
    val provider91: Provider<Any?>
    @JvmField
    val provider90: Provider<Any?>
    @JvmField
    val provider92: Provider<Any?>
    @JvmField
    val provider94: Provider<Any?>
    @JvmField
    val provider93: Provider<Any?>
    @JvmField
    val provider95: Provider<Any?>
    @JvmField
    val provider96: Provider<Any?>
    @JvmField
    val provider97: Provider<Any?>
    @JvmField
    val provider98: Provider<Any?>
    @JvmField
    val provider101: Provider<Any?>
    @JvmField
    val provider100: Provider<Any?>
    @JvmField
    val provider99: Provider<Any?>
    @JvmField
    val provider102: Provider<Any?>
    @JvmField
    val provider104: Provider<Any?>
    @JvmField
    val provider103: Provider<Any?>
    @JvmField
    val provider106: Provider<Any?>
    @JvmField
    val provider107: Provider<Any?>
    @JvmField
    val provider105: Provider<Any?>
    @JvmField
    val provider109: Provider<Any?>
    @JvmField
    val provider110: Provider<Any?>
    @JvmField
    val provider111: Provider<Any?>
    @JvmField
    val provider108: Provider<Any?>
    @JvmField
    val provider112: Provider<Any?>
    @JvmField
    val provider113: Provider<Any?>
    @JvmField
    val provider114: Provider<Any?>
    @JvmField
    val provider115: Provider<Any?>
    @JvmField
    val provider116: Provider<Any?>
    @JvmField
    val provider118: Provider<Any?>
    @JvmField
    val provider117: Provider<Any?>
    @JvmField
    val provider119: Provider<Any?>
    @JvmField
    val provider120: Provider<Any?>
    @JvmField
    val provider121: Provider<Any?>
    @JvmField
    val provider122: Provider<Any?>
    @JvmField
    val provider123: Provider<Any?>
    @JvmField
    val provider124: Provider<Any?>
    @JvmField
    val provider125: Provider<Any?>
    @JvmField
    val provider126: Provider<Any?>
    @JvmField
    val provider127: Provider<Any?>
    @JvmField
    val provider128: Provider<Any?>
    @JvmField
    val provider129: Provider<Any?>
    @JvmField
    val provider131: Provider<Any?>
    @JvmField
    val provider130: Provider<Any?>
    @JvmField
    val provider132: Provider<Any?>
    @JvmField
    val provider133: Provider<Any?>

    // Named bindings the view models, activities, fragments and the service read. Each is built by
    // the application's switching provider under the index given in init (134 and up).
    @JvmField
    val accountServiceProvider: Provider<Any?>
    @JvmField
    val amenitiesRepositoryProvider: Provider<Any?>
    @JvmField
    val analyticsBridgeProvider: Provider<Any?>
    @JvmField
    val analyticsExperimentProvider: Provider<Any?>
    @JvmField
    val analyticsPropertiesEnricherProvider: Provider<Any?>
    @JvmField
    val analyticsProvider: Provider<Any?>
    @JvmField
    val analyticsTrackerProvider: Provider<Any?>
    @JvmField
    val authRepositoryProvider: Provider<Any?>
    @JvmField
    val authSignInServiceProvider: Provider<Any?>
    @JvmField
    val billingItemsLoaderProvider: Provider<Any?>
    @JvmField
    val branchAdapterProvider: Provider<Any?>
    @JvmField
    val cartCreatorProvider: Provider<Any?>
    @JvmField
    val cartOrderInfoProvider: Provider<Any?>
    @JvmField
    val cartRepositoryHolderProvider: Provider<Any?>
    @JvmField
    val cartRepositoryProvider: Provider<Any?>
    @JvmField
    val cartResultErrorProvider: Provider<Any?>
    @JvmField
    val cartStateProvider: Provider<Any?>
    @JvmField
    val colorCacheProvider: Provider<Any?>
    @JvmField
    val colorSchemesProvider: Provider<Any?>
    @JvmField
    val configFetcherProvider: Provider<Any?>
    @JvmField
    val contentRepositoryProvider: Provider<Any?>
    @JvmField
    val contextHolderProvider: Provider<Any?>
    @JvmField
    val coroutineDispatcherProvider: Provider<Any?>
    @JvmField
    val couponEventManagerProvider: Provider<Any?>
    @JvmField
    val couponViewModelProvider: Provider<Any?>
    @JvmField
    val dashboardPromoLoaderProvider: Provider<Any?>
    @JvmField
    val dealPromoDependenciesProvider: Provider<Any?>
    @JvmField
    val dealPromoParamsProvider: Provider<Any?>
    @JvmField
    val dealsCatalogProvider: Provider<Any?>
    @JvmField
    val dealsRepositoryProvider: Provider<Any?>
    @JvmField
    val dealsTrackerProvider: Provider<Any?>
    @JvmField
    val deepLinkCartResolverProvider: Provider<Any?>
    @JvmField
    val deepLinkHandlerProvider: Provider<Any?>
    @JvmField
    val deepLinkManagerProvider: Provider<Any?>
    @JvmField
    val deviceServiceProvider: Provider<Any?>
    @JvmField
    val dispatchFeeDisclaimerRepositoryProvider: Provider<Any?>
    @JvmField
    val dispatchOrderStatusManagerProvider: Provider<Any?>
    @JvmField
    val dispatcherProvider: Provider<Any?>
    @JvmField
    val distanceCheckerProvider: Provider<Any?>
    @JvmField
    val emptyContentProvider: Provider<Any?>
    @JvmField
    val encoderConfigProvider: Provider<Any?>
    @JvmField
    val experimentProviderProvider: Provider<Any?>
    @JvmField
    val experimentsProvider: Provider<Any?>
    @JvmField
    val facebookLoginLauncherProvider: Provider<Any?>
    @JvmField
    val fanReferralRepositoryProvider: Provider<Any?>
    @JvmField
    val favoriteOrderObserverProvider: Provider<Any?>
    @JvmField
    val favoriteOrderStateProvider: Provider<Any?>
    @JvmField
    val favoritesRepositoryProvider: Provider<Any?>
    @JvmField
    val featureFlagRepositoryProvider: Provider<Any?>
    @JvmField
    val fensaToDetectorProvider: Provider<Any?>
    @JvmField
    val firebaseAppAnalyticsProvider: Provider<Any?>
    @JvmField
    val generateIdProvider: Provider<Any?>
    @JvmField
    val giftCardBalanceServiceProvider: Provider<Any?>
    @JvmField
    val inProgressOrderRepositoryProvider: Provider<Any?>
    @JvmField
    val inProgressOrderTrackerProvider: Provider<Any?>
    @JvmField
    val lifecycleHelperProvider: Provider<Any?>
    @JvmField
    val liveDispatchOrderRepositoryProvider: Provider<Any?>
    @JvmField
    val liveEventsProvider: Provider<Any?>
    @JvmField
    val liveUpdateNotificationManagerProvider: Provider<Any?>
    @JvmField
    val localeProvider: Provider<Any?>
    @JvmField
    val localeProviderProvider: Provider<Any?>
    @JvmField
    val locationRepositoryProvider: Provider<Any?>
    @JvmField
    val loyaltyRepositoryProvider: Provider<Any?>
    @JvmField
    val mainIntentProviderProvider: Provider<Any?>
    @JvmField
    val mfaStateHolderProvider: Provider<Any?>
    @JvmField
    val myDqStateHolderProvider: Provider<Any?>
    @JvmField
    val nearbyRestaurantCheckerProvider: Provider<Any?>
    @JvmField
    val networkStateProvider: Provider<Any?>
    @JvmField
    val notificationManagerProvider: Provider<Any?>
    @JvmField
    val onboardingContentRepositoryProvider: Provider<Any?>
    @JvmField
    val oneTrustConsentRepositoryProvider: Provider<Any?>
    @JvmField
    val orderConfirmationProvider: Provider<Any?>
    @JvmField
    val orderFiringManagerProvider: Provider<Any?>
    @JvmField
    val orderRepositoryProvider: Provider<Any?>
    @JvmField
    val paymentServiceProvider: Provider<Any?>
    @JvmField
    val personalizationSinkProvider: Provider<Any?>
    @JvmField
    val placeSourceProvider: Provider<Any?>
    @JvmField
    val radarAdapterProvider: Provider<Any?>
    @JvmField
    val radarUseCaseProvider: Provider<Any?>
    @JvmField
    val redeemDealRepositoriesProvider: Provider<Any?>
    @JvmField
    val redeemDealSourceProvider: Provider<Any?>
    @JvmField
    val redeemablesRepositoryProvider: Provider<Any?>
    @JvmField
    val remoteConfigProvider: Provider<Any?>
    @JvmField
    val remoteConfigServiceProvider: Provider<Any?>
    @JvmField
    val remoteConfigSourceProvider: Provider<Any?>
    @JvmField
    val restaurantLocatorProvider: Provider<Any?>
    @JvmField
    val restaurantLookupProvider: Provider<Any?>
    @JvmField
    val rewardsForUserProvider: Provider<Any?>
    @JvmField
    val scanForDineInTrackerProvider: Provider<Any?>
    @JvmField
    val scanReceiptInstructionsFetcherProvider: Provider<Any?>
    @JvmField
    val secondaryPromoRepositoryProvider: Provider<Any?>
    @JvmField
    val segmentsProvider: Provider<Any?>
    @JvmField
    val sessionHelperProvider: Provider<Any?>
    @JvmField
    val sessionIdProviderProvider: Provider<Any?>
    @JvmField
    val sessionManagerProvider: Provider<Any?>
    @JvmField
    val sharedPreferencesProvider: Provider<Any?>
    @JvmField
    val siftServiceProvider: Provider<Any?>
    @JvmField
    val signInFlowServiceProvider: Provider<Any?>
    @JvmField
    val signInInteractorProvider: Provider<Any?>
    @JvmField
    val signUpErrorMessagesProvider: Provider<Any?>
    @JvmField
    val signUpTrackerProvider: Provider<Any?>
    @JvmField
    val signUpUseCaseProvider: Provider<Any?>
    @JvmField
    val splashScreenSchedulerProvider: Provider<Any?>
    @JvmField
    val spreedlyApiServiceProvider: Provider<Any?>
    @JvmField
    val spreedlyClientProvider: Provider<Any?>
    @JvmField
    val spreedlyRemoteConfigServiceProvider: Provider<Any?>
    @JvmField
    val storeRepositoryProvider: Provider<Any?>
    @JvmField
    val themeStateProvider: Provider<Any?>
    @JvmField
    val tokenStoreProvider: Provider<Any?>
    @JvmField
    val upsellTimerStateProvider: Provider<Any?>
    @JvmField
    val userLocationServiceProvider: Provider<Any?>
    @JvmField
    val userRepositoryProvider: Provider<Any?>
    @JvmField
    val callbackManagerProvider: Provider<Any?>
    @JvmField
    val facebookLoginWrapperProvider: Provider<Any?>
    @JvmField
    val loginHelperProvider: Provider<Any?>
    @JvmField
    val splashScreenSaverProvider: Provider<Any?>
    // The application's own injected members (DairyQueenApplication), built under 256 and up.
    @JvmField
    val recaptchaClientProvider: Provider<Any?>
    @JvmField
    val notificationServiceProvider: Provider<Any?>
    @JvmField
    val brazeDeeplinkHandlerProvider: Provider<Any?>
    @JvmField
    val preloadWorkerFactoryProvider: Provider<Any?>
    @JvmField
    val initializeDatadogProvider: Provider<Any?>
    // The loading screen's view model reads these (built under 261 and up).
    @JvmField
    val localeRepositoryProvider: Provider<Any?>
    @JvmField
    val splashScreenRepositoryProvider: Provider<Any?>
    @JvmField
    val restaurantManagerProvider: Provider<Any?>
    // The deals and rewards screens' content from the content server (built under 264).
    @JvmField
    val cmsContentRepositoryProvider: Provider<Any?>
    // The email-code screen's messages from the content server (built under 265).
    @JvmField
    val mfaMessageFetcherProvider: Provider<Any?>
    // The theme state under the name three dispatch fragments read.
    @JvmField
    val dependencyProvider: Provider<Any?>
    // Unscoped bindings: a new object on every get().
    @JvmField
    val analyticsContextBinding: Provider<Any?>
    @JvmField
    val trackingContextBinding: Provider<Any?>
    @JvmField
    val cartOrderMapperBinding: Provider<Any?>
    @JvmField
    val manualFireQueueBinding: Provider<Any?>
    @JvmField
    val orderLocatorBinding: Provider<Any?>
    @JvmField
    val preferenceDefaultsBinding: Provider<Any?>
    @JvmField
    val redeemableProviderBinding: Provider<Any?>

    init {
        // Providers are created in dependency order; delegate factories close the cycles afterwards.
        provider2 = ProviderUtils.cached(this, 2)
        // The index passed to ProviderUtils.cached picks the binding, and field names don't always
        // carry it. For example, appPreferencesProvider is binding 1, accountRepositoryProvider is
        // 19 and loyaltyRewardsRepositoryProvider is 28.
        appPreferencesProvider = ProviderUtils.cached(this, 1)
        profileRepositoryProvider = ProviderUtils.cached(this, 4)
        cacheProvider = ProviderUtils.cached(this, 8)
        contentSettingsProvider = ProviderUtils.cached(this, 9)
        imageLoaderConfigProvider = ProviderUtils.cached(this, 11)
        provider14 = ProviderUtils.cached(this, 14)
        provider15 = ProviderUtils.cached(this, 15)
        provider13 = ProviderUtils.cached(this, 13)
        loggingInterceptorProvider = ProviderUtils.cached(this, 21)
        provider20 = ProviderUtils.cached(this, 20)
        provider22 = ProviderUtils.cached(this, 22)
        // An empty DelegateFactory stands in for binding 7, so providers made in between can refer
        // to it. The setDelegate call for index 7, after sessionDataSourceProvider, attaches the
        // real binding; until then the placeholder has nothing to forward to.
        provider7 = DelegateFactory()
        provider23 = ProviderUtils.cached(this, 23)
        provider24 = ProviderUtils.cached(this, 24)
        provider25 = ProviderUtils.cached(this, 25)
        provider26 = ProviderUtils.cached(this, 26)
        // Placeholders for bindings 10 and 12, filled just after provider36 is created.
        // authInterceptor, tokenAuthenticator and orderingSession all reach the session token
        // manager through this field, so they depend on that fill having run.
        sessionTokenManagerProvider = DelegateFactory()
        tokenRefresherProvider = DelegateFactory()
        provider27 = ProviderUtils.cached(this, 27)
        accountRepositoryProvider = ProviderUtils.cached(this, 19)
        provider29 = ProviderUtils.cached(this, 29)
        loyaltyRewardsRepositoryProvider = ProviderUtils.cached(this, 28)
        // Placeholder for binding 0. It is the last delegate attached, after the Firebase
        // analytics provider, so provider3 and every provider in between are created while it is
        // still empty.
        provider0 = DelegateFactory()
        provider31 = ProviderUtils.cached(this, 31)
        provider32 = ProviderUtils.cached(this, 32)
        provider30 = ProviderUtils.cached(this, 30)
        // Placeholder for binding 5, filled once providers 41 to 49 exist.
        provider5 = DelegateFactory()
        provider34 = ProviderUtils.cached(this, 34)
        loyaltyConfigProvider = ProviderUtils.cached(this, 33)
        // Stored as a bare SwitchingProvider for binding 18, not passed through
        // ProviderUtils.cached or DoubleCheck like its neighbours.
        switchingProvider18 = SwitchingProvider(this, 18, 1)
        provider17 = ProviderUtils.cached(this, 17)
        provider35 = ProviderUtils.cached(this, 35)
        provider16 = ProviderUtils.cached(this, 16)
        provider36 = ProviderUtils.cached(this, 36)
        // The token refresher (binding 12) is attached before the session token manager (binding
        // 10). Each is a SwitchingProvider wrapped with DoubleCheck.provider, and both are
        // attached after provider36 and before the GraphQL interceptor is created.
        DelegateFactory.setDelegate(tokenRefresherProvider, DoubleCheck.provider(SwitchingProvider(this, 12, 1)))
        DelegateFactory.setDelegate(sessionTokenManagerProvider, DoubleCheck.provider(SwitchingProvider(this, 10, 1)))
        // The GraphQL interceptor binding goes straight into DoubleCheck.provider. graphQlApi
        // casts its value to GraphQlInterceptor on every call.
        graphQlInterceptorProvider = DoubleCheck.provider(SwitchingProvider(this, 39, 1))
        provider38 = ProviderUtils.cached(this, 38)
        sessionDataSourceProvider = ProviderUtils.cached(this, 37)
        // Binding 7's delegate is attached only after the session data source (binding 37) and
        // provider38 exist.
        DelegateFactory.setDelegate(provider7, DoubleCheck.provider(SwitchingProvider(this, 7, 1)))
        // Binding 6 is created right after binding 7 gets its delegate. contentRepository reads it
        // as the StoreCache.
        storeCacheProvider = DoubleCheck.provider(SwitchingProvider(this, 6, 1))
        provider41 = ProviderUtils.cached(this, 41)
        provider40 = ProviderUtils.cached(this, 40)
        provider42 = ProviderUtils.cached(this, 42)
        provider44 = ProviderUtils.cached(this, 44)
        provider43 = ProviderUtils.cached(this, 43)
        provider45 = ProviderUtils.cached(this, 45)
        provider47 = ProviderUtils.cached(this, 47)
        provider46 = ProviderUtils.cached(this, 46)
        provider48 = ProviderUtils.cached(this, 48)
        provider49 = ProviderUtils.cached(this, 49)
        // Binding 5's delegate, attached after providers 41 to 49 are created.
        DelegateFactory.setDelegate(provider5, DoubleCheck.provider(SwitchingProvider(this, 5, 1)))
        // Binding 50, the value firebaseAnalyticsBridge casts to FirebaseAnalytics each time it
        // builds a bridge.
        firebaseAnalyticsProvider = DoubleCheck.provider(SwitchingProvider(this, 50, 1))
        provider3 = ProviderUtils.cached(this, 3)
        // Binding 0 is the last placeholder filled. The Braze provider and every assignment below
        // are made once all four delegate factories have delegates.
        DelegateFactory.setDelegate(provider0, DoubleCheck.provider(SwitchingProvider(this, 0, 1)))
        brazeProvider = DoubleCheck.provider(SwitchingProvider(this, 51, 1))
        provider53 = ProviderUtils.cached(this, 53)
        provider52 = ProviderUtils.cached(this, 52)
        provider56 = ProviderUtils.cached(this, 56)
        provider55 = ProviderUtils.cached(this, 55)
        provider54 = ProviderUtils.cached(this, 54)
        provider58 = ProviderUtils.cached(this, 58)
        // Binding 57 uses SingleCheck.provider rather than DoubleCheck or ProviderUtils.cached.
        provider57 = SingleCheck.provider(SwitchingProvider(this, 57, 1))
        provider59 = ProviderUtils.cached(this, 59)
        provider60 = ProviderUtils.cached(this, 60)
        contextTraitsPluginProvider = ProviderUtils.cached(this, 61)
        provider63 = ProviderUtils.cached(this, 63)
        provider62 = ProviderUtils.cached(this, 62)
        provider64 = ProviderUtils.cached(this, 64)
        contentDataSourceProvider = ProviderUtils.cached(this, 65)
        provider66 = ProviderUtils.cached(this, 66)
        provider68 = ProviderUtils.cached(this, 68)
        provider69 = ProviderUtils.cached(this, 69)
        provider72 = ProviderUtils.cached(this, 72)
        provider71 = ProviderUtils.cached(this, 71)
        provider73 = ProviderUtils.cached(this, 73)
        provider75 = ProviderUtils.cached(this, 75)
        provider76 = ProviderUtils.cached(this, 76)
        provider74 = ProviderUtils.cached(this, 74)
        provider77 = ProviderUtils.cached(this, 77)
        provider70 = ProviderUtils.cached(this, 70)
        provider67 = ProviderUtils.cached(this, 67)
        provider78 = ProviderUtils.cached(this, 78)
        provider79 = ProviderUtils.cached(this, 79)
        provider81 = ProviderUtils.cached(this, 81)
        provider80 = ProviderUtils.cached(this, 80)
        provider82 = ProviderUtils.cached(this, 82)
        provider83 = ProviderUtils.cached(this, 83)
        provider85 = ProviderUtils.cached(this, 85)
        barcodeImageAnalyzerProvider = ProviderUtils.cached(this, 84)
        provider88 = ProviderUtils.cached(this, 88)
        provider87 = ProviderUtils.cached(this, 87)
        provider86 = ProviderUtils.cached(this, 86)
        provider89 = ProviderUtils.cached(this, 89)
        provider91 = ProviderUtils.cached(this, 91)
        provider90 = ProviderUtils.cached(this, 90)
        provider92 = ProviderUtils.cached(this, 92)
        provider94 = ProviderUtils.cached(this, 94)
        provider93 = ProviderUtils.cached(this, 93)
        provider95 = ProviderUtils.cached(this, 95)
        provider96 = ProviderUtils.cached(this, 96)
        provider97 = ProviderUtils.cached(this, 97)
        provider98 = ProviderUtils.cached(this, 98)
        provider101 = ProviderUtils.cached(this, 101)
        provider100 = ProviderUtils.cached(this, 100)
        provider99 = ProviderUtils.cached(this, 99)
        // Like bindings 39, 6, 50 and 51, binding 102 is wrapped with DoubleCheck.provider
        // directly instead of going through ProviderUtils.cached.
        provider102 = DoubleCheck.provider(SwitchingProvider(this, 102, 1))
        provider104 = ProviderUtils.cached(this, 104)
        provider103 = ProviderUtils.cached(this, 103)
        provider106 = ProviderUtils.cached(this, 106)
        provider107 = ProviderUtils.cached(this, 107)
        provider105 = ProviderUtils.cached(this, 105)
        provider109 = ProviderUtils.cached(this, 109)
        provider110 = ProviderUtils.cached(this, 110)
        provider111 = ProviderUtils.cached(this, 111)
        provider108 = ProviderUtils.cached(this, 108)
        provider112 = ProviderUtils.cached(this, 112)
        provider113 = ProviderUtils.cached(this, 113)
        provider114 = ProviderUtils.cached(this, 114)
        provider115 = ProviderUtils.cached(this, 115)
        provider116 = ProviderUtils.cached(this, 116)
        provider118 = ProviderUtils.cached(this, 118)
        provider117 = ProviderUtils.cached(this, 117)
        provider119 = ProviderUtils.cached(this, 119)
        provider120 = ProviderUtils.cached(this, 120)
        provider121 = ProviderUtils.cached(this, 121)
        provider122 = ProviderUtils.cached(this, 122)
        provider123 = ProviderUtils.cached(this, 123)
        provider124 = ProviderUtils.cached(this, 124)
        provider125 = ProviderUtils.cached(this, 125)
        provider126 = ProviderUtils.cached(this, 126)
        provider127 = ProviderUtils.cached(this, 127)
        provider128 = ProviderUtils.cached(this, 128)
        provider129 = ProviderUtils.cached(this, 129)
        provider131 = ProviderUtils.cached(this, 131)
        provider130 = ProviderUtils.cached(this, 130)
        provider132 = ProviderUtils.cached(this, 132)
        provider133 = ProviderUtils.cached(this, 133)

        // Named bindings, cached like the numbered ones above.
        accountServiceProvider = ProviderUtils.cached(this, 134)
        amenitiesRepositoryProvider = ProviderUtils.cached(this, 135)
        // Not cached: every get() calls firebaseAnalyticsBridge, which builds a new
        // AnalyticsBridge around a new AnalyticsPropertiesEnricher. So analyticsBridge(),
        // trackingContext() and the trackers below each get a fresh bridge.
        analyticsBridgeProvider = dagger.internal.Provider<Any> { firebaseAnalyticsBridge() }
        analyticsExperimentProvider = ProviderUtils.cached(this, 138)
        analyticsPropertiesEnricherProvider = ProviderUtils.cached(this, 139)
        analyticsProvider = ProviderUtils.cached(this, 140)
        analyticsTrackerProvider = ProviderUtils.cached(this, 141)
        authRepositoryProvider = ProviderUtils.cached(this, 142)
        authSignInServiceProvider = ProviderUtils.cached(this, 143)
        billingItemsLoaderProvider = ProviderUtils.cached(this, 144)
        branchAdapterProvider = ProviderUtils.cached(this, 145)
        cartCreatorProvider = ProviderUtils.cached(this, 146)
        cartOrderInfoProvider = ProviderUtils.cached(this, 147)
        cartRepositoryHolderProvider = ProviderUtils.cached(this, 148)
        cartRepositoryProvider = ProviderUtils.cached(this, 149)
        cartResultErrorProvider = ProviderUtils.cached(this, 150)
        cartStateProvider = ProviderUtils.cached(this, 151)
        colorCacheProvider = ProviderUtils.cached(this, 152)
        colorSchemesProvider = ProviderUtils.cached(this, 153)
        configFetcherProvider = ProviderUtils.cached(this, 154)
        contentRepositoryProvider = ProviderUtils.cached(this, 155)
        contextHolderProvider = ProviderUtils.cached(this, 156)
        coroutineDispatcherProvider = ProviderUtils.cached(this, 157)
        couponEventManagerProvider = ProviderUtils.cached(this, 158)
        couponViewModelProvider = ProviderUtils.cached(this, 159)
        dashboardPromoLoaderProvider = ProviderUtils.cached(this, 160)
        dealPromoDependenciesProvider = ProviderUtils.cached(this, 161)
        dealPromoParamsProvider = ProviderUtils.cached(this, 162)
        dealsCatalogProvider = ProviderUtils.cached(this, 163)
        dealsRepositoryProvider = ProviderUtils.cached(this, 164)
        dealsTrackerProvider = ProviderUtils.cached(this, 165)
        deepLinkCartResolverProvider = ProviderUtils.cached(this, 166)
        deepLinkHandlerProvider = ProviderUtils.cached(this, 167)
        deepLinkManagerProvider = ProviderUtils.cached(this, 168)
        deviceServiceProvider = ProviderUtils.cached(this, 169)
        dispatchFeeDisclaimerRepositoryProvider = ProviderUtils.cached(this, 170)
        dispatchOrderStatusManagerProvider = ProviderUtils.cached(this, 171)
        dispatcherProvider = ProviderUtils.cached(this, 172)
        distanceCheckerProvider = ProviderUtils.cached(this, 173)
        emptyContentProvider = ProviderUtils.cached(this, 174)
        encoderConfigProvider = ProviderUtils.cached(this, 175)
        experimentProviderProvider = ProviderUtils.cached(this, 176)
        facebookLoginLauncherProvider = ProviderUtils.cached(this, 177)
        fanReferralRepositoryProvider = ProviderUtils.cached(this, 178)
        favoriteOrderObserverProvider = ProviderUtils.cached(this, 179)
        favoriteOrderStateProvider = ProviderUtils.cached(this, 180)
        favoritesRepositoryProvider = ProviderUtils.cached(this, 181)
        featureFlagRepositoryProvider = ProviderUtils.cached(this, 182)
        fensaToDetectorProvider = ProviderUtils.cached(this, 183)
        firebaseAppAnalyticsProvider = ProviderUtils.cached(this, 184)
        generateIdProvider = ProviderUtils.cached(this, 185)
        giftCardBalanceServiceProvider = ProviderUtils.cached(this, 186)
        inProgressOrderRepositoryProvider = ProviderUtils.cached(this, 187)
        inProgressOrderTrackerProvider = ProviderUtils.cached(this, 188)
        lifecycleHelperProvider = ProviderUtils.cached(this, 189)
        liveDispatchOrderRepositoryProvider = ProviderUtils.cached(this, 190)
        liveEventsProvider = ProviderUtils.cached(this, 191)
        liveUpdateNotificationManagerProvider = ProviderUtils.cached(this, 192)
        // The lambda reads appPreferencesProvider only when it runs, not here. localeProvider is
        // assigned this same provider object, so both names return whatever it returns.
        localeProviderProvider = ProviderUtils.scoped(dagger.internal.Provider<Any> { LocaleProviderImpl(appPreferencesProvider.get() as AppPreferences) })
        locationRepositoryProvider = ProviderUtils.cached(this, 194)
        loyaltyRepositoryProvider = ProviderUtils.cached(this, 195)
        mainIntentProviderProvider = ProviderUtils.cached(this, 196)
        mfaStateHolderProvider = ProviderUtils.cached(this, 197)
        // A bare lambda: every get() returns a new MyDqStateHolder, so readers never share one
        // through this provider.
        myDqStateHolderProvider = dagger.internal.Provider<Any> { MyDqStateHolder() }
        nearbyRestaurantCheckerProvider = ProviderUtils.cached(this, 199)
        networkStateProvider = ProviderUtils.cached(this, 200)
        notificationManagerProvider = ProviderUtils.cached(this, 201)
        onboardingContentRepositoryProvider = ProviderUtils.cached(this, 202)
        oneTrustConsentRepositoryProvider = ProviderUtils.cached(this, 203)
        orderConfirmationProvider = ProviderUtils.cached(this, 204)
        orderFiringManagerProvider = ProviderUtils.cached(this, 205)
        orderRepositoryProvider = ProviderUtils.cached(this, 206)
        paymentServiceProvider = ProviderUtils.cached(this, 207)
        personalizationSinkProvider = ProviderUtils.cached(this, 208)
        placeSourceProvider = ProviderUtils.cached(this, 209)
        radarAdapterProvider = ProviderUtils.cached(this, 210)
        radarUseCaseProvider = ProviderUtils.cached(this, 211)
        redeemDealRepositoriesProvider = ProviderUtils.cached(this, 212)
        redeemDealSourceProvider = ProviderUtils.cached(this, 213)
        redeemablesRepositoryProvider = ProviderUtils.cached(this, 214)
        remoteConfigProvider = ProviderUtils.cached(this, 215)
        remoteConfigServiceProvider = ProviderUtils.cached(this, 216)
        remoteConfigSourceProvider = ProviderUtils.cached(this, 217)
        restaurantLocatorProvider = ProviderUtils.cached(this, 218)
        restaurantLookupProvider = ProviderUtils.cached(this, 219)
        rewardsForUserProvider = ProviderUtils.cached(this, 220)
        // Each get() builds a new tracker from a new bridge (analyticsBridge), a new
        // ConfigurableAdapter, a RedeemableProvider from binding 251 and the CartOrderInfo of
        // binding 147. redeemableProviderBinding is assigned later in init, which holds only
        // because the lambda reads it when called, not when created.
        scanForDineInTrackerProvider = dagger.internal.Provider<Any> {
            ScanForDineInTracker(
                analyticsBridge(),
                CartAnalyticsEventFactory(configurableAdapter(), redeemableProvider(), cartOrderInfoProvider.get() as CartOrderInfo)
            )
        }
        scanReceiptInstructionsFetcherProvider = ProviderUtils.cached(this, 222)
        secondaryPromoRepositoryProvider = ProviderUtils.cached(this, 223)
        segmentsProvider = ProviderUtils.cached(this, 224)
        sessionHelperProvider = ProviderUtils.cached(this, 225)
        sessionIdProviderProvider = ProviderUtils.cached(this, 226)
        sessionManagerProvider = ProviderUtils.cached(this, 227)
        sharedPreferencesProvider = ProviderUtils.cached(this, 228)
        siftServiceProvider = ProviderUtils.cached(this, 229)
        signInFlowServiceProvider = ProviderUtils.cached(this, 230)
        signInInteractorProvider = ProviderUtils.cached(this, 231)
        signUpErrorMessagesProvider = ProviderUtils.cached(this, 232)
        // Same shape as the dine-in tracker, without CartOrderInfo: each get() gives a new
        // SignUpTracker with a new bridge and a new DealEventFactory.
        signUpTrackerProvider = dagger.internal.Provider<Any> {
            SignUpTracker(analyticsBridge(), DealEventFactory(configurableAdapter(), redeemableProvider()))
        }
        signUpUseCaseProvider = ProviderUtils.cached(this, 234)
        splashScreenSchedulerProvider = ProviderUtils.cached(this, 235)
        spreedlyApiServiceProvider = ProviderUtils.cached(this, 236)
        spreedlyClientProvider = ProviderUtils.cached(this, 237)
        spreedlyRemoteConfigServiceProvider = ProviderUtils.cached(this, 238)
        storeRepositoryProvider = ProviderUtils.cached(this, 239)
        // ThemeState is created by a lambda through ProviderUtils.scoped. dependencyProvider is
        // later assigned this same provider object, so a change here changes both names.
        themeStateProvider = ProviderUtils.scoped(dagger.internal.Provider<Any> { ThemeState() })
        tokenStoreProvider = ProviderUtils.cached(this, 241)
        upsellTimerStateProvider = ProviderUtils.cached(this, 242)
        userLocationServiceProvider = ProviderUtils.cached(this, 243)
        userRepositoryProvider = ProviderUtils.cached(this, 244)
        callbackManagerProvider = ProviderUtils.cached(this, 252)
        facebookLoginWrapperProvider = ProviderUtils.cached(this, 253)
        loginHelperProvider = ProviderUtils.cached(this, 254)
        splashScreenSaverProvider = ProviderUtils.cached(this, 255)
        recaptchaClientProvider = ProviderUtils.cached(this, 256)
        notificationServiceProvider = ProviderUtils.cached(this, 257)
        brazeDeeplinkHandlerProvider = ProviderUtils.cached(this, 258)
        preloadWorkerFactoryProvider = ProviderUtils.cached(this, 259)
        initializeDatadogProvider = ProviderUtils.cached(this, 260)
        localeRepositoryProvider = ProviderUtils.cached(this, 261)
        splashScreenRepositoryProvider = ProviderUtils.cached(this, 262)
        restaurantManagerProvider = ProviderUtils.cached(this, 263)
        cmsContentRepositoryProvider = ProviderUtils.cached(this, 264)
        mfaMessageFetcherProvider = ProviderUtils.cached(this, 265)
        // One binding under two names.
        localeProvider = localeProviderProvider
        // An alias, not a second binding: experimentsProvider and experimentProviderProvider hold
        // the same provider for binding 176.
        experimentsProvider = experimentProviderProvider
        dependencyProvider = themeStateProvider
        // These seven take the same component-and-index form as cached. They are assigned after
        // every named binding, so the tracker lambdas above that call redeemableProvider() work
        // only when invoked after this point.
        analyticsContextBinding = ProviderUtils.unscoped(this, 245)
        trackingContextBinding = ProviderUtils.unscoped(this, 246)
        cartOrderMapperBinding = ProviderUtils.unscoped(this, 247)
        manualFireQueueBinding = ProviderUtils.unscoped(this, 248)
        orderLocatorBinding = ProviderUtils.unscoped(this, 249)
        preferenceDefaultsBinding = ProviderUtils.unscoped(this, 250)
        redeemableProviderBinding = ProviderUtils.unscoped(this, 251)
        // The last step of init. orderingSession calls get() on the preferences, session id,
        // locale, session token manager and feature flag providers and on the session data source,
        // so those bindings are built here. Members declared after init, localizedStrings and the
        // two remote-config use-case providers, aren't assigned yet, so none of those bindings may
        // read them. Each component's init assigns OrderClient.session again, so a later component
        // replaces an earlier one's session.
        app.auth4.OrderClient.session = orderingSession()
    }

    /**
     * What the ordering API's clients read (app.auth4.OrderClient): the app's settings, the session
     * id, the locale, the session's tokens, the flags, and the token refresh over the refresh service.
     * Built once, at the end of init; every ordering client shares it.
     */
    fun orderingSession(): app.auth4.OrderClient.Session {
        // Only the refresh chain is new per call: a RefreshTokenRepository over a fresh
        // RefreshTokenWrapper on the session data source. tokenAuthenticator builds the same chain
        // under the TaggedWrapper alias. The other five arguments come from the shared providers.
        return app.auth4.OrderClient.Session(
            appPreferencesProvider.get() as AppPreferences,
            sessionIdProviderProvider.get() as SessionIdProvider,
            localeProviderProvider.get() as LocaleProviderImpl,
            sessionTokenManagerProvider.get() as SessionTokenManager,
            featureFlagRepositoryProvider.get() as app.featureflags.FeatureFlagRepository,
            refresh.RefreshTokenRepository(
                app.tokens.RefreshTokenWrapper(sessionDataSourceProvider.get() as app.session.SessionDataSource)
            ),
        )
    }

    /**
     * Binding 84, cast to BarcodeImageAnalyzer; a value of another type fails here with
     * ClassCastException.
     */
    fun barcodeImageAnalyzer(): BarcodeImageAnalyzer {
        return barcodeImageAnalyzerProvider.get() as BarcodeImageAnalyzer
    }

    /**
     * Where a cart's restaurant and menu come from: the restaurant by its id, then its menu for the
     * order's delivery mode, both from the ordering API. A restaurant or menu that can't be loaded
     * gives null.
     */
    fun restaurantSource(): app.account.CartRepository.RestaurantSource {
        // Each call returns a new lambda. Each invocation of it builds its own
        // MenuCategoryRepository and, through graphQlApi, its own OkHttp client and Retrofit
        // service.
        return app.account.CartRepository.RestaurantSource { restaurantId, deliveryMode ->
            try {
                // The restaurant is fetched first, so a failure here skips the menu request.
                val restaurant = (amenitiesRepositoryProvider.get() as app.account.AmenitiesRepository)
                    .fetchRestaurant(restaurantId)
                val menu = app.content.MenuCategoryRepository(
                    graphQlApi(),
                    storeRepositoryProvider.get() as app.auth3.StoreRepository,
                    localeProviderProvider.get() as app.account.LocaleProviderImpl,
                ).fetchCategories(restaurantId, deliveryMode)
                // The result is a Pair with the restaurant first and the menu second.
                restaurant to menu
            } catch (e: java.io.IOException) {
                // Only IOException and NetworkException become null; any other exception
                // propagates out of the lambda to the caller.
                null
            } catch (e: app.auth3.NetworkException) {
                null
            }
        }
    }

    // Content API client with its own timeouts, cache and interceptors.
    fun graphQlApi(): GraphQlApi {
        // Each call builds a new OkHttp client and Retrofit service. The cache, GraphQL
        // interceptor and logging interceptor are whatever their providers return, while
        // RequestInterceptor and the auth header interceptor are created anew for this client.
        val cache = cacheProvider.get() as Cache
        // The serializer is the Moshi instance handed to the converter factory below, taken from
        // the session store module.
        val serializer = SessionStoreProviders.provideSerializer(sessionStoreProvider)
        val graphQlInterceptor = graphQlInterceptorProvider.get() as GraphQlInterceptor
        val requestInterceptor = RequestInterceptor()
        val logging = loggingInterceptorProvider.get() as HttpLoggingInterceptor
        val builder = OkHttpClient.Builder()
        val unit = TimeUnit.MILLISECONDS
        // Connects time out after 10 seconds; reads and writes time out after 20 seconds.
        builder.connectTimeout(10000L, unit)
        builder.readTimeout(20000L, unit)
        builder.writeTimeout(20000L, unit)
        builder.cache(cache)
        // As a network interceptor, logging runs after the three application interceptors below,
        // which OkHttp calls in the order they are added, so it sees the headers they set. It
        // isn't called for responses served from the cache.
        builder.addNetworkInterceptor(logging)
        builder.addInterceptor(requestInterceptor)
        builder.addInterceptor(graphQlInterceptor)
        // Unlike authInterceptor, this interceptor gets only the preferences, locale and session
        // id, with no session token manager or feature flags.
        builder.addInterceptor(app.auth4.AuthHeaderInterceptor(appPreferencesProvider.get() as AppPreferences, localeProviderProvider.get() as LocaleProviderImpl, sessionIdProviderProvider.get() as SessionIdProvider))
        val client = builder.build()
        val retrofitBuilder = Retrofit.Builder()
        // Retrofit rejects a base URL whose path doesn't end in a slash, throwing
        // IllegalArgumentException at this call.
        retrofitBuilder.baseUrl(main.ServerUrls.content)
        retrofitBuilder.client(client)
        retrofitBuilder.addConverterFactory(retrofit2.converter.moshi.MoshiConverterFactory.create(serializer))
        // Retrofit creates a proxy implementing GraphQlApi over this client, with Moshi converting
        // request and response bodies.
        return retrofitBuilder.build().create(GraphQlApi::class.java)
    }

    /**
     * Builds a new enricher on every call. The DoubleCheck.lazy over switchingProvider18 is
     * created and read at once, so the analytics client is resolved now and the lazy wrapper is
     * dropped when the call ends.
     */
    fun analyticsPropertiesEnricher(): AnalyticsPropertiesEnricher {
        val switchingProvider = this.switchingProvider18
        val lazy = DoubleCheck.lazy(switchingProvider)
        return AnalyticsPropertiesEnricher(
            lazy.get() as AnalyticsClient,
            nearbyRestaurantCheckerProvider.get() as NearbyRestaurantChecker,
            sessionIdProviderProvider.get() as SessionIdProvider,
            cartRepositoryProvider.get() as CartRepository
        )
    }

    // Resolves all five dependencies at call time, one of them a DelegateFactory binding, so this
    // must not run before init completes. Each call returns a new interceptor.
    fun authInterceptor(): AuthInterceptor {
        return AuthInterceptor(
            appPreferencesProvider.get() as AppPreferences,
            sessionIdProviderProvider.get() as SessionIdProvider,
            localeProviderProvider.get() as LocaleProviderImpl,
            sessionTokenManagerProvider.get() as SessionTokenManager,
            featureFlagRepositoryProvider.get() as app.featureflags.FeatureFlagRepository
        )
    }

    /** The content strings, one for the app: the app configuration fills them, the product page reads them. */
    val localizedStrings: content.LocalizedStrings by lazy { content.LocalizedStrings() }

    /** The app configuration from the content server, which the start work fetches (StartupViewModel). */
    fun appConfigRepository(): repository.AppConfigRepository =
        repository.AppConfigRepository(
            graphQlApi(),
            localeProviderProvider.get() as LocaleProviderImpl,
            sharedPreferencesProvider.get() as android.content.SharedPreferences,
            localizedStrings,
        )

    /**
     * New per call, along with its own GraphQlApi client. The store cache (binding 6) and the
     * profile repository come from their shared providers.
     */
    fun contentRepository(): ContentRepository {
        return ContentRepository(
            graphQlApi(),
            storeCacheProvider.get() as StoreCache,
            profileRepositoryProvider.get() as ProfileRepository
        )
    }

    /**
     * The account repository is binding 19, read at call time.
     */
    fun loginRepository(): LoginRepository {
        val accountRepository = accountRepositoryProvider.get() as AccountRepository
        // The application is obtained through the context module and cast to the app's application
        // class, so a component created for another Application subclass fails here with
        // ClassCastException. Its recaptchaClient is read on each call.
        val recaptchaClient =
            (CommonHelpers.getApplication(applicationContextModule.a) as DairyQueenApplication).recaptchaClient
        val recaptchaTokenProvider = RecaptchaTokenProvider(recaptchaClient)
        return LoginRepository(accountRepository, recaptchaTokenProvider)
    }

    /**
     * A new tracker and a new Firebase bridge, with its own enricher, per call. The mapper
     * argument and the trailing false and 5 are passed as given.
     */
    fun taggedTask(): TaggedTask {
        return TaggedTask(
            AnalyticsTracker(
                contentDataSourceProvider.get() as ContentDataSource,
                ContentMapper(6),
                loyaltyConfigProvider.get() as LoyaltyConfig
            ),
            firebaseAnalyticsBridge(),
            false,
            5
        )
    }

    /**
     * A new use case per call over the account repository binding (19).
     */
    fun accountUseCase(): AccountUseCase {
        return AccountUseCase(accountRepositoryProvider.get() as AccountRepository)
    }

    /**
     * Pairs the FirebaseAnalytics instance with a newly built enricher. analyticsBridgeProvider,
     * taggedTask and createPersonalizationSender all end up here, so each of them makes a new
     * enricher.
     */
    fun firebaseAnalyticsBridge(): AnalyticsBridge {
        return AnalyticsBridge(
            firebaseAnalyticsProvider.get() as FirebaseAnalytics,
            analyticsPropertiesEnricher()
        )
    }

    /**
     * A different AnalyticsBridge constructor: the Braze instance plus the locale provider, with
     * no enricher.
     */
    fun brazeAnalyticsBridge(): AnalyticsBridge {
        return AnalyticsBridge(brazeProvider.get() as Braze, localeProviderProvider.get() as LocaleProvider)
    }

    /**
     * A new authenticator per call over the shared session token manager and a fresh refresh
     * repository chain.
     */
    fun tokenAuthenticator(): TokenAuthenticator {
        return TokenAuthenticator(
            sessionTokenManagerProvider.get() as SessionTokenManager,
            refresh.RefreshTokenRepository(TaggedWrapper(sessionDataSourceProvider.get() as SessionDataSource))
        )
    }

    /**
     * A new factory per call over the image loader config of binding 11.
     */
    fun imageLoaderFactory(): ImageLoaderFactory {
        return ImageLoaderFactory(imageLoaderConfigProvider.get() as ImageLoaderConfig)
    }

    /**
     * A new use case per call over the loyalty rewards repository of binding 28; the 1 is passed
     * as given.
     */
    fun loyaltyUseCase(): LoyaltyUseCase {
        return LoyaltyUseCase(loyaltyRewardsRepositoryProvider.get() as LoyaltyRewardsRepository, 1)
    }

    // The application context module under the name the fragments read.
    val contextModule: s00.a_2
        get() = applicationContextModule

    /**
     * Casts analyticsBridgeProvider's value. That provider isn't cached, so each call builds a new
     * bridge and enricher.
     */
    fun analyticsBridge(): AnalyticsBridge {
        return analyticsBridgeProvider.get() as AnalyticsBridge
    }

    /**
     * Comes from the unscoped binding 245, cast to AnalyticsContext.
     */
    fun analyticsContext(): AnalyticsContext {
        return analyticsContextBinding.get() as AnalyticsContext
    }

    /** The analytics bridge the screen and event trackers the view models take dispatch to. */
    fun trackingContext(): AnalyticsBridge {
        // Goes through analyticsBridge, so every call here also builds a new Firebase bridge with
        // its own enricher.
        return analyticsBridge()
    }

    /** The tracking bridge under the name the guest rewards fragment reads (its screen and event trackers). */
    fun analyticsClient(): AnalyticsBridge = trackingContext()

    /** The rewards screen logger binding (screen view and "Rewards Viewed" over the tracking bridge), new per get(). */
    val rewardsScreenLoggerProvider: Provider<Any?>
        get() = dagger.internal.Provider<Any> {
            // The getter makes a new Provider on each read, and each get() on it calls
            // trackingContext twice. The screen view and custom event trackers therefore hold two
            // different bridges.
            app.analytics.RewardsViewTracker(
                app.analytics.ScreenViewTracker(trackingContext()),
                app.analytics.CustomEventTracker(trackingContext()),
            )
        }

    fun cartOrderMapper(): Any {
        // The !! turns a null from binding 247 into a NullPointerException; callers get an untyped
        // value.
        return cartOrderMapperBinding.get()!!
    }

    // A new formatter per call over the shared locale provider.
    fun localeAwareFormatter(): LocaleAwareFormatter {
        // A new formatter per call over the same locale provider the other accessors read.
        return LocaleAwareFormatter(localeProviderProvider.get() as LocaleProviderImpl)
    }

    fun manualFireQueue(): ManualFireQueue {
        // Binding 248, cast to ManualFireQueue.
        return manualFireQueueBinding.get() as ManualFireQueue
    }

    fun createOrderLocator(): OrderLocator {
        // Binding 249, cast to OrderLocator.
        return orderLocatorBinding.get() as OrderLocator
    }

    fun createPreferenceDefaults(): Any {
        // Like cartOrderMapper, an untyped result from binding 250, with !! throwing on null.
        return preferenceDefaultsBinding.get()!!
    }

    fun redeemableProvider(): RedeemableProvider {
        // Binding 251. The dine-in and sign-up tracker lambdas call this each time they build a
        // tracker.
        return redeemableProviderBinding.get() as RedeemableProvider
    }

    // The analytics view of the signed-in account, new per call.
    fun configurableAdapter(): ConfigurableAdapter {
        // Reads the account repository (binding 19) at call time and wraps it in a new adapter.
        return ConfigurableAdapter(accountRepositoryProvider.get() as AccountRepository)
    }

    fun createAnalyticsPropertiesEnricher(): AnalyticsPropertiesEnricher {
        // Same result as analyticsPropertiesEnricher: a new enricher per call.
        return analyticsPropertiesEnricher()
    }

    // The bridge the numbered trackers (and the task/event sinks) dispatch their events through: the
    // Firebase one (Firebase and Segment); the Braze bridge has no dispatchEvent side.
    fun createPersonalizationSender(): AnalyticsBridge {
        // Each call returns a new Firebase bridge with its own enricher.
        return firebaseAnalyticsBridge()
    }

    // The Segment side of the personalization sender, over the Braze bridge.
    fun createBasePersonalizationSender(): AnalyticsBridge {
        // A third AnalyticsBridge constructor shape: a new enricher plus a new Braze bridge, both
        // built for this call.
        return AnalyticsBridge(analyticsPropertiesEnricher(), brazeAnalyticsBridge())
    }

    // No binding disables the fragment get-context fix: a detached fragment answers null.
    override fun getDisableFragmentGetContextFix(): Set<Boolean> = emptySet()

    /**
     * The onboarding welcome screen's legal links: the remote config service (the terms-and-conditions and
     * privacy-statement URLs) with the locale provider (which country's URL), one holder per link.
     */
    @JvmField
    val termsAndConditionsUseCaseProvider: Provider<Any?> = ProviderUtils.scoped(dagger.internal.Provider<Any> {
        // Declared after init, so this field is assigned only once init has returned. The lambda
        // reads the remote config service (binding 216) and the locale provider whenever it runs.
        config2.RemoteConfigLocaleSnapshot(
            remoteConfigServiceProvider.get() as app.config3.RemoteConfigRepository,
            localeProviderProvider.get() as LocaleProviderImpl,
        )
    })

    /**
     * Same inputs as the terms provider but a different class, RemoteConfigLocaleBundle; it too is
     * assigned only after init.
     */
    @JvmField
    val privacyStatementUseCaseProvider: Provider<Any?> = ProviderUtils.scoped(dagger.internal.Provider<Any> {
        config2.RemoteConfigLocaleBundle(
            remoteConfigServiceProvider.get() as app.config3.RemoteConfigRepository,
            localeProviderProvider.get() as LocaleProviderImpl,
        )
    })

    companion object {
        /**
         * The application's component: each module is made here once, and the ordering API's
         * GraphQL client (for the two repositories handed in as modules) points at the ordering
         * server of the settings (main.ServerUrls).
         */
        @JvmStatic
        fun create(application: android.app.Application): AppComponent {
            // One Apollo client is built per create call and shared by AuthRepository and
            // StoreRepository. "graphql" is appended to ServerUrls.ordering with no separator, so
            // that base must end in a slash for the path to come out right.
            val orderingClient = com.apollographql.apollo.ApolloClient.Builder()
                .serverUrl(main.ServerUrls.ordering + "graphql")
                .build()
            // Arguments are positional, and several parameters share a type: four CameraOptions,
            // three CameraSettings, three BarcodeWriter and two HttpLoggingConfig. A swap among
            // them still compiles. Every argument is a freshly constructed object.
            return AppComponent(
                s00.a_2(application), SessionStoreProvider(),
                AuthRepository(orderingClient), CartStore(), CameraSettings(), TokenProvider(), CameraOptions(),
                CameraOptions(), CameraSettings(),
                StoreLocatorSettings(), StoreRepository(orderingClient),
                BarcodeWriter(), BarcodeWriter(), BarcodeWriter(), HttpLoggingConfig(),
                HttpLoggingHolder(), HttpLoggingConfig(), LoggingSettings(), FeatureModule(),
                CameraOptions(), TokenCache(), CameraOptions(), CameraSettings(), WorkModule()
            )
        }

        // Returns the session store module stored by the constructor.
        @JvmStatic
        fun getSessionStore(instance: AppComponent): SessionStoreProvider {
            return instance.sessionStoreProvider
        }

        // Returns the context module stored by the constructor; contextModule returns the same
        // object.
        @JvmStatic
        fun getApplicationContextModule(instance: AppComponent): s00.a_2 {
            return instance.applicationContextModule
        }
    }
}
