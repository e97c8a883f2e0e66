package app.session2

import account.ProfileViewModel
import rewards.about.AboutRewardsViewModel
import activity.ActivityViewStateHolder
import analytics.AnalyticsTracker
import app.di2.ActivityFlowState
import app.di2.AppComponent
import app.CartResultSuccess
import app.ErrorViewModel
import app.di2.MainViewModel
import app.ProductDetailCoroutines
import app.di2.DependencyFactory as ViewModelComponent
import app.constraint.AppSettings
import app.forgotpassword.ForgotPasswordViewModel
import bindings.BindingHolder
import camerastate.CouponLogTag
import cart.CartViewModel
import app.cart2.OrderAgainViewModel
import cartcreation.CartAnalyticsHolder
import app.checkout.errors.CartCreationUseCase
import carthost.CartViewModelHolder
import app.cart.CartOrderInfo
import cartsummary.CartSummaryViewModel
import checkout.CheckoutRouteViewModel
import app.checkout3.CheckoutViewModel
import com.google.android.gms.common.api.internal.q_2
import com.selnonex.dairyqueen.common.deeplinking.DeepLinkHandler
import com.selnonex.dairyqueen.common.domain.restaurants.RestaurantDisplayMapper
import com.selnonex.dairyqueen.features.findalocation.map.FindLocationMapViewModel
import com.selnonex.dairyqueen.features.productdetail.pdp.ProductDetailViewModel
// The view models' shared activity view state: a SingleLiveEvent<qf.ActivityViewState>.
import app.livedata.ActivityViewState as SingleEventLiveData
import compat.EncoderConfigHolder
import compat.LocaleAwareFormatter
import app.checkout.contactinfo.ContactInfoViewModel
import content.EmptyContent
import app.barcode.ScanReceiptInstructionsFetcher
import app.coupon.CouponViewModel
import app.dashboard.DashboardPromoLoader
import dashboard.DashboardViewModel
import app.deals.detail.DealDetailViewModel
import deals.DealsCatalog
import deals.DealsTracker
import dealslist.DealsViewModel
import app.dispatch7.TaggedDelegate
import app.cart4.DeliveryFeeDisclaimerViewModel
import app.dinein.DineInViewModel
import dineinsearch.DineInSearchViewModel
import app.common2.CaseDispatcher
import app.dispatch9.DispatchHolder
import app.analytics.CartAnalyticsEventFactory
import events.CartOrderInfoWrapper
import events.CursorUtils
import events.DelegatingHandlerPair
import events.ManualFireQueue
import app.analytics.TaggedTask
import events.TextFormatter
import app.experiment.ExperimentProvider
import app.favorite.orders.FavoriteOrdersViewModel
import favorites.FavoriteOrderState
import app.featureflags.FeatureFlagRepository
import app.runtime.FeatureHelper
import findlocation.FindLocationViewModel
import flags.FlagValues
import format.CardNumberFormatter
import fensato.FensaToDetector
import giftcards.GiftCardViewModel
import app.wrapper.DelegatingCallbacks
import app.dispatch11.DelegatingHandler
import app.util5.CommonHelpers
import ok.TaggedHolder
import dagger.internal.Provider
import app.legal.LegalViewModel
import app.location3.ContextHolder
import app.location3.NearbyRestaurantChecker
import app.raldano.RaldaNoViewModel
import locationcontent.LocationContentViewModel
import app.productdetail.coroutines.LocationDetailViewModel
import locationdispatch.LocationDispatchHolder
import loyalty.LoyaltyScreenViewModel
import loyalty.LoyaltyWalletViewModel
import app.menu3.MenuProductsViewModel
import app.searchflow.SearchViewModel
import app.menu.categories.MenuSubcategoriesViewModel
import app.checkout3.BillingItemsLoader
import app.mfa.MfaStateHolder
import app.mfa.MfaViewModel
import app.netstate.NetworkStateProvider
import app.geofence2.OrderFiringManager
import app.dinein.RestaurantLookup
import cart.ordertype.CartOrderTypeViewModel
import cart.ordertype.OrderTypeConfirmationViewModel
import passwordreset.PasswordResetViewModel
import places.PlaceSource
import placessearch.PlacesViewModel
import app.preferences.PreferenceCenterViewModel
import app.settings3.AppPreferences
import privacy.PrivacyViewModel
import app.checkout.state.PrivacyChoicesViewModel
import profile.EditProfileFormState
import profilehost.ProfileViewModelHolder
import promos.DealPromoDependencies
import promos.DealPromoParams
import app.receipt2.ReceiptViewModel
import app.recentorders.RecentOrdersViewModel
import deal.redeem.RedeemDealRepositories
import redeem.RedeemDealSource
import deal.redeem.RedeemDealViewModel
import app.account.AmenitiesRepository
import repositories.AuthRepository
import app.account.CartRepository
import repositories.CartResultError
import repositories.ColorSchemeProvider
import app.deals.DealsRepository
import app.account.DispatchOrderStatusManager
import app.account.InProgressOrderTracker
import app.account.LocaleProviderImpl
import app.account.OnboardingContentRepository
import app.account.OneTrustConsentRepository
import repositories.PaymentService
import repositories.RedeemablesRepository
import app.compose.SegmentProvider
import app.auth.SignInInteractor
import app.startup.SplashScreenScheduler
import app.account.UpsellTimerState
import repositories.UserRepository
import restauranthost.RestaurantLocationViewModelHolder
import app.favorites.nav.RestaurantLocationViewModel
import app.rewards.RewardsForUser
import app.rewards.RewardsViewModel
import app.rewards.ui.RewardsDetailViewModel
import rewardshost.RewardsViewModelHolder
import features.rewards.RewardsListViewModel
import scanreceipt.landing.ScanReceiptViewModel
import schedule.ScheduleViewModel
import search.SearchResultsViewModel
import app.ui.dispatch.SecondaryPromoRepository
import app.ui.dispatch.SecondaryPromoViewModel
import services.AuthSignInService
import app.auth.CartCreator
import services.CartRepositoryHolder
import services.CartState
import app.analytics.DealEventFactory
import app.auth.DistanceChecker
import app.auth.GiftCardBalanceService
import app.auth.RestaurantLocator
import services.SignInFlowService
import session.SessionStore
import apphelp.AppHelpViewModel as SessionProvider
import signin.MfaSignInViewModel
import signin.SignInCallbacks
import signup.SignUpUseCase
import signup.SignUpViewModel
import splash.CouponEventManager
import app.di2.SplashViewModel
import app.startup.StartupViewModel
import app.account.AccountRepository
import app.account.FavoriteOrdersRepository
import app.account.LocaleRepository
import app.account.LoyaltyRewardsRepository
import app.common2.DateProvider
import app.config3.RemoteConfigRepository
import app.dispatch.TaskDispatcher
import app.session.SessionTokenManager
import app.startup.SplashScreenRepository
import app.util2.OrderPlacementHandler
import support.SupportViewModel
import app.tips.TipsViewModel
import app.analytics3.AnalyticsBridge
import tracking.AnalyticsContext
import app.analytics3.AnalyticsPropertiesEnricher
import units.DistanceFormatter
import validation.InputValidator
import values.ArrayValueProvider
import version.VersionViewModel
import app.wallet.WalletViewModel
import walletadd.WalletAddViewModel
import app.tagged.TaggedWrapper
import app.camera.capture.EncoderConfig

/**
 * Shared switching provider: [kind] selects the owning component family and [index] the binding within it.
 */
