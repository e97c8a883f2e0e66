package app.session2

import analytics.FirebaseAppAnalytics
import android.app.Application
import android.app.NotificationManager
import android.content.Context
import android.content.SharedPreferences
import app.account.AccountRepository
import app.auth.ContextHolder
import app.auth4.OrderClient
import app.content.ContentDataSource
import app.content.SessionIdProvider
import app.deeplink.BrazeDeeplinkHandler2
import app.di2.AppComponent
import app.di2.PreferencesHolder
import app.dispatch.notifications.LiveUpdateNotificationManager
import app.dispatch.notifications.OrderNotificationHelper
import app.featureflags.FeatureFlagRepository
import app.featureflags.FeatureFlagRepositoryImpl
import app.settings3.AppPreferences
import app.startup.SplashPreferences
import app.startup.SplashScreenRepository
import app.startup.SplashScreenSaver
import app.startup.SplashScreenScheduler
import appstate.LifecycleHelper
import attribution.BranchAdapter
import coil3.SingletonImageLoader
import com.braze.Braze
import com.google.android.libraries.places.api.Places
import com.google.android.recaptcha.Recaptcha
import com.google.firebase.analytics.FirebaseAnalytics
import com.selnonex.dairyqueen.common.deeplinking.DeepLinkHandler
import com.selnonex.dairyqueen.common.deeplinking.DeepLinkManager
import deeplink.DeepLinkConverterHolder
import deeplink.DeepLinkConverterOwner
import deeplink.DeepLinkConverterWrapper
import deeplink.UriDeepLinkConverter
import fensato.FensaToDetector
import ids.GenerateId
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import mainscreen.MainIntentProvider
import monitoring.InitializeDatadog
import okhttp3.Cache
import okhttp3.logging.HttpLoggingInterceptor
import session.SessionHelper
import shared.DeepLinkConverter

/**
 * The application component's bindings, built by [SwitchingProvider] for a binding whose component
 * is its own module (the application component): binding [index] of this component, built on
 * get(). ProviderUtils and AppComponent wrap the provider in DoubleCheck (one instance per
 * component) or hand it out bare (a new object per get()).
 */
internal fun AppComponent.applicationBinding(index: Int): Any {
    val component = this
    val context = applicationContextModule.a
    return when (index) {
        // The app's settings (first launch, tokens, cart id) over its default preferences file.
        1 -> AppPreferences(component.sharedPreferencesProvider.get() as SharedPreferences)
        // The signed-in account over the ordering API (GraphQL and REST) at the address of the
        // settings (main.ServerUrls), and the app's preferences.
        19 -> OrderClient.apolloClient(baseUrl = main.ServerUrls.ordering).let { apolloClient ->
            AccountRepository(
                app.auth3.ApolloDataSource(apolloClient),
                graphql.OrderClient(apolloClient),
                app.auth3.AuthRepository(apolloClient),
                app.auth3.ApolloRepository(apolloClient),
                OrderClient.authApiService(baseUrl = main.ServerUrls.ordering),
                component.appPreferencesProvider.get() as AppPreferences,
                app.common2.CaseDispatcher(27),
                component.localeProviderProvider.get() as app.account.LocaleProvider,
                com.facebook.login.LoginManager.getInstance(),
                component.sessionTokenManagerProvider.get() as app.session.SessionTokenManager,
                component.fensaToDetectorProvider.get() as FensaToDetector,
            )
        }
        // The identifiers the ordering API's requests carry, from the app's settings.
        4 -> app.account.ProfileRepository(component.appPreferencesProvider.get() as AppPreferences)
        // The content server's answers, kept for the process.
        6 -> app.auth3.StoreCache()
        // Where the servers are (main.ServerUrls).
        9 -> app.content.ContentSettings()
        // The session's tokens in their own preference store.
        10 -> app.session.SessionTokenManager(
            app.datastore.DataStoreHolder(context, "session_tokens"),
            component.featureFlagRepositoryProvider.get() as FeatureFlagRepository,
        )
        11 -> app.images.ImageLoaderConfig(context)
        // Renews the tokens through the ordering API's refresh endpoint.
        12 -> app.tokens.TokenRefresher(
            component.sessionTokenManagerProvider.get() as app.session.SessionTokenManager,
            component.sessionDataSourceProvider.get() as app.session.SessionDataSource,
        )
        // The ordering API's refresh endpoint (REST, Moshi).
        37 -> retrofit2.Retrofit.Builder()
            .baseUrl(main.ServerUrls.ordering)
            .addConverterFactory(retrofit2.converter.moshi.MoshiConverterFactory.create())
            .build()
            .create(app.session.SessionDataSource::class.java)
        // The ordering use case's token refresh service (DependencyFactory.createOrderingUseCase wraps it in a
        // TaggedWrapper of kind 6): the same refresh endpoint.
        134 -> component.sessionDataSourceProvider.get()!!
        // The start screen's analytics tracker reads the loyalty settings.
        33 -> app.loyalty.LoyaltyConfig()
        // The content client's JSON headers.
        39 -> app.network.GraphQlInterceptor()
        // The analytics bridge the view models send events through, new per get().
        245 -> component.firebaseAnalyticsBridge()
        // The loyalty rewards and deals of the signed-in fan, over the ordering API.
        28 -> app.account.LoyaltyRewardsRepository(
            app.auth3.ApolloRepository(OrderClient.apolloClient(baseUrl = main.ServerUrls.ordering)),
            preferences.SharedPreferenceManager(component.sharedPreferencesProvider.get() as SharedPreferences),
            component.accountRepositoryProvider.get() as AccountRepository,
            app.account.EmptyStateHolder(),
        )
        // The experiment assignments (feature experiments) of this install.
        176 -> app.experiment.ExperimentProvider()
        // The fan's favorite orders, over the ordering API.
        181 -> app.account.FavoriteOrdersRepository(
            component.appPreferencesProvider.get() as AppPreferences,
            app.auth3.FavoriteOrderFetcher(OrderClient.apolloClient(baseUrl = main.ServerUrls.ordering)),
        )
        // The activities' one-shot view state events (loading, errors), which every view model
        // takes as SingleEventLiveData or under its other name, app.livedata.ActivityViewState.
        191 -> app.livedata.SingleEventLiveData()
        // The HTTP cache of the content client.
        8 -> Cache(File(context.cacheDir, "http_cache"), 10L * 1024L * 1024L)
        21 -> HttpLoggingInterceptor()
        50 -> FirebaseAnalytics.getInstance(context)
        51 -> Braze.getInstance(context)
        65 -> ContentDataSource(component.graphQlApi())
        145 -> BranchAdapter(component.deepLinkManagerProvider.get() as DeepLinkManager)
        157 -> Dispatchers.IO
        // One handler for every deep-link source (Branch, Braze, content cards, URLs), each through
        // the URI converter.
        167 -> UriDeepLinkConverter().let { converter ->
            DeepLinkHandler(
                DeepLinkConverterWrapper(converter),
                DeepLinkConverterHolder(converter),
                DeepLinkConverterOwner(converter),
                DeepLinkConverter(converter),
            )
        }
        168 -> DeepLinkManager(component.deepLinkHandlerProvider.get() as DeepLinkHandler)
        // Polls a delivery order's dispatch status on the ordering API.
        171 -> app.account.DispatchOrderStatusManager(
            app.auth3.DqGqlOrderClient(OrderClient.apolloClient(baseUrl = main.ServerUrls.ordering)),
            component.appPreferencesProvider.get() as AppPreferences,
            Dispatchers.IO,
        )
        // The delivery tracking service's coroutine dispatcher.
        172 -> Dispatchers.IO
        // Flags come from the settings (system properties app.flag.KEY) or their defaults.
        182 -> FeatureFlagRepositoryImpl()
        183 -> FensaToDetector(component.featureFlagRepositoryProvider.get() as FeatureFlagRepository)
        184 -> FirebaseAppAnalytics(component.firebaseAnalyticsProvider.get() as FirebaseAnalytics)
        185 -> GenerateId()
        189 -> LifecycleHelper()
        192 -> LiveUpdateNotificationManager(context)
        196 -> MainIntentProvider(component.featureFlagRepositoryProvider.get() as FeatureFlagRepository)
        201 -> context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        225 -> SessionHelper()
        226 -> SessionIdProvider()
        228 -> context.getSharedPreferences(context.packageName + "_preferences", Context.MODE_PRIVATE)
        // The Sift wrapper under the loading screen's name.
        229 -> component.fensaToDetectorProvider.get()!!
        // The feature flags under the graph's "analytics" binding: AppGraph.analyticsClient() builds the
        // main-intent adapter over it (a FeatureFlagRepository).
        140 -> component.featureFlagRepositoryProvider.get()!!
        235 -> SplashScreenScheduler(context)
        // The splash preload worker's saver: the campaign from the content server, its image
        // through the app's image loader.
        255 -> SplashScreenSaver(
            SplashPreferences(context, component.graphQlApi()),
            SingletonImageLoader.get(context),
            ContextHolder(context),
        )
        // The site key is not part of the source; a build or test supplies it as a setting.
        256 -> runBlocking {
            Recaptcha.getClient(
                context.applicationContext as Application,
                System.getProperty("app.recaptcha.siteKey", "")
            ).getOrThrow()
        }
        257 -> OrderNotificationHelper(context)
        258 -> BrazeDeeplinkHandler2(component.deepLinkHandlerProvider.get() as DeepLinkHandler)
        // The worker factory of the application: the splash preload worker reads the saver of
        // this component.
        259 -> app.preload.work.PreloadWorkerFactory(
            app.tags.LogTags(
                mapOf(
                    com.selnonex.dairyqueen.features.initialization.PreloadSplashScreenWorker::class.java.name to
                        object : app.inject.LazyProvider {
                            override fun get(): Any = PreferencesHolder(app.di.ServiceFactory(component))
                        }
                )
            )
        )
        260 -> InitializeDatadog(context)
        // The start chain's restaurant manager (OrderPlacementHandler's store-locale kind): its
        // dispatcher and the user's locale.
        263 -> app.util2.OrderPlacementHandler().apply {
            model = Dispatchers.IO
            locale = component.localeProviderProvider.get() as app.account.LocaleProviderImpl
        }
        // The in-progress cart for the analytics events, new per get().
        249 -> app.cart.OrderLocator(component.cartRepositoryProvider.get() as app.account.CartRepository)
        // The fan's points balance for the analytics events, new per get().
        251 -> app.cart.RedeemableProvider(
            component.loyaltyRewardsRepositoryProvider.get() as app.account.LoyaltyRewardsRepository,
        )
        // The user's locale, the same instance as the locale provider.
        261 -> component.localeProviderProvider.get()!!
        // The onboarding screens' content from the content server.
        202 -> app.account.OnboardingContentRepository(
            component.graphQlApi(),
            component.appPreferencesProvider.get() as AppPreferences,
        )
        // The device's network state.
        200 -> app.netstate.AndroidNetworkStateProvider(context)
        // The remote configuration (force upgrade, custom splash, radar stores) from the settings.
        216 -> app.config3.RemoteConfigRepository(
            remoteconfig.RemoteConfigClient(),
            component.networkStateProvider.get() as app.netstate.NetworkStateProvider,
        )
        // The splash the loading screen may show: the one SplashScreenSaver stored last.
        262 -> SplashScreenRepository(SplashPreferences(context, component.graphQlApi()))
        // The deals and rewards screens' content from the content server, in the user's locale.
        264 -> app.account.CmsContentRepository(
            component.graphQlApi(),
            component.localeProviderProvider.get() as app.account.LocaleProvider,
        )
        // The screens' Firebase analytics events, with the cart, the points and the sign-in state.
        141 -> app.analytics3.AnalyticsTracker(
            component.appPreferencesProvider.get() as AppPreferences,
            component.redeemablesRepositoryProvider.get() as app.account.RedeemablesRepository,
            component.cartRepositoryProvider.get() as app.account.CartRepository,
            component.firebaseAnalyticsProvider.get() as FirebaseAnalytics,
            app.common2.CaseDispatcher(27),
        )
        // The email-code screen's messages from the content server, in the user's language.
        265 -> app.mfa.MfaMessageFetcher(
            component.graphQlApi(),
            component.localeProviderProvider.get() as app.account.LocaleProvider,
        )
        // The theme colours the main screen caches once per application.
        152 -> style.ColorCache()
        // The Facebook sign-in launcher over the one login wrapper.
        177 -> signin.FacebookLoginLauncher(component.facebookLoginWrapperProvider.get() as signin.FacebookLoginWrapper)
        // The device's location near the restaurants: settings, the saved location and Radar's IP geocode.
        199 -> app.location3.NearbyRestaurantChecker(
            context,
            app.location.LocationSettings(context),
            component.appPreferencesProvider.get() as AppPreferences,
            app.location.LocationCallbacks(),
            component.coroutineDispatcherProvider.get() as kotlinx.coroutines.CoroutineDispatcher,
        )
        // Radar's place search.
        210 -> app.geofence2.RadarAdapter()
        // The user's location service is the nearby-restaurant checker.
        243 -> component.nearbyRestaurantCheckerProvider.get()!!
        // The redeemed deals (per user, in the app's preferences) and the one applied-deal countdown the deal screens share.
        212 -> deal.redeem.RedeemDealRepositories(
            deal.redeem.RedeemedDealsRepository(
                component.accountRepositoryProvider.get() as AccountRepository,
                component.appPreferencesProvider.get() as AppPreferences,
            ),
            deal.redeem.DealTimerController(),
        )
        // The referral content from the content server, cached in the app's preferences.
        178 -> app.account.FanReferralRepository(
            component.graphQlApi(),
            component.localeProviderProvider.get() as app.account.LocaleProviderImpl,
            app.account.FanReferralSharedPreferenceManager(
                component.sharedPreferencesProvider.get() as SharedPreferences
            ),
        )
        // The view-model slots' bindings (app.session2.SwitchingProvider), by the types the view models take.
        // The coupons applied to the cart, over the content server (repositories.CartResultError).
        150 -> app.account.CouponRepository(
            component.graphQlApi(),
            component.localeProviderProvider.get() as app.account.LocaleProvider,
            app.account.SupportedHandoffMethodsStore(component.sharedPreferencesProvider.get() as SharedPreferences),
        )
        // The cart's coupon state over the same coupon repository.
        159 -> app.coupon.CouponViewModel(component.cartResultErrorProvider.get() as app.account.CouponRepository)
        // The menu's digital-exclusive eyebrows, over the content server (repositories.ColorSchemeProvider).
        153 -> app.account.DigitalEyebrowRepository(
            component.graphQlApi(),
            component.localeProviderProvider.get() as app.account.LocaleProviderImpl,
        )
        // The deals list's trackers: its screen view and its "Deals Viewed" event, through the analytics bridge.
        165 -> component.firebaseAnalyticsBridge().let { bridge ->
            deals.DealsTracker(
                bridge,
                component.accountRepositoryProvider.get() as AccountRepository,
                tracking.AnalyticsHelper(
                    app.analytics.ScreenViewTracker(bridge),
                    app.analytics.CustomEventTracker(bridge),
                ),
            )
        }
        // A receipt's lookup by its barcode (content.EmptyContent): the ordering API's receipt endpoint and the
        // app's settings.
        174 -> app.barcode.ReceiptLookupUseCase(
            com.selnonex.dairyqueen.features.scanreceipt.ReceiptLoyaltyRepository(
                retrofit2.Retrofit.Builder()
                    .baseUrl(main.ServerUrls.ordering)
                    .addConverterFactory(retrofit2.converter.moshi.MoshiConverterFactory.create())
                    .build()
                    .create(com.selnonex.dairyqueen.features.scanreceipt.ReceiptLoyaltyApiService::class.java),
                component.appPreferencesProvider.get() as AppPreferences,
            )
        )
        // Delivery: the dispatch restaurants, addresses and fees, over the ordering API and the content server
        // (repositories.PaymentService).
        207 -> app.account.DispatchRepository(
            app.auth3.CatalogRepository(OrderClient.apolloClient(baseUrl = main.ServerUrls.ordering)),
            component.graphQlApi(),
            component.localeProviderProvider.get() as app.account.LocaleProvider,
            preferences.SharedPreferenceManager(component.sharedPreferencesProvider.get() as SharedPreferences),
        )
        // A gift card's balance check (reCAPTCHA-guarded, as the sign-in service's requests): the gift card REST
        // service and the order submissions of the ordering API.
        186 -> app.auth.GiftCardBalanceService(
            app.account.GiftCardSubmitRepository(
                retrofit2.Retrofit.Builder()
                    .baseUrl(main.ServerUrls.ordering)
                    .client(OrderClient.cartHttpClient())
                    .addConverterFactory(retrofit2.converter.moshi.MoshiConverterFactory.create())
                    .build()
                    .create(app.auth3.GiftCardApi::class.java),
                app.auth3.MfaRepository(OrderClient.apolloClient(baseUrl = main.ServerUrls.ordering)),
                preferences.SharedPreferenceManager(component.sharedPreferencesProvider.get() as SharedPreferences),
                app.common2.DateTimeProvider(),
                component.localeProviderProvider.get() as app.account.LocaleProvider,
            ),
            app.dispatch4.TaskDispatcher(
                app.auth.state.RecaptchaTokenProvider(
                    component.recaptchaClientProvider.get() as com.google.android.recaptcha.RecaptchaClient
                )
            ),
        )
        // The content repository the graph's cart and product trackers hold (DependencyFactory's controllers).
        155 -> component.contentRepository()
        // The in-progress orders the session and push holders keep: the in-progress order tracker (binding 188).
        187 -> component.inProgressOrderTrackerProvider.get()!!
        // The loyalty repository the user profile state keeps: the loyalty rewards repository (binding 28).
        195 -> component.loyaltyRewardsRepositoryProvider.get()!!
        // The personalization sink beside the Segment-side sender: the Braze bridge (createPersonalizationSender's).
        208 -> component.brazeAnalyticsBridge()
        // Dine-in's restaurant check: location permission and services, the restaurant, and its Radar geofence.
        219 -> app.dinein.RestaurantLookup(
            component.nearbyRestaurantCheckerProvider.get() as app.location3.NearbyRestaurantChecker,
            component.amenitiesRepositoryProvider.get() as app.account.AmenitiesRepository,
            app.geofence2.RadarSearchClient(
                component.nearbyRestaurantCheckerProvider.get() as app.location3.NearbyRestaurantChecker,
                io.radar.sdk.Radar,
            ),
        )
        // The cart order mapper the rewards slot's trackers hold (TaggedTask / CartOrderInfoWrapper, which read
        // nothing of it): the order locator over the shared cart, as binding 249.
        247 -> app.cart.OrderLocator(component.cartRepositoryProvider.get() as app.account.CartRepository)
        // The sign-up form's analytics tracker (AppComponent.manualFireQueue(); SignUpViewModel's
        // sendSystemErrorEvent): a TaggedTask over the analytics bridge the view models send events through.
        248 -> app.analytics.TaggedTask(component.firebaseAnalyticsBridge())
        // The FCM holder's preference defaults (DependencyFactory.createMessagingTask, which reads nothing of
        // them): the app's settings.
        250 -> component.appPreferencesProvider.get()!!
        // The receipt camera's frame analyzer over ML Kit's barcode scanner client (BarcodeImageAnalyzer runs each
        // frame through the client's process, lr.f_2.h).
        84 -> app.scanreceipt.BarcodeImageAnalyzer(lr.f_2(com.google.mlkit.vision.barcode.BarcodeScanning.getClient()))
        // Where the redeemed deal is applied (redeem.RedeemDealSource).
        213 -> redeem.RedeemDealSource(
            app.auth3.ApolloRepository(OrderClient.apolloClient(baseUrl = main.ServerUrls.ordering)),
            preferences.SharedPreferenceManager(component.sharedPreferencesProvider.get() as SharedPreferences),
            component.nearbyRestaurantCheckerProvider.get() as app.location3.NearbyRestaurantChecker,
        )
        // The legal and sign-up slots read it and use nothing of it: the remote config (binding 216's).
        217 -> component.remoteConfigServiceProvider.get()!!
        // The main and splash view models' wrapped binding (app.compose.SegmentProvider): the same
        // fan-referral repository, which they read through a TaggedWrapper of kind 22.
        224 -> component.fanReferralRepositoryProvider.get()!!
        // The experiments the analytics events are tagged with (one per application).
        138 -> experiment.AnalyticsExperiment()
        // When the product screen may offer the next upsell (one per application, so the gap holds across screens).
        242 -> repository.UpsellFrequencySecondsRepository(repository.UpsellFrequencySecondsRepository.TimeProvider())
        // The start path's bindings: the loading screen's view model (cart creator, in-progress orders) and the
        // main shells' (cart, user).
        // The user repository is the signed-in account (UserRepository is AccountRepository's other name).
        244 -> component.accountRepositoryProvider.get()!!
        // The restaurants by id over the ordering API.
        135 -> app.account.AmenitiesRepository(
            OrderClient.apolloClient(baseUrl = main.ServerUrls.ordering),
            component.graphQlApi(),
        )
        // The restaurants' menus, nearby stores and option groups over the ordering API: the one the component
        // was built with.
        239 -> component.storeRepository
        // The in-progress cart over the ordering API; a cart's restaurant and menu are loaded by the restaurant's id.
        149 -> app.account.CartRepository(
            OrderClient.apolloClient(baseUrl = main.ServerUrls.ordering),
            component.sharedPreferencesProvider.get() as SharedPreferences,
            component.restaurantSource(),
        )
        // The delivery order's live dispatch status is the dispatch status manager.
        190 -> component.dispatchOrderStatusManagerProvider.get()!!
        // The nearby-restaurant search: by the device's location, Radar's search, or the geocoder.
        218 -> app.auth.RestaurantLocator(
            component.amenitiesRepositoryProvider.get() as app.account.AmenitiesRepository,
            component.nearbyRestaurantCheckerProvider.get() as app.location3.NearbyRestaurantChecker,
            app.geofence2.RadarSearchClient(
                component.nearbyRestaurantCheckerProvider.get() as app.location3.NearbyRestaurantChecker,
                io.radar.sdk.Radar,
            ),
            app.support.GeocodeHelper(context),
            component.coroutineDispatcherProvider.get() as kotlinx.coroutines.CoroutineDispatcher,
        )
        // The startup cart: the saved cart, or a pickup cart at the restaurant nearest the user.
        146 -> app.auth.CartCreator(
            component.cartRepositoryProvider.get() as app.account.CartRepository,
            component.appPreferencesProvider.get() as AppPreferences,
            component.restaurantLocatorProvider.get() as app.auth.RestaurantLocator,
            component.coroutineDispatcherProvider.get() as kotlinx.coroutines.CoroutineDispatcher,
            app.startup.PickupCartCreator(
                component.cartRepositoryProvider.get() as app.account.CartRepository,
                component.restaurantSource(),
                component.appPreferencesProvider.get() as AppPreferences,
            ),
            component.nearbyRestaurantCheckerProvider.get() as app.location3.NearbyRestaurantChecker,
        )
        // Manual fire of an order (the mutations of the ordering API), stamped by the app's clock.
        205 -> app.geofence2.OrderFiringManager(
            app.auth3.MfaRepository(OrderClient.apolloClient(baseUrl = main.ServerUrls.ordering)),
            app.common2.CaseDispatcher(27),
            component.localeProviderProvider.get() as app.account.LocaleProviderImpl,
            component.appPreferencesProvider.get() as AppPreferences,
        )
        // Radar's trips for the pickup orders: arrival fires the order, or the fallback event does.
        211 -> app.auth.RadarManualFireHandler(
            component.nearbyRestaurantCheckerProvider.get() as app.location3.NearbyRestaurantChecker,
            component.cartRepositoryProvider.get() as app.account.CartRepository,
            component.amenitiesRepositoryProvider.get() as app.account.AmenitiesRepository,
            app.geofence2.GeofenceEventTracker(
                component.appPreferencesProvider.get() as AppPreferences,
                component.analyticsTrackerProvider.get() as app.analytics3.AnalyticsTracker,
                app.common2.CaseDispatcher(27),
            ),
            app.common2.CaseDispatcher(27),
            component.brazeProvider.get() as Braze,
            component.notificationServiceProvider.get() as app.dispatch.notifications.NotificationService,
            app.geofence2.RadarSearchClient(
                component.nearbyRestaurantCheckerProvider.get() as app.location3.NearbyRestaurantChecker,
                io.radar.sdk.Radar,
            ),
            component.coroutineDispatcherProvider.get() as kotlinx.coroutines.CoroutineDispatcher,
            app.geofence2.OrderReadyTimeProvider(
                component.amenitiesRepositoryProvider.get() as app.account.AmenitiesRepository,
                component.nearbyRestaurantCheckerProvider.get() as app.location3.NearbyRestaurantChecker,
                app.common2.CaseDispatcher(27),
                component.appPreferencesProvider.get() as AppPreferences,
            ),
            component.remoteConfigServiceProvider.get() as app.config3.RemoteConfigRepository,
            component.accountRepositoryProvider.get() as AccountRepository,
            component.orderFiringManagerProvider.get() as app.geofence2.OrderFiringManager,
            component.analyticsTrackerProvider.get() as app.analytics3.AnalyticsTracker,
        )
        // The orders in progress (the guest's pending order, the signed-in fan's tracked orders) with their
        // ready times, Radar's trips and the live dispatch status, kept for the application's lifetime.
        188 -> app.account.InProgressOrderTracker(
            preferences.SharedPreferenceManager(component.sharedPreferencesProvider.get() as SharedPreferences),
            component.accountRepositoryProvider.get() as AccountRepository,
            app.common2.DateTimeProvider(),
            app.geofence2.OrderReadyTimeProvider(
                component.amenitiesRepositoryProvider.get() as app.account.AmenitiesRepository,
                component.nearbyRestaurantCheckerProvider.get() as app.location3.NearbyRestaurantChecker,
                app.common2.CaseDispatcher(27),
                component.appPreferencesProvider.get() as AppPreferences,
            ),
            component.dispatchOrderStatusManagerProvider.get() as app.account.DispatchOrderStatusManager,
            component.radarUseCaseProvider.get() as app.auth.RadarManualFireHandler,
            kotlinx.coroutines.CoroutineScope(kotlinx.coroutines.SupervisorJob() + Dispatchers.Default),
        )
        // The splash preload's scheduler, which the main screen's view model takes under its coupon-event name.
        158 -> component.splashScreenSchedulerProvider.get()!!
        // The redeemables are the loyalty rewards repository (RedeemablesRepository is its other name).
        214 -> component.loyaltyRewardsRepositoryProvider.get()!!
        // The deals of the signed-in fan without the ones already redeemed, cached by the app's clock.
        163 -> app.deals.DealsRepository(
            component.loyaltyRewardsRepositoryProvider.get() as app.account.LoyaltyRewardsRepository,
            component.accountRepositoryProvider.get() as AccountRepository,
            (component.redeemDealRepositoriesProvider.get() as deal.redeem.RedeemDealRepositories).redeemedDealsRepository,
            app.deals.DealsCache(app.common2.CaseDispatcher(27)),
        )
        // MainActivity's deals repository: the same one the view models take as DealsCatalog.
        164 -> component.dealsCatalogProvider.get()!!
        // The cart screen's Radar state is the manual-fire handler (CartState is its other name).
        151 -> component.radarUseCaseProvider.get()!!
        // Whether the user is far from the cart's restaurant.
        173 -> app.auth.DistanceChecker(component.cartRepositoryProvider.get() as app.account.CartRepository)
        // The delivery-fee disclaimer from the content server, kept in its own preferences.
        170 -> app.account.DispatchFeeDisclaimerRepository(
            component.graphQlApi(),
            component.localeProviderProvider.get() as app.account.LocaleProvider,
            app.account.DispatchFeeDisclaimerPreferenceManager(
                component.sharedPreferencesProvider.get() as SharedPreferences
            ),
        )
        // The home screen's secondary promos from the content server, in the user's language.
        223 -> app.ui.dispatch.SecondaryPromoRepository(
            component.graphQlApi(),
            component.localeProviderProvider.get() as app.account.LocaleProviderImpl,
        )
        // The home screen's promos: the content server's, Braze's content cards and the secondary promos.
        160 -> app.dashboard.DashboardPromoLoader(
            app.account.PromoRepository(
                component.graphQlApi(),
                component.localeProviderProvider.get() as app.account.LocaleProvider,
                component.remoteConfigServiceProvider.get() as app.config3.RemoteConfigRepository,
            ),
            component.accountRepositoryProvider.get() as AccountRepository,
            component.localeProviderProvider.get() as app.account.LocaleProviderImpl,
            app.braze.BrazeContentCardsRepository(context),
            component.secondaryPromoRepositoryProvider.get() as app.ui.dispatch.SecondaryPromoRepository,
        )
        // The home screen's Braze content cards and the dispatcher their clicks and impressions are logged on.
        161 -> app.braze.DashboardPromoDependencies(
            app.braze.BrazeContentCardsRepository(context),
            component.coroutineDispatcherProvider.get() as kotlinx.coroutines.CoroutineDispatcher,
        )
        162 -> app.braze.DashboardPromoParams(
            app.braze.BrazeContentCardsRepository(context),
            component.coroutineDispatcherProvider.get() as kotlinx.coroutines.CoroutineDispatcher,
        )
        // The onboarding screens' bindings (sign in, email code, sign up).
        // The email-code attempts, shared by the sign-in and code screens (one per application).
        197 -> app.mfa.MfaStateHolder()
        // Sign-in and password reset over the signed-in account; the requests are guarded by reCAPTCHA tokens.
        143 -> app.auth.SignInService(
            component.accountRepositoryProvider.get() as AccountRepository,
            app.dispatch4.TaskDispatcher(
                app.auth.state.RecaptchaTokenProvider(
                    component.recaptchaClientProvider.get() as com.google.android.recaptcha.RecaptchaClient
                )
            ),
        )
        // The user's external id sent to the analytics bridge (the Firebase/Segment one).
        227 -> app.tagged.SessionManager(component.firebaseAnalyticsBridge())
        // Signing in and completing a sign-up: the user's cart, favorites, orders, rewards and session.
        230 -> app.auth.SignInInteractor(
            component.authSignInServiceProvider.get() as app.auth.SignInService,
            component.accountRepositoryProvider.get() as AccountRepository,
            component.analyticsTrackerProvider.get() as app.analytics3.AnalyticsTracker,
            component.taggedTask(),
            component.cartRepositoryProvider.get() as app.account.CartRepository,
            component.favoritesRepositoryProvider.get() as app.account.FavoriteOrdersRepository,
            component.inProgressOrderTrackerProvider.get() as app.account.InProgressOrderTracker,
            component.loyaltyRewardsRepositoryProvider.get() as app.account.LoyaltyRewardsRepository,
            component.sessionManagerProvider.get() as app.tagged.SessionManager,
            component.siftServiceProvider.get() as FensaToDetector,
        )
        // The sign-up consent texts from OneTrust (main.ServerUrls.consent), by the user's country.
        203 -> app.account.OneTrustConsentRepository(
            retrofit2.Retrofit.Builder()
                .baseUrl(main.ServerUrls.consent)
                .addConverterFactory(retrofit2.converter.moshi.MoshiConverterFactory.create())
                .build()
                .create(app.auth3.OneTrustConsentApi::class.java),
            component.radarAdapterProvider.get() as app.geofence2.RadarAdapter,
            preferences.SharedPreferenceManager(component.sharedPreferencesProvider.get() as SharedPreferences),
        )
        // The sign-up screens' error texts.
        175 -> app.content.SignUpErrorMessages(context)
        // Facebook sign-in (the sign-in and sign-up fragments' injection): the SDK's callback manager, one per
        // application, and the login wrapper over it.
        252 -> com.facebook.CallbackManager.Factory.create()
        253 -> signin.FacebookLoginWrapper(component.callbackManagerProvider.get() as com.facebook.CallbackManager)
        // The sign-in sheet's Google sign-in (Hilt_SignInFragment's navigator): the ID token from the credential manager.
        254 -> signin.SessionTokenFetcher()
        // The delivery address search's Google places lookups (view-model slot 19), biased to the device's location.
        // The Places key is not part of the source: a build or test supplies it as a setting.
        209 -> places.PlaceLookup(
            component.nearbyRestaurantCheckerProvider.get() as app.location3.NearbyRestaurantChecker,
            run {
                Places.initializeWithNewPlacesApiEnabled(context, System.getProperty("app.places.key", "placeholder"))
                Places.createClient(context)
            },
            android.location.Geocoder(context),
            places.AutocompleteSessionHolder(),
        )
        // The same error texts under the name the sign-up fragments' injection reads (HiltBaseFragment,
        // Hilt_SignUpV2Fragment).
        232 -> component.encoderConfigProvider.get()!!
        // Whether the guest must confirm the cart's restaurant.
        148 -> app.auth.RaldaNoUseCase(component.cartRepositoryProvider.get() as app.account.CartRepository)
        // The cart's order details for the analytics events.
        147 -> app.cart.CartOrderInfo(
            component.cartRepositoryProvider.get() as app.account.CartRepository,
            component.redeemableProvider(),
            component.favoriteOrderObserverProvider.get() as app.favorites.FavoriteOrderObserver,
        )
        156 -> app.location3.ContextHolder(context)
        // Creating the account: Braze gets the user's attributes, Segment (the Firebase bridge) the identify.
        234 -> signup.SignUpUseCase(
            component.accountRepositoryProvider.get() as AccountRepository,
            component.brazeAnalyticsBridge(),
            component.oneTrustConsentRepositoryProvider.get() as app.account.OneTrustConsentRepository,
            app.analytics.UserProfileSync(component.firebaseAnalyticsBridge()),
        )
        // The cart and checkout screens' bindings.
        // The ordering API's cart and billing calls: the one the component was built with.
        142 -> component.authRepository
        // The cart's billing items (saved cards, gift cards) over the ordering API.
        144 -> app.checkout3.BillingItemsLoader(
            component.authRepositoryProvider.get() as app.auth3.AuthRepository,
            component.appPreferencesProvider.get() as AppPreferences,
        )
        // The rewards the signed-in fan can redeem.
        220 -> app.rewards.RewardsForUser(
            component.loyaltyRewardsRepositoryProvider.get() as app.account.LoyaltyRewardsRepository,
        )
        // The scan-receipt screen's instructions from the content server, in the user's language.
        222 -> app.barcode.ScanReceiptInstructionsFetcher(
            component.graphQlApi(),
            component.localeProviderProvider.get() as app.account.LocaleProviderImpl,
        )
        // Segment's analytics client, which the analytics properties enricher (so every Firebase bridge, from the
        // loading screen on) reads. The write key is not part of the source: a build or test supplies it as a
        // setting; the hosts are Segment's unless the settings point them elsewhere. One client for the application:
        // each holds its own event file, settings fetch and shutdown hook.
        18 -> component.segmentClient ?: com.segment.analytics.kotlin.core.Analytics(
            com.segment.analytics.kotlin.core.Configuration(
                writeKey = System.getProperty("app.segment.writeKey", "placeholder"),
                application = context,
                apiHost = System.getProperty("server.segment.api", "api.segment.io/v1"),
                cdnHost = System.getProperty("server.segment.cdn", "cdn-settings.segment.com/v1"),
            )
        ).also { component.segmentClient = it }
        // The deep-link resolver the dashboard and onboarding screens hold: the deep-link handler, the cart-menu
        // look-ups over the shared cart, the dine-in scan tracker, the in-progress order and the flags.
        166 -> (component.cartRepositoryProvider.get() as app.account.CartRepository).let { cartRepository ->
            com.selnonex.dairyqueen.common.deeplinking.DeepLinkCartResolver(
                component.deepLinkHandlerProvider.get() as com.selnonex.dairyqueen.common.deeplinking.DeepLinkHandler,
                cart.CartMenuCategoryById(cartRepository),
                cart.CartMenuTopCategoryById(cartRepository),
                component.scanForDineInTrackerProvider.get() as app.analytics.ScanForDineInTracker,
                component.inProgressOrderTrackerProvider.get() as app.account.InProgressOrderTracker,
                component.featureFlagRepositoryProvider.get() as app.featureflags.FeatureFlagRepository,
            )
        }
        // The sign-up event manager: the sign-up form publishes finished sign-ups, the main screen collects them.
        180 -> favorites.FavoriteOrderState()
        // Whether the cart in progress came from a favorite order: one flag the cart and its analytics share.
        179 -> app.favorites.FavoriteOrderObserver()
        else -> throw UnsupportedOperationException("Application binding $index is not built by the graph yet")
    }
}