class SwitchingProvider<T : Any>(
  @JvmField val component: Any,
  @JvmField val index: Int,
  @JvmField val kind: Int,
  @JvmField val module: Any,
) : Provider<T> {

  /** A binding of a component that is its own module (the application component's bindings). */
  constructor(component: Any, index: Int, kind: Int) : this(component, index, kind, component)

  @Suppress("UNCHECKED_CAST")
  override fun get(): T = provide() as T

  companion object {
    /**
     * The view models built under kind 3, by binding index: the view-model component's provider
     * slot n builds VIEW_MODEL_CLASSES[n].
     */
    @JvmField
    val VIEW_MODEL_CLASSES: List<Class<*>> = listOf(
      ArrayValueProvider::class.java,
      SessionProvider::class.java,
      ActivityFlowState::class.java,
      CartSummaryViewModel::class.java,
      ForgotPasswordViewModel::class.java,
      EditProfileFormState::class.java,
      OrderTypeConfirmationViewModel::class.java,
      CartOrderTypeViewModel::class.java,
      OrderAgainViewModel::class.java,
      CartViewModel::class.java,
      PrivacyViewModel::class.java,
      CheckoutRouteViewModel::class.java,
      ContactInfoViewModel::class.java,
      CheckoutViewModel::class.java,
      MainViewModel::class.java,
      DashboardViewModel::class.java,
      DealDetailViewModel::class.java,
      RedeemDealViewModel::class.java,
      DealsViewModel::class.java,
      PlacesViewModel::class.java,
      SearchResultsViewModel::class.java,
      DineInViewModel::class.java,
      DeliveryFeeDisclaimerViewModel::class.java,
      CartViewModelHolder::class.java,
      CartAnalyticsHolder::class.java,
      LocationContentViewModel::class.java,
      DineInSearchViewModel::class.java,
      ProfileViewModel::class.java,
      TipsViewModel::class.java,
      ProfileViewModelHolder::class.java,
      FavoriteOrdersViewModel::class.java,
      FindLocationViewModel::class.java,
      FindLocationMapViewModel::class.java,
      SearchViewModel::class.java,
      ScheduleViewModel::class.java,
      StartupViewModel::class.java,
      RestaurantLocationViewModel::class.java,
      LocationDetailViewModel::class.java,
      ProductDetailCoroutines::class.java,
      WalletViewModel::class.java,
      PasswordResetViewModel::class.java,
      CartResultSuccess::class.java,
      MenuSubcategoriesViewModel::class.java,
      MenuProductsViewModel::class.java,
      MfaViewModel::class.java,
      LegalViewModel::class.java,
      LoyaltyWalletViewModel::class.java,
      WalletAddViewModel::class.java,
      GiftCardViewModel::class.java,
      ErrorViewModel::class.java,
      RaldaNoViewModel::class.java,
      PreferenceCenterViewModel::class.java,
      ActivityViewStateHolder::class.java,
      PrivacyChoicesViewModel::class.java,
      ProductDetailViewModel::class.java,
      ReceiptViewModel::class.java,
      RecentOrdersViewModel::class.java,
      AboutRewardsViewModel::class.java,
      RewardsDetailViewModel::class.java,
      RewardsListViewModel::class.java,
      RewardsViewModelHolder::class.java,
      RewardsViewModel::class.java,
      ScanReceiptViewModel::class.java,
      SupportViewModel::class.java,
      VersionViewModel::class.java,
      SecondaryPromoViewModel::class.java,
      RestaurantLocationViewModelHolder::class.java,
      SignInCallbacks::class.java,
      MfaSignInViewModel::class.java,
      SignUpViewModel::class.java,
      LoyaltyScreenViewModel::class.java,
      referral.FanReferralShareViewModel::class.java,
      app.scanreceipt.CameraScanViewModel::class.java,
      belbeno.BelbeNoViewModel::class.java,
      app.changepassword.compose.ChangePasswordViewModel::class.java,
      app.schedule.ScheduleAheadViewModel::class.java,
      scanner.ScanViewModel::class.java,
    )
  }

  private fun create(): Any? {
    val vm = module as ViewModelComponent
    val root = component as AppComponent
    return when (index) {
      0 -> {
        val liveEvents = root.liveEventsProvider.get() as SingleEventLiveData
        val userRepository = root.userRepositoryProvider.get() as UserRepository
        val authRepository = app.account.PhoneVerificationRepository(app.auth3.ApolloDataSource(app.auth4.OrderClient.apolloClient(baseUrl = main.ServerUrls.ordering)))
        val localeProvider = root.localeProvider.get() as LocaleProviderImpl
        val couponLogTag = CouponLogTag()
        val featureHelper = FeatureHelper()
        ArrayValueProvider(liveEvents, userRepository, authRepository, localeProvider, couponLogTag, featureHelper)
      }
      1 -> {
        val liveEvents = root.liveEventsProvider.get() as SingleEventLiveData
        val dispatchHolder = vm.dispatchHolder()
        SessionProvider(liveEvents, dispatchHolder)
      }
      2 -> {
        val liveEvents = root.liveEventsProvider.get() as SingleEventLiveData
        ActivityFlowState(liveEvents)
      }
      3 -> {
        val liveEvents = root.liveEventsProvider.get() as SingleEventLiveData
        val cartRepository = root.cartRepositoryProvider.get() as CartRepository
        CartSummaryViewModel(liveEvents, cartRepository)
      }
      4 -> {
        val liveEvents = root.liveEventsProvider.get() as SingleEventLiveData
        val accountRepository = root.accountRepositoryProvider.get() as AccountRepository
        val passwordResetService = vm.createEventSink()
        val passwordResetSent = app.forgotpassword.PasswordResetSent()
        ForgotPasswordViewModel(liveEvents, accountRepository, passwordResetService, passwordResetSent)
      }
      5 -> {
        val liveEvents = root.liveEventsProvider.get() as SingleEventLiveData
        val cartRepository = root.cartRepositoryProvider.get() as CartRepository
        val cartState = root.cartStateProvider.get() as CartState
        val featureHelper = FeatureHelper()
        EditProfileFormState(liveEvents, cartRepository, cartState, featureHelper)
      }
      6 -> {
        val liveEvents = root.liveEventsProvider.get() as SingleEventLiveData
        val savedState = ViewModelComponent.savedStateOf(vm)
        val formatter = root.configurableAdapter()
        val sharedCartRepository = vm.appComponent.cartRepositoryProvider.get() as CartRepository
        val callbackRegistry = vm.callbackRegistry()
        val dealEventFactory = app.auth.CartUpdater(sharedCartRepository, callbackRegistry)
        val featureHelper = FeatureHelper()
        val encoderConfig = root.encoderConfigProvider.get() as EncoderConfig
        OrderTypeConfirmationViewModel(liveEvents, savedState, formatter, dealEventFactory, featureHelper, encoderConfig)
      }
      7 -> {
        val liveEvents = root.liveEventsProvider.get() as SingleEventLiveData
        val cartRepository = root.cartRepositoryProvider.get() as CartRepository
        val featureHelper = FeatureHelper()
        val encoderConfig = root.encoderConfigProvider.get() as EncoderConfig
        val sharedCartRepository = vm.appComponent.cartRepositoryProvider.get() as CartRepository
        val callbackRegistry = vm.callbackRegistry()
        val dealEventFactory = app.auth.CartUpdater(sharedCartRepository, callbackRegistry)
        CartOrderTypeViewModel(liveEvents, cartRepository, featureHelper, encoderConfig, dealEventFactory)
      }
      8 -> {
        val liveEvents = root.liveEventsProvider.get() as SingleEventLiveData
        val cartRepository = root.cartRepositoryProvider.get() as CartRepository
        val appComponent = vm.appComponent
        val sharedCartRepository = appComponent.cartRepositoryProvider.get() as CartRepository
        val redeemables = appComponent.redeemablesRepositoryProvider.get() as RedeemablesRepository
        val cartRedeemables = q_2(sharedCartRepository, redeemables)
        val analyticsContext = root.analyticsContext()
        val tracker = vm.orderAgainTracker()
        OrderAgainViewModel(liveEvents, cartRepository, cartRedeemables, analyticsContext, tracker)
      }
      9 -> {
        val liveEvents = root.liveEventsProvider.get() as SingleEventLiveData
        val userRepository = root.userRepositoryProvider.get() as UserRepository
        val dealsRepository = root.dispatchFeeDisclaimerRepositoryProvider.get() as app.account.DispatchFeeDisclaimerRepository
        val cartRepository = root.cartRepositoryProvider.get() as CartRepository
        val cartResultError = root.cartResultErrorProvider.get() as CartResultError
        val signInInteractor = root.favoritesRepositoryProvider.get() as FavoriteOrdersRepository
        val redeemables = root.redeemablesRepositoryProvider.get() as RedeemablesRepository
        val messagingTopics = vm.messagingTopics()
        val navigationAction = vm.navigationAction()
        val cartQueue = vm.cartManualFireQueue()
        val cartAnalyticsTracker = vm.cartAnalyticsTracker()
        val cartItemsTracker = vm.cartItemsTracker()
        val cartPromoTracker = vm.cartPromoTracker()
        val cartRewardsTracker = vm.cartRewardsTracker()
        val taskDispatcher = vm.taskDispatcher()
        val checkoutTracker = vm.checkoutTracker()
        val paymentTracker = vm.paymentTracker()
        val orderTracker = vm.orderTracker()
        val distanceChecker = root.distanceCheckerProvider.get() as DistanceChecker
        val cardNumberFormatter = CardNumberFormatter()
        val cartState = root.cartStateProvider.get() as CartState
        val featureHelper = FeatureHelper()
        val nearbyRestaurantChecker = root.nearbyRestaurantCheckerProvider.get() as NearbyRestaurantChecker
        val appPreferences = root.appPreferencesProvider.get() as AppPreferences
        val couponViewModel = root.couponViewModelProvider.get() as CouponViewModel
        val experimentProvider = root.experimentsProvider.get() as ExperimentProvider
        CartViewModel(liveEvents, userRepository, dealsRepository, cartRepository, cartResultError, signInInteractor,
            redeemables, messagingTopics, navigationAction, cartQueue, cartAnalyticsTracker, cartItemsTracker,
            cartPromoTracker, cartRewardsTracker, taskDispatcher, checkoutTracker, paymentTracker, orderTracker,
            distanceChecker, cardNumberFormatter, cartState, featureHelper, nearbyRestaurantChecker, appPreferences,
            couponViewModel, experimentProvider)
      }
      10 -> {
        val liveEvents = root.liveEventsProvider.get() as SingleEventLiveData
        val userRepository = root.userRepositoryProvider.get() as UserRepository
        val featureHelper = FeatureHelper()
        PrivacyViewModel(liveEvents, featureHelper, userRepository)
      }
      11 -> {
        val savedState = ViewModelComponent.savedStateOf(vm)
        val liveEvents = root.liveEventsProvider.get() as SingleEventLiveData
        val amenities = root.amenitiesRepositoryProvider.get() as AmenitiesRepository
        val userRepository = root.userRepositoryProvider.get() as UserRepository
        val paymentService = root.paymentServiceProvider.get() as PaymentService
        val caseDispatcher = CaseDispatcher(27)
        val orderFiringManager = root.orderFiringManagerProvider.get() as OrderFiringManager
        val featureHelper = FeatureHelper()
        val analyticsBridge = root.analyticsTrackerProvider.get() as app.analytics3.AnalyticsTracker
        val displayMapper = vm.restaurantDisplayMapper()
        val inProgressOrders = root.inProgressOrderTrackerProvider.get() as InProgressOrderTracker
        val orderStatusManager = root.dispatchOrderStatusManagerProvider.get() as DispatchOrderStatusManager
        val locationCaseDispatcher = CaseDispatcher(false, 27)
        val localeProvider = vm.appComponent.localeProvider.get() as LocaleProviderImpl
        val locationDispatchHolder = LocationDispatchHolder(locationCaseDispatcher, localeProvider)
        val featureFlags = root.featureFlagRepositoryProvider.get() as FeatureFlagRepository
        val tracker = vm.checkoutRouteTracker()
        CheckoutRouteViewModel(savedState, liveEvents, amenities, userRepository, paymentService, caseDispatcher,
            orderFiringManager, featureHelper, analyticsBridge, displayMapper, inProgressOrders, orderStatusManager,
            locationDispatchHolder, featureFlags, tracker)
      }
      12 -> {
        val liveEvents = root.liveEventsProvider.get() as SingleEventLiveData
        val savedState = ViewModelComponent.savedStateOf(vm)
        val featureHelper = FeatureHelper()
        ContactInfoViewModel(liveEvents, savedState, featureHelper)
      }
      13 -> {
        val liveEvents = root.liveEventsProvider.get() as sg.SingleLiveEvent<qf.ActivityViewState>
        val cartRepository = root.cartRepositoryProvider.get() as CartRepository
        val userRepository = root.userRepositoryProvider.get() as UserRepository
        val redeemables = root.redeemablesRepositoryProvider.get() as RedeemablesRepository
        val messagingTopics = vm.messagingTopics()
        val navigationAction = vm.navigationAction()
        val favoriteOrders = root.favoritesRepositoryProvider.get() as app.account.FavoriteOrdersRepository
        val orderConfirmation = root.billingItemsLoaderProvider.get() as BillingItemsLoader
        val feeDisclaimers = root.dispatchFeeDisclaimerRepositoryProvider.get() as app.account.DispatchFeeDisclaimerRepository
        val cartState = root.cartStateProvider.get() as CartState
        val cardNumberFormatter = CardNumberFormatter()
        val couponLogTag = CouponLogTag()
        val taggedDispatcher = vm.taggedDispatcher()
        val featureHelper = FeatureHelper()
        val checkoutConfig = vm.checkoutConfig()
        val featureFlags = root.featureFlagRepositoryProvider.get() as FeatureFlagRepository
        // The order placement handler (OrderPlacementHandler's order-placed kind) and its collaborators.
        val orderPlacement = OrderPlacementHandler().apply {
            appVersion = dagger.hilt.android.internal.Contexts.getApplication(root.applicationContextModule.a)
            carrierName = root.liveDispatchOrderRepositoryProvider.get()
            platform = root.inProgressOrderTrackerProvider.get() as InProgressOrderTracker
            osVersion = cartState
            locale = cartRepository
            model = root.fensaToDetectorProvider.get()
        }
        CheckoutViewModel(liveEvents, cartRepository, userRepository, redeemables, messagingTopics, navigationAction,
            favoriteOrders, orderConfirmation, feeDisclaimers, cartState, cardNumberFormatter, couponLogTag,
            taggedDispatcher, featureHelper, checkoutConfig, featureFlags, orderPlacement)
      }
      14 -> {
        val liveEvents = root.liveEventsProvider.get() as sg.SingleLiveEvent<qf.ActivityViewState>
        val cartRepository = root.cartRepositoryProvider.get() as CartRepository
        val userRepository = root.userRepositoryProvider.get() as UserRepository
        val sessionStore = root.sessionTokenManagerProvider.get() as SessionStore
        val couponEventManager = root.couponEventManagerProvider.get() as CouponEventManager
        val messagingTokens = vm.messagingTokens()
        val appComponent = vm.appComponent
        val configBundle = vm.mainConfigBundle()
        val inProgressOrders = root.inProgressOrderTrackerProvider.get() as InProgressOrderTracker
        val favoriteOrders = root.favoritesRepositoryProvider.get() as app.account.FavoriteOrdersRepository
        val favoriteOrderState = root.favoriteOrderStateProvider.get() as FavoriteOrderState
        val localeProvider = appComponent.localeProvider.get() as LocaleProviderImpl
        val formatter = LocaleAwareFormatter(localeProvider)
        val trackingContext = appComponent.trackingContext()
        val manualFireQueue = TaggedTask(formatter, trackingContext, false, 7)
        val dealsCatalog = root.dealsCatalogProvider.get() as DealsCatalog
        val segments = appComponent.segmentsProvider.get() as SegmentProvider
        val taggedWrapper = TaggedWrapper(segments)
        val featureFlags = root.featureFlagRepositoryProvider.get() as FeatureFlagRepository
        MainViewModel(liveEvents, cartRepository, userRepository, sessionStore, couponEventManager, messagingTokens,
            configBundle, inProgressOrders, favoriteOrders, favoriteOrderState, manualFireQueue, dealsCatalog,
            taggedWrapper, featureFlags)
      }
      15 -> {
        val liveEvents = root.liveEventsProvider.get() as SingleEventLiveData
        val promoLoader = root.dashboardPromoLoaderProvider.get() as DashboardPromoLoader
        val cartRepository = root.cartRepositoryProvider.get() as CartRepository
        val userRepository = root.userRepositoryProvider.get() as UserRepository
        val redeemables = root.redeemablesRepositoryProvider.get() as RedeemablesRepository
        val appPreferences = root.appPreferencesProvider.get() as AppPreferences
        val distanceChecker = root.distanceCheckerProvider.get() as DistanceChecker
        val nearbyRestaurantChecker = root.nearbyRestaurantCheckerProvider.get() as NearbyRestaurantChecker
        val inProgressOrders = root.inProgressOrderTrackerProvider.get() as InProgressOrderTracker
        val signInInteractor = root.favoritesRepositoryProvider.get() as FavoriteOrdersRepository
        val caseDispatcher = CaseDispatcher(false, 27)
        val localeProvider = vm.appComponent.localeProvider.get() as LocaleProviderImpl
        val locationDispatchHolder = LocationDispatchHolder(caseDispatcher, localeProvider)
        val deepLinkHandler = root.deepLinkHandlerProvider.get() as DeepLinkHandler
        val dealPromoParams = root.dealPromoParamsProvider.get() as DealPromoParams
        val dealPromoDependencies = root.dealPromoDependenciesProvider.get() as DealPromoDependencies
        val featureHelper = FeatureHelper()
        val secondaryPromos = root.secondaryPromoRepositoryProvider.get() as SecondaryPromoRepository
        DashboardViewModel(liveEvents, promoLoader, cartRepository, userRepository, redeemables, appPreferences,
            distanceChecker, nearbyRestaurantChecker, inProgressOrders, signInInteractor, locationDispatchHolder,
            deepLinkHandler, dealPromoParams, dealPromoDependencies, featureHelper, secondaryPromos)
      }
      16 -> {
        val liveEvents = root.liveEventsProvider.get() as sg.SingleLiveEvent<qf.ActivityViewState>
        val savedState = ViewModelComponent.savedStateOf(vm)
        val featureFlags = root.featureFlagRepositoryProvider.get() as FeatureFlagRepository
        val loyaltyRewards = root.cmsContentRepositoryProvider.get() as app.account.CmsContentRepository
        val cartRepository = root.cartRepositoryProvider.get() as CartRepository
        val redeemables = root.redeemablesRepositoryProvider.get() as RedeemablesRepository
        val cartResultError = root.cartResultErrorProvider.get() as CartResultError
        val featureHelper = FeatureHelper()
        val dealViewTracker = vm.dealViewTracker()
        val dealRedeemTracker = vm.dealRedeemTracker()
        val dealShareTracker = vm.dealShareTracker()
        val restaurantLocator = root.restaurantLocatorProvider.get() as RestaurantLocator
        val nearbyRestaurantChecker = root.nearbyRestaurantCheckerProvider.get() as NearbyRestaurantChecker
        val redeemDealRepositories = root.redeemDealRepositoriesProvider.get() as RedeemDealRepositories
        val localeProvider = root.localeProvider.get() as LocaleProviderImpl
        val callbackHandler = vm.callbackHandler()
        val sharedRedeemables = vm.appComponent.redeemablesRepositoryProvider.get() as RedeemablesRepository
        val redeemCallbackHandler = vm.callbackHandler()
        val redeemablesCallbacks = q_2(sharedRedeemables, redeemCallbackHandler)
        val encoderConfig = root.encoderConfigProvider.get() as EncoderConfig
        DealDetailViewModel(liveEvents, savedState, featureFlags, loyaltyRewards, cartRepository, redeemables,
            cartResultError, featureHelper, dealViewTracker, dealRedeemTracker, dealShareTracker, restaurantLocator,
            nearbyRestaurantChecker, redeemDealRepositories.appliedDealTimerRepository,
            localeProvider, callbackHandler, redeemablesCallbacks,
            encoderConfig)
      }
      17 -> {
        val liveEvents = root.liveEventsProvider.get() as sg.SingleLiveEvent<qf.ActivityViewState>
        val amenities = root.amenitiesRepositoryProvider.get() as AmenitiesRepository
        val redeemDealSource = root.redeemDealSourceProvider.get() as RedeemDealSource
        val redeemDealRepositories = root.redeemDealRepositoriesProvider.get() as RedeemDealRepositories
        RedeemDealViewModel(liveEvents, amenities, redeemDealSource, redeemDealRepositories.appliedDealTimerRepository)
      }
      18 -> {
        val dealsTracker = root.dealsTrackerProvider.get() as DealsTracker
        val dealsCatalog = root.dealsCatalogProvider.get() as DealsCatalog
        val redeemables = root.redeemablesRepositoryProvider.get() as RedeemablesRepository
        val featureHelper = FeatureHelper()
        val savedState = ViewModelComponent.savedStateOf(vm)
        val localeProvider = root.localeProvider.get() as LocaleProviderImpl
        val cartResultError = root.cartResultErrorProvider.get() as CartResultError
        val userRepository = root.userRepositoryProvider.get() as UserRepository
        val liveEvents = root.liveEventsProvider.get() as SingleEventLiveData
        val splashScheduler = root.cmsContentRepositoryProvider.get() as app.account.CmsContentRepository
        val redeemDealRepositories = root.redeemDealRepositoriesProvider.get() as RedeemDealRepositories
        DealsViewModel(dealsTracker, dealsCatalog, redeemables, featureHelper, savedState, localeProvider,
            cartResultError, userRepository, liveEvents, splashScheduler,
            redeemDealRepositories.appliedDealTimerRepository)
      }
      19 -> {
        val liveEvents = root.liveEventsProvider.get() as SingleEventLiveData
        val placeSource = root.placeSourceProvider.get() as PlaceSource
        val paymentService = root.paymentServiceProvider.get() as PaymentService
        val featureHelper = FeatureHelper()
        val restaurantTracker = vm.restaurantTracker()
        val displayMapper = vm.restaurantDisplayMapper()
        PlacesViewModel(liveEvents, placeSource, paymentService, featureHelper, restaurantTracker, displayMapper)
      }
      20 -> {
        val liveEvents = root.liveEventsProvider.get() as SingleEventLiveData
        val savedState = ViewModelComponent.savedStateOf(vm)
        val restaurantLocator = root.restaurantLocatorProvider.get() as RestaurantLocator
        val displayMapper = vm.restaurantDisplayMapper()
        val nearbyRestaurantChecker = root.nearbyRestaurantCheckerProvider.get() as NearbyRestaurantChecker
        val restaurantLookup = vm.radarSearchClient()
        val permissionHelper = vm.locationPermissionHelper()
        val featureHelper = FeatureHelper()
        val searchQueue = vm.searchManualFireQueue()
        val appComponent = vm.appComponent
        val trackingContext = appComponent.trackingContext()
        val userRepository = appComponent.userRepositoryProvider.get() as UserRepository
        val distanceFormatter = DistanceFormatter(2)
        val distanceQueue = ManualFireQueue(trackingContext, userRepository, distanceFormatter)
        val cartRepository = root.cartRepositoryProvider.get() as CartRepository
        SearchResultsViewModel(liveEvents, savedState, restaurantLocator, displayMapper, nearbyRestaurantChecker,
            restaurantLookup, permissionHelper, featureHelper, searchQueue, distanceQueue, cartRepository)
            // Its dine-in carts come about as the dine-in sheet's do (slot 21's creator).
            .also { it.dineInCartCreator = vm.dineInCartCreator() }
      }
      21 -> {
        val liveEvents = root.liveEventsProvider.get() as SingleEventLiveData
        val tableInput = vm.dineInTableInput()
        val cartRepository = root.cartRepositoryProvider.get() as CartRepository
        val permissionHelper = vm.dineInCartCreator()
        val featureHelper = identity.IdGenerator()
        val displayMapper = vm.restaurantDisplayMapper()
        val encoderConfig = root.encoderConfigProvider.get() as EncoderConfig
        DineInViewModel(liveEvents, tableInput, cartRepository, permissionHelper, featureHelper, displayMapper, encoderConfig)
      }
      22 -> {
        val liveEvents = root.liveEventsProvider.get() as SingleEventLiveData
        val savedState = ViewModelComponent.savedStateOf(vm)
        val feeDisclaimers = root.dispatchFeeDisclaimerRepositoryProvider.get() as app.account.DispatchFeeDisclaimerRepository
        val cartRepository = root.cartRepositoryProvider.get() as CartRepository
        val displayMapper = vm.restaurantDisplayMapper()
        val disclaimerSource = vm.deliveryDisclaimerSource()
        val featureHelper = FeatureHelper()
        DeliveryFeeDisclaimerViewModel(liveEvents, savedState, feeDisclaimers, cartRepository, displayMapper,
            disclaimerSource, featureHelper)
      }
      23 -> {
        val savedState = ViewModelComponent.savedStateOf(vm)
        val liveEvents = root.liveEventsProvider.get() as SingleEventLiveData
        val cartRepository = root.cartRepositoryProvider.get() as CartRepository
        CartViewModelHolder(savedState, liveEvents, cartRepository)
      }
      24 -> {
        val liveEvents = root.liveEventsProvider.get() as SingleEventLiveData
        val savedState = ViewModelComponent.savedStateOf(vm)
        val appComponent = vm.appComponent
        val cartCreation = vm.cartCreationUseCase()
        val reorderCreation = vm.reorderCreationUseCase()
        val cartRepositoryHolder = root.cartRepositoryHolderProvider.get() as CartRepositoryHolder
        val featureHelper = FeatureHelper()
        val searchQueue = vm.searchManualFireQueue()
        val trackingContext = appComponent.trackingContext()
        val userRepository = appComponent.userRepositoryProvider.get() as UserRepository
        val distanceFormatter = DistanceFormatter(2)
        val distanceQueue = ManualFireQueue(trackingContext, userRepository, distanceFormatter)
        val sharedCartRepository = appComponent.cartRepositoryProvider.get() as CartRepository
        val redeemables = appComponent.redeemablesRepositoryProvider.get() as RedeemablesRepository
        val cartRedeemables = q_2(sharedCartRepository, redeemables)
        val cartRepository = root.cartRepositoryProvider.get() as CartRepository
        val featureFlags = root.featureFlagRepositoryProvider.get() as FeatureFlagRepository
        CartAnalyticsHolder(liveEvents, savedState, cartCreation, reorderCreation, cartRepositoryHolder, featureHelper,
            searchQueue, distanceQueue, cartRedeemables, cartRepository, featureFlags)
      }
      25 -> {
        val liveEvents = root.liveEventsProvider.get() as SingleEventLiveData
        val featureFlags = root.featureFlagRepositoryProvider.get() as FeatureFlagRepository
        val paymentService = root.paymentServiceProvider.get() as PaymentService
        val contentQueue = vm.contentManualFireQueue()
        val locationQueue = vm.locationManualFireQueue()
        val locationNavigation = vm.locationNavigationAction()
        val displayMapper = vm.restaurantDisplayMapper()
        val featureHelper = FeatureHelper()
        LocationContentViewModel(liveEvents, featureFlags, paymentService, contentQueue, locationQueue,
            locationNavigation, displayMapper, featureHelper)
      }
      26 -> {
        val liveEvents = root.liveEventsProvider.get() as SingleEventLiveData
        val amenities = root.amenitiesRepositoryProvider.get() as AmenitiesRepository
        val restaurantLocator = root.restaurantLocatorProvider.get() as RestaurantLocator
        val nearbyRestaurantChecker = root.nearbyRestaurantCheckerProvider.get() as NearbyRestaurantChecker
        val featureHelper = FeatureHelper()
        val restaurantTracker = vm.restaurantTracker()
        val displayMapper = vm.restaurantDisplayMapper()
        val displayHolder = TaggedHolder(displayMapper, 21)
        DineInSearchViewModel(liveEvents, amenities, restaurantLocator, nearbyRestaurantChecker, displayHolder,
            restaurantTracker, displayMapper)
      }
      27 -> {
        val liveEvents = root.liveEventsProvider.get() as SingleEventLiveData
        val userRepository = root.userRepositoryProvider.get() as UserRepository
        val amenities = root.amenitiesRepositoryProvider.get() as AmenitiesRepository
        val appPreferences = root.appPreferencesProvider.get() as AppPreferences
        val eventFactory = app.analytics.UserProfileSync(root.analyticsBridgeProvider.get() as AnalyticsBridge)
        val featureHelper = FeatureHelper()
        val couponLogTag = CouponLogTag()
        val caseDispatcher = CaseDispatcher(6)
        val displayMapper = vm.restaurantDisplayMapper()
        val dispatchHolder = vm.dispatchHolder()
        ProfileViewModel(liveEvents, userRepository, amenities, appPreferences, eventFactory, featureHelper,
            couponLogTag, caseDispatcher, displayMapper, dispatchHolder)
      }
      28 -> {
        // Touches the companion so the class is initialized first.
        TipsViewModel.Companion
        val disclaimerSource = vm.tipsDisclaimerSource()
        val featureHelper = FeatureHelper()
        val cartRepository = root.cartRepositoryProvider.get() as CartRepository
        val liveEvents = root.liveEventsProvider.get() as SingleEventLiveData
        TipsViewModel(disclaimerSource, featureHelper, cartRepository, liveEvents)
      }
      29 -> {
        val liveEvents = root.liveEventsProvider.get() as SingleEventLiveData
        val profileRoleHolder = vm.profileRoleHolder()
        val accountRoleHolder = vm.accountRoleHolder()
        val screenTracker = vm.profileScreenTracker()
        ProfileViewModelHolder(liveEvents, profileRoleHolder, accountRoleHolder, screenTracker)
      }
      30 -> {
        val liveEvents = root.liveEventsProvider.get() as SingleEventLiveData
        val userRepository = root.userRepositoryProvider.get() as UserRepository
        val cartRepository = root.cartRepositoryProvider.get() as CartRepository
        val favoriteOrders = root.favoritesRepositoryProvider.get() as app.account.FavoriteOrdersRepository
        val favoritesConfig = vm.favoritesConfig()
        // Its resourceProvider is a numbered tracker (app.camera.work.AnalyticsTracker; binding 141 is the Firebase
        // tracker, another class): the previous orders' one, which it keeps unread.
        val navigationAction = vm.orderAgainTracker()
        val featureHelper = FeatureHelper()
        FavoriteOrdersViewModel(liveEvents, userRepository, cartRepository, favoriteOrders, favoritesConfig,
            navigationAction, featureHelper)
      }
      31 -> {
        val liveEvents = root.liveEventsProvider.get() as SingleEventLiveData
        val savedState = ViewModelComponent.savedStateOf(vm)
        val amenities = root.amenitiesRepositoryProvider.get() as AmenitiesRepository
        FindLocationViewModel(liveEvents, savedState, amenities)
      }
      32 -> {
        val liveEvents = root.liveEventsProvider.get() as SingleEventLiveData
        val savedState = ViewModelComponent.savedStateOf(vm)
        val restaurantLocator = root.restaurantLocatorProvider.get() as RestaurantLocator
        val cartRepository = root.cartRepositoryProvider.get() as CartRepository
        val displayMapper = vm.restaurantDisplayMapper()
        val nearbyRestaurantChecker = root.nearbyRestaurantCheckerProvider.get() as NearbyRestaurantChecker
        val restaurantLookup = vm.radarSearchClient()
        val configBundle = vm.locationConfigBundle()
        val featureHelper = FeatureHelper()
        val distanceChecker = root.distanceCheckerProvider.get() as DistanceChecker
        val cartRepositoryHolder = root.cartRepositoryHolderProvider.get() as CartRepositoryHolder
        val restaurantTracker = vm.restaurantTracker()
        FindLocationMapViewModel(liveEvents, savedState, restaurantLocator, cartRepository, displayMapper,
            nearbyRestaurantChecker, restaurantLookup, configBundle, featureHelper, distanceChecker,
            cartRepositoryHolder, restaurantTracker)
      }
      33 -> {
        val liveEvents = root.liveEventsProvider.get() as SingleEventLiveData
        val savedState = ViewModelComponent.savedStateOf(vm)
        val featureHelper = FeatureHelper()
        val taggedWrapper = app.tagged.AddressSearchSource(root.radarAdapterProvider.get() as app.geofence2.RadarAdapter)
        SearchViewModel(liveEvents, savedState, featureHelper, taggedWrapper)
      }
      34 -> {
        val liveEvents = root.liveEventsProvider.get() as SingleEventLiveData
        val userRepository = root.userRepositoryProvider.get() as UserRepository
        val screenTracker = vm.scheduleScreenTracker()
        val featureHelper = FeatureHelper()
        ScheduleViewModel(liveEvents, userRepository, screenTracker, featureHelper)
      }
      35 -> {
        // The loading screen's view model; its holder carries the remote config, the stored
        // splash, today's date and the user's market, read when the splash is chosen.
        val liveEvents = root.liveEventsProvider.get() as SingleEventLiveData
        val accountRepository = root.accountRepositoryProvider.get() as AccountRepository
        val sessionTokens = root.sessionTokenManagerProvider.get() as SessionTokenManager
        val rewards = root.loyaltyRewardsRepositoryProvider.get() as LoyaltyRewardsRepository
        val onboardingContent = root.onboardingContentRepositoryProvider.get() as OnboardingContentRepository
        val appPreferences = root.appPreferencesProvider.get() as AppPreferences
        val cartCreator = root.cartCreatorProvider.get() as CartCreator
        val restaurantManager = root.restaurantManagerProvider.get() as OrderPlacementHandler
        val remoteConfig = root.remoteConfigServiceProvider.get() as RemoteConfigRepository
        val inProgressOrders = root.inProgressOrderTrackerProvider.get() as InProgressOrderTracker
        val favoriteOrders = root.favoritesRepositoryProvider.get() as FavoriteOrdersRepository
        val experimentProvider = root.experimentProviderProvider.get() as ExperimentProvider
        val networkState = root.networkStateProvider.get() as NetworkStateProvider
        val tokenRefresher = root.tokenRefresherProvider.get() as TaskDispatcher
        val fraudDetector = root.fensaToDetectorProvider.get() as FensaToDetector
        val splashHolder = com.google.firebase.messaging.z_2(
            remoteConfig,
            root.splashScreenRepositoryProvider.get() as SplashScreenRepository,
            DateProvider(),
            root.localeRepositoryProvider.get() as LocaleRepository,
        )
        StartupViewModel(liveEvents, accountRepository, sessionTokens, rewards, onboardingContent, root.appConfigRepository(), appPreferences,
            cartCreator, restaurantManager, remoteConfig, inProgressOrders, favoriteOrders, root.taggedTask(),
            root.createBasePersonalizationSender(), root.brazeAnalyticsBridge(), experimentProvider, networkState,
            tokenRefresher, fraudDetector, splashHolder)
      }
      36 -> {
        val liveEvents = root.liveEventsProvider.get() as SingleEventLiveData
        val savedState = vm.savedState
        val nearbyRestaurantChecker = root.nearbyRestaurantCheckerProvider.get() as NearbyRestaurantChecker
        val restaurantTracker = vm.restaurantTracker()
        val restaurantLocator = root.restaurantLocatorProvider.get() as RestaurantLocator
        val displayMapper = vm.restaurantDisplayMapper()
        val displayHolder = TaggedHolder(displayMapper, 21)
        val featureHelper = FeatureHelper(0)
        val restaurantLookup = vm.radarSearchClient()
        val encoderConfig = root.encoderConfigProvider.get() as EncoderConfig
        RestaurantLocationViewModel(liveEvents, savedState, nearbyRestaurantChecker, restaurantTracker,
            restaurantLocator, displayHolder, featureHelper, restaurantLookup, encoderConfig)
      }
      37 -> {
        val liveEvents = root.liveEventsProvider.get() as SingleEventLiveData
        val savedState = ViewModelComponent.savedStateOf(vm)
        val amenities = root.amenitiesRepositoryProvider.get() as AmenitiesRepository
        val userRepository = root.userRepositoryProvider.get() as UserRepository
        val appPreferences = root.appPreferencesProvider.get() as AppPreferences
        val cartRepository = root.cartRepositoryProvider.get() as CartRepository
        val analyticsContext = root.analyticsContext()
        val configBundle = vm.locationConfigBundle()
        val permissionHelper = vm.locationPermissionHelper()
        val displayMapper = vm.restaurantDisplayMapper()
        val eventFactory = app.analytics.UserProfileSync(root.analyticsBridgeProvider.get() as AnalyticsBridge)
        val caseDispatcher = CaseDispatcher(27)
        LocationDetailViewModel(liveEvents, savedState, amenities, userRepository, appPreferences, cartRepository,
            analyticsContext, configBundle, permissionHelper, displayMapper, eventFactory, caseDispatcher)
      }
      38 -> {
        val liveEvents = root.liveEventsProvider.get() as SingleEventLiveData
        val appPreferences = root.appPreferencesProvider.get() as AppPreferences
        val userRepository = root.userRepositoryProvider.get() as UserRepository
        val sessionStore = root.sessionTokenManagerProvider.get() as SessionStore
        val cartRepository = root.cartRepositoryProvider.get() as CartRepository
        val redeemables = root.redeemablesRepositoryProvider.get() as RedeemablesRepository
        val inProgressOrders = root.inProgressOrderTrackerProvider.get() as InProgressOrderTracker
        val signInInteractor = root.favoritesRepositoryProvider.get() as FavoriteOrdersRepository
        val dealsCatalog = root.dealsCatalogProvider.get() as DealsCatalog
        val segments = vm.appComponent.segmentsProvider.get() as SegmentProvider
        val taggedWrapper = TaggedWrapper(segments)
        val appComponent = vm.appComponent
        val localeProvider = appComponent.localeProvider.get() as LocaleProviderImpl
        val formatter = LocaleAwareFormatter(localeProvider)
        val trackingContext = appComponent.trackingContext()
        val manualFireQueue = TaggedTask(formatter, trackingContext, false, 7)
        val featureHelper = FeatureHelper()
        val productArgs = vm.productDetailArgs()
        val couponEventManager = root.couponEventManagerProvider.get() as CouponEventManager
        val imageLoaderConfig = app.compat2.MultiAdapter(root.remoteConfigServiceProvider.get() as app.config3.RemoteConfigRepository)
        val checkoutTracker = vm.checkoutTracker()
        val paymentTracker = vm.paymentTracker()
        val productNavigation = vm.productNavigationAction()
        ProductDetailCoroutines(liveEvents, appPreferences, userRepository, sessionStore, cartRepository, redeemables,
            inProgressOrders, signInInteractor, dealsCatalog, taggedWrapper, manualFireQueue, featureHelper,
            productArgs, couponEventManager, imageLoaderConfig, checkoutTracker, paymentTracker, productNavigation)
      }
      39 -> {
        val liveEvents = root.liveEventsProvider.get() as SingleEventLiveData
        val userRepository = root.userRepositoryProvider.get() as UserRepository
        WalletViewModel(liveEvents, userRepository)
      }
      40 -> {
        val emptyContent = root.emptyContentProvider.get() as EmptyContent
        val savedState = ViewModelComponent.savedStateOf(vm)
        val analyticsBridge = root.analyticsTrackerProvider.get() as app.analytics3.AnalyticsTracker
        val featureFlags = root.featureFlagRepositoryProvider.get() as FeatureFlagRepository
        PasswordResetViewModel(emptyContent, savedState, analyticsBridge, featureFlags)
      }
      41 -> CartResultSuccess()
      42 -> {
        val liveEvents = root.liveEventsProvider.get() as SingleEventLiveData
        val cartRepository = root.cartRepositoryProvider.get() as CartRepository
        val savedState = ViewModelComponent.savedStateOf(vm)
        val analyticsTracker = root.analyticsTrackerProvider.get() as app.analytics3.AnalyticsTracker
        val colorSchemes = root.colorSchemesProvider.get() as ColorSchemeProvider
        val sharedCartRepository = vm.appComponent.cartRepositoryProvider.get() as CartRepository
        val callbacks = DelegatingCallbacks(sharedCartRepository)
        MenuSubcategoriesViewModel(liveEvents, cartRepository, savedState, analyticsTracker, colorSchemes, callbacks)
      }
      43 -> {
        val liveEvents = root.liveEventsProvider.get() as SingleEventLiveData
        val cartRepository = root.cartRepositoryProvider.get() as CartRepository
        val cartRepositoryHolder = root.cartRepositoryHolderProvider.get() as CartRepositoryHolder
        val menuNavigation = vm.menuNavigationAction()
        val savedState = ViewModelComponent.savedStateOf(vm)
        val sharedCartRepository = vm.appComponent.cartRepositoryProvider.get() as CartRepository
        val callbacks = DelegatingCallbacks.SelectProductCallback(sharedCartRepository)
        val analyticsTracker = root.analyticsTrackerProvider.get() as app.analytics3.AnalyticsTracker
        val urlProvider = preferences.SharedPreferenceManager(root.sharedPreferencesProvider.get() as android.content.SharedPreferences)
        MenuProductsViewModel(liveEvents, cartRepository, cartRepositoryHolder, menuNavigation, savedState, callbacks,
            analyticsTracker, urlProvider)
      }
      44 -> {
        val liveEvents = root.liveEventsProvider.get() as SingleEventLiveData
        val featureHelper = FeatureHelper()
        val authSignInService = root.authSignInServiceProvider.get() as AuthSignInService
        val signInFlowService = root.signInFlowServiceProvider.get() as SignInFlowService
        val mfaMessageFetcher = root.mfaMessageFetcherProvider.get() as app.mfa.MfaMessageFetcher
        val textFormatter = vm.textFormatter()
        val taggedTask = root.taggedTask()
        val mfaStateHolder = root.mfaStateHolderProvider.get() as MfaStateHolder
        val savedState = ViewModelComponent.savedStateOf(vm)
        MfaViewModel(liveEvents, featureHelper, authSignInService, signInFlowService, mfaMessageFetcher, textFormatter,
            taggedTask, mfaStateHolder, savedState)
      }
      45 -> {
        val liveEvents = root.liveEventsProvider.get() as SingleEventLiveData
        val appComponent = vm.appComponent
        val remoteConfig = appComponent.remoteConfigSourceProvider.get()
        val handler = holders.ResultHolder(remotestrings.RemoteStrings(remoteconfig.RemoteConfigClient()))
        val localeProvider = appComponent.localeProvider.get() as LocaleProviderImpl
        val dispatchHolder = DispatchHolder(26, handler, localeProvider)
        LegalViewModel(liveEvents, dispatchHolder)
      }
      46 -> {
        val liveEvents = root.liveEventsProvider.get() as SingleEventLiveData
        val savedState = ViewModelComponent.savedStateOf(vm)
        val userRepository = root.userRepositoryProvider.get() as UserRepository
        val dispatchHolder = vm.dispatchHolder()
        val appPreferences = root.appPreferencesProvider.get() as AppPreferences
        val cartRepository = root.cartRepositoryProvider.get() as CartRepository
        val redeemables = root.redeemablesRepositoryProvider.get() as RedeemablesRepository
        val caseDispatcher = CaseDispatcher(27)
        val menuNavigation = vm.menuNavigationAction()
        val taggedDelegate = vm.taggedDelegate()
        val featureHelper = FeatureHelper()
        val featureFlags = root.featureFlagRepositoryProvider.get() as FeatureFlagRepository
        LoyaltyWalletViewModel(liveEvents, savedState, userRepository, dispatchHolder, appPreferences, cartRepository,
            redeemables, caseDispatcher, menuNavigation, taggedDelegate, featureHelper, featureFlags)
      }
      47 -> {
        val liveEvents = root.liveEventsProvider.get() as SingleEventLiveData
        val savedState = ViewModelComponent.savedStateOf(vm)
        val appPreferences = root.appPreferencesProvider.get() as AppPreferences
        val caseDispatcher = CaseDispatcher(27)
        val bindingHolder = BindingHolder(4)
        WalletAddViewModel(liveEvents, savedState, appPreferences, caseDispatcher, bindingHolder)
      }
      48 -> {
        val liveEvents = root.liveEventsProvider.get() as SingleEventLiveData
        val cartRepository = root.cartRepositoryProvider.get() as CartRepository
        val giftCardBalanceService = root.giftCardBalanceServiceProvider.get() as GiftCardBalanceService
        val localeProvider = root.localeProvider.get() as LocaleProviderImpl
        val featureHelper = FeatureHelper()
        GiftCardViewModel(liveEvents, cartRepository, giftCardBalanceService, localeProvider, featureHelper)
      }
      49 -> {
        val liveEvents = root.liveEventsProvider.get() as SingleEventLiveData
        ErrorViewModel(liveEvents)
      }
      50 -> {
        val liveEvents = root.liveEventsProvider.get() as SingleEventLiveData
        val cartRepository = root.cartRepositoryProvider.get() as CartRepository
        val displayMapper = vm.restaurantDisplayMapper()
        RaldaNoViewModel(liveEvents, cartRepository, displayMapper, root.cartRepositoryHolderProvider.get() as CartRepositoryHolder)
      }
      51 -> {
        val liveEvents = root.liveEventsProvider.get() as SingleEventLiveData
        val featureHelper = FeatureHelper()
        val userRepository = root.userRepositoryProvider.get() as UserRepository
        PreferenceCenterViewModel(liveEvents, featureHelper, userRepository)
      }
      52 -> {
        val liveEvents = root.liveEventsProvider.get() as SingleEventLiveData
        ActivityViewStateHolder(liveEvents)
      }
      53 -> {
        val liveEvents = root.liveEventsProvider.get() as SingleEventLiveData
        val featureHelper = FeatureHelper(0)
        val deepLinkHandler = root.deepLinkHandlerProvider.get() as DeepLinkHandler
        val taggedDelegate = TaggedDelegate(com.selnonex.dairyqueen.common.deeplinking.DeepLinkManager(deepLinkHandler))
        PrivacyChoicesViewModel(liveEvents, featureHelper, taggedDelegate)
      }
      54 -> {
        val liveEvents = root.liveEventsProvider.get() as sg.SingleLiveEvent<qf.ActivityViewState>
        val savedState = vm.savedState
        val cartRepository = root.cartRepositoryProvider.get() as CartRepository
        val cartRepositoryHolder = root.cartRepositoryHolderProvider.get() as CartRepositoryHolder
        val productDelegate = delegates.ProductDetailDelegate()
        val optionsDelegate = delegates.ProductDetailDelegate()
        val summaryDelegate = delegates.ProductDetailDelegate()
        val menuNavigation = vm.upsellNavigationAction()
        val idGenerator = identity.IdGenerator()
        val optionMapper = mapper.ProductOptionMapper()
        val upsellNavigation = vm.upsellNavigationAction()
        val productTracker = tracking.ProductTracker()
        val featureFlags = root.featureFlagRepositoryProvider.get() as FeatureFlagRepository
        val upsellFrequency = root.upsellTimerStateProvider.get() as repository.UpsellFrequencySecondsRepository
        val productQueue = vm.productManualFireQueue()
        val productOptionsQueue = vm.productOptionsManualFireQueue()
        val analyticsExperiment = root.analyticsExperimentProvider.get() as experiment.AnalyticsExperiment
        ProductDetailViewModel(liveEvents, savedState, cartRepository, cartRepositoryHolder, productDelegate,
            optionsDelegate, summaryDelegate, menuNavigation, idGenerator, optionMapper, upsellNavigation, productTracker,
            featureFlags, upsellFrequency, productQueue, productOptionsQueue, analyticsExperiment)
      }
      55 -> {
        val liveEvents = root.liveEventsProvider.get() as SingleEventLiveData
        val appPreferences = root.appPreferencesProvider.get() as AppPreferences
        val savedState = vm.savedState
        val amenities = root.amenitiesRepositoryProvider.get() as AmenitiesRepository
        val inProgressOrders = root.inProgressOrderTrackerProvider.get() as InProgressOrderTracker
        ReceiptViewModel(liveEvents, appPreferences, savedState, amenities, inProgressOrders)
      }
      56 -> {
        val liveEvents = root.liveEventsProvider.get() as sg.SingleLiveEvent<qf.ActivityViewState>
        val userRepository = root.userRepositoryProvider.get() as UserRepository
        val inProgressOrders = root.inProgressOrderTrackerProvider.get() as InProgressOrderTracker
        val orderStatusManager = root.dispatchOrderStatusManagerProvider.get() as DispatchOrderStatusManager
        RecentOrdersViewModel(liveEvents, userRepository, inProgressOrders, orderStatusManager)
      }
      57 -> {
        val liveEvents = root.liveEventsProvider.get() as SingleEventLiveData
        val cmsContent = root.cmsContentRepositoryProvider.get() as app.account.CmsContentRepository
        val dispatchHolder = vm.dispatchHolder()
        AboutRewardsViewModel(liveEvents, cmsContent, dispatchHolder)
      }
      58 -> {
        val liveEvents = root.liveEventsProvider.get() as SingleEventLiveData
        val savedState = vm.savedState
        val appComponent = vm.appComponent
        val featureFlags = root.featureFlagRepositoryProvider.get() as FeatureFlagRepository
        val userRepository = root.userRepositoryProvider.get() as UserRepository
        val cartRepository = root.cartRepositoryProvider.get() as CartRepository
        val redeemables = root.redeemablesRepositoryProvider.get() as RedeemablesRepository
        val cartResultError = root.cartResultErrorProvider.get() as CartResultError
        val featureHelper = FeatureHelper(0)
        val appPreferences = root.appPreferencesProvider.get() as AppPreferences
        val rewardTrackingContext = appComponent.trackingContext()
        val rewardFormatter = appComponent.localeAwareFormatter()
        val rewardOrderMapper = appComponent.cartOrderMapper()
        val rewardTask = TaggedTask(rewardFormatter, rewardOrderMapper)
        val rewardQueue = ManualFireQueue(1, rewardTrackingContext, rewardTask)
        val redeemTrackingContext = appComponent.trackingContext()
        val redeemFormatter = appComponent.localeAwareFormatter()
        val redeemOrderMapper = appComponent.cartOrderMapper()
        val redeemOrderInfo = appComponent.cartOrderInfoProvider.get() as CartOrderInfo
        val redeemOrderInfoWrapper = CartOrderInfoWrapper(redeemFormatter, redeemOrderMapper, redeemOrderInfo, 11)
        val redeemQueue = ManualFireQueue(0, redeemTrackingContext, redeemOrderInfoWrapper)
        val detailTrackingContext = appComponent.trackingContext()
        val detailFormatter = appComponent.localeAwareFormatter()
        val detailOrderMapper = appComponent.cartOrderMapper()
        val detailOrderInfo = appComponent.cartOrderInfoProvider.get() as CartOrderInfo
        val detailOrderInfoWrapper = CartOrderInfoWrapper(detailFormatter, detailOrderMapper, detailOrderInfo, 10)
        val detailTracker = AnalyticsTracker(29, detailTrackingContext, detailOrderInfoWrapper)
        val loyaltyRewards = root.cmsContentRepositoryProvider.get() as app.account.CmsContentRepository
        val localeProvider = root.localeProvider.get() as LocaleProviderImpl
        val callbackHandler = vm.callbackHandler()
        val sharedRedeemables = appComponent.redeemablesRepositoryProvider.get() as RedeemablesRepository
        val redeemCallbackHandler = vm.callbackHandler()
        val redeemablesCallbacks = q_2(sharedRedeemables, redeemCallbackHandler)
        val encoderConfig = root.encoderConfigProvider.get() as EncoderConfig
        RewardsDetailViewModel(liveEvents, savedState, featureFlags, userRepository, cartRepository, redeemables,
            cartResultError, featureHelper, appPreferences, vm.dealViewTracker(), vm.dealRedeemTracker(), detailTracker, loyaltyRewards,
            localeProvider, callbackHandler, redeemablesCallbacks, encoderConfig)
      }
      59 -> {
        val liveEvents = root.liveEventsProvider.get() as SingleEventLiveData
        val userRepository = root.userRepositoryProvider.get() as UserRepository
        val cmsContent = root.cmsContentRepositoryProvider.get() as app.account.CmsContentRepository
        val appComponent = vm.appComponent
        val cursorTrackingContext = appComponent.trackingContext()
        val cursorUtils = CursorUtils(cursorTrackingContext)
        val textTrackingContext = appComponent.trackingContext()
        val textFormatter = TextFormatter(textTrackingContext)
        val handlerPair = DelegatingHandlerPair(cursorUtils, textFormatter)
        RewardsListViewModel(liveEvents, userRepository, cmsContent, handlerPair)
      }
      60 -> {
        val liveEvents = root.liveEventsProvider.get() as sg.SingleLiveEvent<qf.ActivityViewState>
        val userRepository = root.userRepositoryProvider.get() as UserRepository
        RewardsViewModelHolder(liveEvents, userRepository)
      }
      61 -> {
        val savedState = vm.savedState
        val featureHelper = FeatureHelper(0)
        val rewardsForUser = root.rewardsForUserProvider.get() as RewardsForUser
        val appComponent = vm.appComponent
        val cursorTrackingContext = appComponent.trackingContext()
        val cursorUtils = CursorUtils(cursorTrackingContext)
        val textTrackingContext = appComponent.trackingContext()
        val textFormatter = TextFormatter(textTrackingContext)
        val handlerPair = DelegatingHandlerPair(cursorUtils, textFormatter)
        val cartResultError = root.cartResultErrorProvider.get() as CartResultError
        val liveEvents = root.liveEventsProvider.get() as SingleEventLiveData
        val cmsContent = root.cmsContentRepositoryProvider.get() as app.account.CmsContentRepository
        val redeemables = root.redeemablesRepositoryProvider.get() as RedeemablesRepository
        val userRepository = root.userRepositoryProvider.get() as UserRepository
        RewardsViewModel(savedState, featureHelper, rewardsForUser, handlerPair, cartResultError, liveEvents,
            cmsContent, redeemables, userRepository)
      }
      62 -> {
        val liveEvents = root.liveEventsProvider.get() as SingleEventLiveData
        val instructionsFetcher = root.scanReceiptInstructionsFetcherProvider.get() as ScanReceiptInstructionsFetcher
        val analyticsTracker = root.analyticsTrackerProvider.get() as app.analytics3.AnalyticsTracker
        val contextHolder = root.contextHolderProvider.get() as ContextHolder
        ScanReceiptViewModel(liveEvents, instructionsFetcher, analyticsTracker, contextHolder)
      }
      63 -> {
        val userRepository = root.userRepositoryProvider.get() as UserRepository
        val redeemables = root.redeemablesRepositoryProvider.get() as RedeemablesRepository
        val liveEvents = root.liveEventsProvider.get() as SingleEventLiveData
        SupportViewModel(userRepository, redeemables, liveEvents)
      }
      64 -> {
        val liveEvents = root.liveEventsProvider.get() as SingleEventLiveData
        val savedState = vm.savedState
        val cartRepository = root.cartRepositoryProvider.get() as CartRepository
        val featureHelper = FeatureHelper(0)
        VersionViewModel(liveEvents, savedState, cartRepository, featureHelper)
      }
      65 -> {
        val savedState = vm.savedState
        val liveEvents = root.liveEventsProvider.get() as SingleEventLiveData
        val secondaryPromos = root.secondaryPromoRepositoryProvider.get() as SecondaryPromoRepository
        SecondaryPromoViewModel(savedState, liveEvents, secondaryPromos)
      }
      66 -> {
        val liveEvents = root.liveEventsProvider.get() as SingleEventLiveData
        val savedState = vm.savedState
        val nearbyRestaurantChecker = root.nearbyRestaurantCheckerProvider.get() as NearbyRestaurantChecker
        val restaurantTracker = vm.restaurantTracker()
        val restaurantLocator = root.restaurantLocatorProvider.get() as RestaurantLocator
        val displayMapper = vm.restaurantDisplayMapper()
        val displayHolder = TaggedHolder(displayMapper, 21)
        val featureHelper = FeatureHelper(0)
        val restaurantLookup = vm.radarSearchClient()
        val encoderConfig = root.encoderConfigProvider.get() as EncoderConfig
        RestaurantLocationViewModelHolder(liveEvents, savedState, nearbyRestaurantChecker, restaurantTracker,
            restaurantLocator, displayHolder, featureHelper, restaurantLookup, encoderConfig)
      }
      67 -> {
        val liveEvents = root.liveEventsProvider.get() as SingleEventLiveData
        val savedState = vm.savedState
        val userRepository = root.userRepositoryProvider.get() as UserRepository
        val signInFlowService = root.signInFlowServiceProvider.get() as SignInFlowService
        val taggedTask = root.taggedTask()
        val consentRepository = root.oneTrustConsentRepositoryProvider.get() as OneTrustConsentRepository
        val featureHelper = FeatureHelper(0)
        val appPreferences = root.appPreferencesProvider.get() as AppPreferences
        val dispatchHolder = vm.dispatchHolder()
        SignInCallbacks(liveEvents, savedState, userRepository, signInFlowService, taggedTask, consentRepository,
            featureHelper, appPreferences, dispatchHolder)
      }
      68 -> {
        val savedState = vm.savedState
        val liveEvents = root.liveEventsProvider.get() as SingleEventLiveData
        val appPreferences = root.appPreferencesProvider.get() as AppPreferences
        val signInFlowService = root.signInFlowServiceProvider.get() as SignInFlowService
        val mfaStateHolder = root.mfaStateHolderProvider.get() as MfaStateHolder
        val featureHelper = FeatureHelper(0)
        val inputValidator = InputValidator(7)
        val nearbyRestaurantChecker = root.nearbyRestaurantCheckerProvider.get() as NearbyRestaurantChecker
        val consentRepository = root.oneTrustConsentRepositoryProvider.get() as OneTrustConsentRepository
        MfaSignInViewModel(savedState, liveEvents, appPreferences, signInFlowService, mfaStateHolder, featureHelper,
            inputValidator, nearbyRestaurantChecker, consentRepository)
      }
      69 -> {
        val liveEvents = root.liveEventsProvider.get() as SingleEventLiveData
        val savedState = vm.savedState
        val appComponent = vm.appComponent
        val appPreferences = root.appPreferencesProvider.get() as AppPreferences
        val couponLogTag = CouponLogTag(0)
        val caseDispatcher = CaseDispatcher(false, 6)
        val consentRepository = root.oneTrustConsentRepositoryProvider.get() as OneTrustConsentRepository
        val settingsPreferences = root.appPreferencesProvider.get() as AppPreferences
        val appSettings = AppSettings(settingsPreferences)
        val userRepository = root.userRepositoryProvider.get() as UserRepository
        val signUpUseCase = root.signUpUseCaseProvider.get() as SignUpUseCase
        val signInFlowService = root.signInFlowServiceProvider.get() as SignInFlowService
        val searchQueue = vm.searchManualFireQueue()
        val sharedEncoderConfig = appComponent.encoderConfigProvider.get() as EncoderConfig
        val commonHelpers = CommonHelpers(6)
        val encoderConfigHolder = EncoderConfigHolder(sharedEncoderConfig, commonHelpers)
        val trackingContext = appComponent.trackingContext()
        val encoderQueue = TaggedTask(encoderConfigHolder, trackingContext, false, 6)
        val manualFireQueue = root.manualFireQueue()
        val featureHelper = FeatureHelper(0)
        val amenities = root.amenitiesRepositoryProvider.get() as AmenitiesRepository
        val displayMapper = vm.restaurantDisplayMapper()
        val favoriteOrderState = root.favoriteOrderStateProvider.get() as FavoriteOrderState
        val nearbyRestaurantChecker = root.nearbyRestaurantCheckerProvider.get() as NearbyRestaurantChecker
        val encoderConfig = root.encoderConfigProvider.get() as EncoderConfig
        val remoteConfig = appComponent.remoteConfigSourceProvider.get()
        val handler = holders.ResultHolder(remotestrings.RemoteStrings(remoteconfig.RemoteConfigClient()))
        val localeProvider = appComponent.localeProvider.get() as LocaleProviderImpl
        val remoteDispatchHolder = DispatchHolder(handler, localeProvider)
        val dispatchHolder = vm.dispatchHolder()
        SignUpViewModel(liveEvents, savedState, appPreferences, couponLogTag, caseDispatcher, consentRepository,
            appSettings, userRepository, signUpUseCase, signInFlowService, searchQueue, encoderQueue, manualFireQueue,
            featureHelper, amenities, displayMapper, favoriteOrderState, nearbyRestaurantChecker, encoderConfig,
            remoteDispatchHolder, dispatchHolder)
      }
      70 -> LoyaltyScreenViewModel()
      // The referral share sheet: the referral content, the signed-in user and the context Branch's share link needs.
      71 -> {
        val fanReferrals = root.fanReferralRepositoryProvider.get() as app.account.FanReferralRepository
        val accountRepository = root.accountRepositoryProvider.get() as AccountRepository
        val contextHolder = root.contextHolderProvider.get() as ContextHolder
        referral.FanReferralShareViewModel(fanReferrals, accountRepository, contextHolder)
      }
      // The receipt camera (CameraScanReceiptFragment's view model): the barcode analyzer, the receipt lookup,
      // the analytics tracker, the camera permission check and the feature flags.
      72 -> {
        val barcodeImageAnalyzer = root.barcodeImageAnalyzer()
        val receiptLookup = root.emptyContentProvider.get() as EmptyContent
        val savedState = vm.savedState
        val analyticsTracker = root.analyticsTrackerProvider.get() as app.analytics3.AnalyticsTracker
        val contextHolder = root.contextHolderProvider.get() as ContextHolder
        val featureFlags = root.featureFlagRepositoryProvider.get() as FeatureFlagRepository
        app.scanreceipt.CameraScanViewModel(barcodeImageAnalyzer, receiptLookup, savedState, analyticsTracker,
            contextHolder, featureFlags)
      }
      // The onboarding location step (BelbeNoFragment's view model): the user and the locale it shows the
      // location request for.
      73 -> {
        val liveEvents = root.liveEventsProvider.get() as SingleEventLiveData
        val accountRepository = root.accountRepositoryProvider.get() as AccountRepository
        val localeProvider = root.localeProviderProvider.get() as app.account.LocaleProviderImpl
        belbeno.BelbeNoViewModel(liveEvents, accountRepository, localeProvider)
      }
      // The account's change-password screen (ChangePasswordFragment's view model): the ids its events take and
      // the account it changes the password of.
      74 -> {
        val liveEvents = root.liveEventsProvider.get() as SingleEventLiveData
        val accountRepository = root.accountRepositoryProvider.get() as AccountRepository
        app.changepassword.compose.ChangePasswordViewModel(liveEvents, FeatureHelper(), accountRepository)
      }
      // The delivery's schedule ahead (ScheduleAheadFragment's view model): the days and times its arguments carry,
      // and the cart whose delivery time it saves.
      75 -> {
        val liveEvents = root.liveEventsProvider.get() as SingleEventLiveData
        val savedState = ViewModelComponent.savedStateOf(vm)
        val cartRepository = root.cartRepositoryProvider.get() as CartRepository
        app.schedule.ScheduleAheadViewModel(liveEvents, savedState, cartRepository, FeatureHelper())
      }
      // The rewards' in-store scan (ScanFragment's view model): the signed-in fan, whose code it shows, and the points.
      76 -> {
        val accountRepository = root.accountRepositoryProvider.get() as AccountRepository
        val rewards = root.loyaltyRewardsRepositoryProvider.get() as LoyaltyRewardsRepository
        scanner.ScanViewModel(accountRepository, rewards)
      }
      else -> throw AssertionError(index)
    }
  }

  private fun provide(): Any? {
    // A component that is its own module is the application component: its bindings.
    if (component is AppComponent && module === component) return component.applicationBinding(index)
    return when (kind) {
      // Kinds 0-2 (CameraX's internal graph, which the shrinker merged in here) are in CameraGraphBindings.kt,
      // outside the build; nothing of the app builds them.
      0, 1, 2 -> throw AssertionError(kind)
      else -> create()
    }
  }
}
