package app.session2

import account.ProfileViewModel
import rewards.about.AboutRewardsViewModel
import activity.ActivityViewStateHolder
import adapter.CameraCallbackMap
import adapter.CameraConfigProvider
import adapter.CameraControlAdapter
import adapter.CameraInfoAdapter
import adapter.CameraInfoQuery
import adapter.CameraInternalAdapter
import adapter.CameraQuirksInfo
import adapter.CameraStateProvider
import adapter.ControlsBundle
import analytics.AnalyticsTracker
import android.content.Context
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.params.StreamConfigurationMap
import android.os.Build
import android.os.SystemClock
import android.util.Log
import androidx.camera.camera2.compat.quirk.AfRegionFlipHorizontallyQuirk
import androidx.camera.camera2.compat.quirk.CrashWhenTakingPhotoWithAutoFlashAEModeQuirk
import androidx.camera.camera2.compat.quirk.ImageCaptureFailWithAutoFlashQuirk
import androidx.camera.camera2.compat.quirk.TorchFlashRequiredFor3aUpdateQuirk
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
import bootstrap.ConfigFetcher
import bundles.ConfigBundle
import camera2.AndroidPSessionFactory
import camera2.BackendImpl
import camera2.Camera2MetadataSource
import camera2.CameraOpener
import camera2.CaptureSessionFactory
import camera2.ControllerImpl
import camera2.ControllerStateListener
import camera2.DeviceErrorHandler
import camera2.ExtensionSessionFactory
import camera2.GraphDefaults
import camera2.HighSpeedSessionFactory
import camera2.LegacySessionFactory
import camera2.QuirkFlags
import camera2.SequenceProcessorFactory
import cameracore.CameraConfigAdapter
import cameracore.CameraStateMonitor
import cameracore.CameraThreadConfig
import cameracore.QuirkSet
import cameracore.SessionConfigAdapter
import cameraid.CameraIdConfig
import camerastate.CameraStateRegistry
import camerastate.CouponLogTag
import capabilities.CameraCapabilities
import cart.CartViewModel
import app.cart2.OrderAgainViewModel
import cartcreation.CartAnalyticsHolder
import app.checkout.errors.CartCreationUseCase
import carthost.CartViewModelHolder
import app.cart.CartOrderInfo
import cartsummary.CartSummaryViewModel
import checkout.CheckoutRouteViewModel
import app.checkout3.CheckoutViewModel
import checkoutflow.OrderConfirmation
import checks.ProvisionChecks
import collections.SetBuilder
import collectionutils.ListUtils
import com.google.android.gms.common.api.internal.q_2
import com.google.protobuf.p0_2
import com.selnonex.dairyqueen.common.deeplinking.DeepLinkHandler
import com.selnonex.dairyqueen.common.domain.restaurants.RestaurantDisplayMapper
import com.selnonex.dairyqueen.features.findalocation.map.FindLocationMapViewModel
import com.selnonex.dairyqueen.features.productdetail.pdp.ProductDetailViewModel
// The view models' shared activity view state: a SingleLiveEvent<qf.ActivityViewState>.
import app.livedata.ActivityViewState as SingleEventLiveData
import compat.EncoderConfigHolder
import compat.LocaleAwareFormatter
import compat.QuirkMode
import compat.StreamSizeCompat
import compatlayer.ExposureCompat
import compatlayer.RequestCompat
import compatlayer.StreamConfigurationMapCompat
import config.ControllerConfig
import app.checkout.contactinfo.ContactInfoViewModel
import content.EmptyContent
import app.barcode.ScanReceiptInstructionsFetcher
import app.coroutines.CoroutineBuilders
import coroutines.NamedContextElement
import coroutines.ParentJob
import coroutines.ScopeFactory
import coroutines.ScopeHandle
import coroutines.SupervisedJob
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
import frames.BackendRegistry
import frames.FrameFanout
import frames.FrameListenerBridge
import frames.FrameQueue
import frames.GraphLoop
import frames.SessionListenerBridge
import fensato.FensaToDetector
import giftcards.GiftCardViewModel
import graph.AutoControlController
import graph.AutoControlListener
import graph.AutoControlState
import app.wrapper.DelegatingCallbacks
import graph.GraphProcessorImpl
import graph.GraphSessionImpl
import graph.OutputTracker
import graph.StreamLayoutImpl
import app.dispatch11.DelegatingHandler
import app.util5.CommonHelpers
import ok.TaggedHolder
import inject.CachedProvider
import dagger.internal.Provider
import `j$`.util.DesugarCollections
import app.legal.LegalViewModel
import app.location3.ContextHolder
import app.location3.NearbyRestaurantChecker
import app.raldano.RaldaNoViewModel
import locationcontent.LocationContentViewModel
import app.productdetail.coroutines.LocationDetailViewModel
import locationdispatch.LocationDispatchHolder
import logging.LogConfig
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
import outputs.OutputIds
import passwordreset.PasswordResetViewModel
import pipe.BackendHandle
import pipe.CameraMetadataSource
import pipe.ControllerHandle
import pipe.DeviceLister
import pipe.DoNotDisturbException
import pipe.GraphListener
import pipe.GraphSettings
import pipe.PipeContext
import pipe.StreamLayout
import pipe.StrictModeSettings
import pipe.SurfaceManager
import pipecomponents.CameraPipeComponent
import pipecomponents.ControllerComponent
import pipecomponents.GraphComponent
import pipecomponents.PipeCameraContext
import places.PlaceSource
import placessearch.PlacesViewModel
import app.preferences.PreferenceCenterViewModel
import app.settings3.AppPreferences
import privacy.PrivacyViewModel
import app.checkout.state.PrivacyChoicesViewModel
import productoptions.ProductOptionSorter
import profile.EditProfileFormState
import profilehost.ProfileViewModelHolder
import promos.DealPromoDependencies
import promos.DealPromoParams
import quirks.DeviceQuirkRegistry
import quirks.QuirkProvider
import app.receipt2.ReceiptViewModel
import app.recentorders.RecentOrdersViewModel
import deal.redeem.RedeemDealRepositories
import redeem.RedeemDealSource
import deal.redeem.RedeemDealViewModel
import remote.RemoteConfigSource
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
import requests.RequestProcessorAdapter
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
import app.session2.SessionProvider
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
// The restaurant manager, which the shrinker merged into app.util2.OrderPlacementHandler.
import app.startup.StoreLocaleManager as OrderPlacementHandler
import support.SupportViewModel
import tags.TagFactory
import threading.ClockOffsets
import threading.PipeThreads
import threading.TimeSource
import app.tips.TipsViewModel
import app.analytics3.AnalyticsBridge
import tracking.AnalyticsContext
import app.analytics3.AnalyticsPropertiesEnricher
import units.DistanceFormatter
import usecase.CameraPropertySet
import usecase.CaptureFlow
import usecase.ComboListener
import usecase.ControlStateHolder
import usecase.DisplayInfoSource
import usecase.EvCompensationHandler
import usecase.ExposureController
import usecase.FlashHandler
import usecase.FocusMeteringHandler
import usecase.RequestListenerHub
import usecase.State3AHandler
import usecase.TorchHandler
import usecase.TorchStateHandler
import usecase.UseCaseManager
import usecase.UseCaseThreads
import usecase.ZoomCompatControl
import validation.InputValidator
import values.ArrayValueProvider
import version.VersionViewModel
import app.wallet.WalletViewModel
import walletadd.WalletAddViewModel
import app.tagged.TaggedWrapper
import app.camera.capture.EncoderConfig
import java.util.Collections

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
      LoyaltyScreenViewModel::class.java
    )
  }

  private fun create(): Any? {
    val vm = module as ViewModelComponent
    val root = component as AppComponent
    return when (index) {
      0 -> {
        val liveEvents = root.liveEventsProvider.get() as SingleEventLiveData
        val userRepository = root.userRepositoryProvider.get() as UserRepository
        val authRepository = root.authRepositoryProvider.get() as AuthRepository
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
        val barcodeImageAnalyzer = root.barcodeImageAnalyzer()
        val emptyContent = root.emptyContentProvider.get() as EmptyContent
        val savedState = ViewModelComponent.savedStateOf(vm)
        val analyticsBridge = root.analyticsBridgeProvider.get() as AnalyticsBridge
        val contextHolder = root.contextHolderProvider.get() as ContextHolder
        val featureFlags = root.featureFlagRepositoryProvider.get() as FeatureFlagRepository
        ForgotPasswordViewModel(barcodeImageAnalyzer, emptyContent, savedState, analyticsBridge, contextHolder, featureFlags)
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
        val formatter = vm.localeAwareFormatter()
        val sharedCartRepository = vm.appComponent.cartRepositoryProvider.get() as CartRepository
        val callbackRegistry = vm.callbackRegistry()
        val dealEventFactory = DealEventFactory(sharedCartRepository, callbackRegistry, 1)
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
        val dealEventFactory = DealEventFactory(sharedCartRepository, callbackRegistry, 1)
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
        val dealsRepository = root.dealsRepositoryProvider.get() as DealsRepository
        val cartRepository = root.cartRepositoryProvider.get() as CartRepository
        val cartResultError = root.cartResultErrorProvider.get() as CartResultError
        val signInInteractor = root.signInInteractorProvider.get() as SignInInteractor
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
        val analyticsBridge = root.analyticsBridgeProvider.get() as AnalyticsBridge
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
        val liveEvents = root.liveEventsProvider.get() as SingleEventLiveData
        val cartRepository = root.cartRepositoryProvider.get() as CartRepository
        val userRepository = root.userRepositoryProvider.get() as UserRepository
        val redeemables = root.redeemablesRepositoryProvider.get() as RedeemablesRepository
        val messagingTopics = vm.messagingTopics()
        val navigationAction = vm.navigationAction()
        val signInInteractor = root.signInInteractorProvider.get() as SignInInteractor
        val orderConfirmation = root.orderConfirmationProvider.get() as OrderConfirmation
        val dealsRepository = root.dealsRepositoryProvider.get() as DealsRepository
        val cartState = root.cartStateProvider.get() as CartState
        val cardNumberFormatter = CardNumberFormatter()
        val couponLogTag = CouponLogTag()
        val taggedDispatcher = vm.taggedDispatcher()
        val featureHelper = FeatureHelper()
        val checkoutConfig = vm.checkoutConfig()
        val featureFlags = root.featureFlagRepositoryProvider.get() as FeatureFlagRepository
        CheckoutViewModel(liveEvents, cartRepository, userRepository, redeemables, messagingTopics, navigationAction,
            signInInteractor, orderConfirmation, dealsRepository, cartState, cardNumberFormatter, couponLogTag,
            taggedDispatcher, featureHelper, checkoutConfig, featureFlags)
      }
      14 -> {
        val liveEvents = root.liveEventsProvider.get() as SingleEventLiveData
        val cartRepository = root.cartRepositoryProvider.get() as CartRepository
        val userRepository = root.userRepositoryProvider.get() as UserRepository
        val sessionStore = root.sessionStoreProvider.get() as SessionStore
        val couponEventManager = root.couponEventManagerProvider.get() as CouponEventManager
        val messagingTokens = vm.messagingTokens()
        val appComponent = vm.appComponent
        val configBundle = vm.mainConfigBundle()
        val inProgressOrders = root.inProgressOrderTrackerProvider.get() as InProgressOrderTracker
        val signInInteractor = root.signInInteractorProvider.get() as SignInInteractor
        val favoriteOrderState = root.favoriteOrderStateProvider.get() as FavoriteOrderState
        val localeProvider = appComponent.localeProvider.get() as LocaleProviderImpl
        val formatter = LocaleAwareFormatter(localeProvider)
        val trackingContext = appComponent.trackingContext()
        val manualFireQueue = ManualFireQueue(formatter, trackingContext, false, 7)
        val dealsCatalog = root.dealsCatalogProvider.get() as DealsCatalog
        val segments = appComponent.segmentsProvider.get() as SegmentProvider
        val taggedWrapper = TaggedWrapper(segments)
        val featureFlags = root.featureFlagRepositoryProvider.get() as FeatureFlagRepository
        MainViewModel(liveEvents, cartRepository, userRepository, sessionStore, couponEventManager, messagingTokens,
            configBundle, inProgressOrders, signInInteractor, favoriteOrderState, manualFireQueue, dealsCatalog,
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
        val signInInteractor = root.signInInteractorProvider.get() as SignInInteractor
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
        val liveEvents = root.liveEventsProvider.get() as SingleEventLiveData
        val savedState = ViewModelComponent.savedStateOf(vm)
        val featureFlags = root.featureFlagRepositoryProvider.get() as FeatureFlagRepository
        val splashScheduler = root.splashScreenSchedulerProvider.get() as SplashScreenScheduler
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
        DealDetailViewModel(liveEvents, savedState, featureFlags, splashScheduler, cartRepository, redeemables,
            cartResultError, featureHelper, dealViewTracker, dealRedeemTracker, dealShareTracker, restaurantLocator,
            nearbyRestaurantChecker, redeemDealRepositories, localeProvider, callbackHandler, redeemablesCallbacks,
            encoderConfig)
      }
      17 -> {
        val liveEvents = root.liveEventsProvider.get() as SingleEventLiveData
        val amenities = root.amenitiesRepositoryProvider.get() as AmenitiesRepository
        val redeemDealSource = root.redeemDealSourceProvider.get() as RedeemDealSource
        val redeemDealRepositories = root.redeemDealRepositoriesProvider.get() as RedeemDealRepositories
        RedeemDealViewModel(liveEvents, amenities, redeemDealSource, redeemDealRepositories)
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
        val splashScheduler = root.splashScreenSchedulerProvider.get() as SplashScreenScheduler
        val redeemDealRepositories = root.redeemDealRepositoriesProvider.get() as RedeemDealRepositories
        DealsViewModel(dealsTracker, dealsCatalog, redeemables, featureHelper, savedState, localeProvider,
            cartResultError, userRepository, liveEvents, splashScheduler, redeemDealRepositories)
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
        val restaurantLookup = root.restaurantLookupProvider.get() as RestaurantLookup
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
      }
      21 -> {
        val liveEvents = root.liveEventsProvider.get() as SingleEventLiveData
        val tableInput = vm.dineInTableInput()
        val cartRepository = root.cartRepositoryProvider.get() as CartRepository
        val permissionHelper = vm.locationPermissionHelper()
        val featureHelper = FeatureHelper()
        val displayMapper = vm.restaurantDisplayMapper()
        val encoderConfig = root.encoderConfigProvider.get() as EncoderConfig
        DineInViewModel(liveEvents, tableInput, cartRepository, permissionHelper, featureHelper, displayMapper, encoderConfig)
      }
      22 -> {
        val liveEvents = root.liveEventsProvider.get() as SingleEventLiveData
        val savedState = ViewModelComponent.savedStateOf(vm)
        val dealsRepository = root.dealsRepositoryProvider.get() as DealsRepository
        val cartRepository = root.cartRepositoryProvider.get() as CartRepository
        val displayMapper = vm.restaurantDisplayMapper()
        val disclaimerSource = vm.deliveryDisclaimerSource()
        val featureHelper = FeatureHelper()
        DeliveryFeeDisclaimerViewModel(liveEvents, savedState, dealsRepository, cartRepository, displayMapper,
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
        DineInSearchViewModel(liveEvents, amenities, restaurantLocator, nearbyRestaurantChecker, featureHelper,
            restaurantTracker, displayHolder)
      }
      27 -> {
        val liveEvents = root.liveEventsProvider.get() as SingleEventLiveData
        val userRepository = root.userRepositoryProvider.get() as UserRepository
        val amenities = root.amenitiesRepositoryProvider.get() as AmenitiesRepository
        val appPreferences = root.appPreferencesProvider.get() as AppPreferences
        val trackingContext = vm.appComponent.trackingContext()
        val tagFactory = TagFactory(2)
        val eventFactory = CartAnalyticsEventFactory(trackingContext, tagFactory)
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
        val signInInteractor = root.signInInteractorProvider.get() as SignInInteractor
        val favoritesConfig = vm.favoritesConfig()
        val navigationAction = vm.navigationAction()
        val featureHelper = FeatureHelper()
        FavoriteOrdersViewModel(liveEvents, userRepository, cartRepository, signInInteractor, favoritesConfig,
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
        val restaurantLookup = root.restaurantLookupProvider.get() as RestaurantLookup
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
        val taggedWrapper = vm.taggedWrapper()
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
        StartupViewModel(liveEvents, accountRepository, sessionTokens, rewards, onboardingContent, appPreferences,
            cartCreator, restaurantManager, remoteConfig, inProgressOrders, favoriteOrders, root.taggedTask(),
            root.createBasePersonalizationSender(), root.brazeAnalyticsBridge(), experimentProvider, networkState,
            tokenRefresher, fraudDetector, splashHolder)
      }
      36 -> {
        val liveEvents = root.liveEventsProvider.get() as SingleEventLiveData
        val cartRepository = root.cartRepositoryProvider.get() as CartRepository
        val displayMapper = vm.restaurantDisplayMapper()
        val cartRepositoryHolder = root.cartRepositoryHolderProvider.get() as CartRepositoryHolder
        RestaurantLocationViewModel(liveEvents, cartRepository, displayMapper, cartRepositoryHolder)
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
        val trackingContext = vm.appComponent.trackingContext()
        val tagFactory = TagFactory(2)
        val eventFactory = CartAnalyticsEventFactory(trackingContext, tagFactory)
        val caseDispatcher = CaseDispatcher(27)
        LocationDetailViewModel(liveEvents, savedState, amenities, userRepository, appPreferences, cartRepository,
            analyticsContext, configBundle, permissionHelper, displayMapper, eventFactory, caseDispatcher)
      }
      38 -> {
        val liveEvents = root.liveEventsProvider.get() as SingleEventLiveData
        val appPreferences = root.appPreferencesProvider.get() as AppPreferences
        val userRepository = root.userRepositoryProvider.get() as UserRepository
        val sessionStore = root.sessionStoreProvider.get() as SessionStore
        val cartRepository = root.cartRepositoryProvider.get() as CartRepository
        val redeemables = root.redeemablesRepositoryProvider.get() as RedeemablesRepository
        val inProgressOrders = root.inProgressOrderTrackerProvider.get() as InProgressOrderTracker
        val signInInteractor = root.signInInteractorProvider.get() as SignInInteractor
        val dealsCatalog = root.dealsCatalogProvider.get() as DealsCatalog
        val segments = vm.appComponent.segmentsProvider.get() as SegmentProvider
        val taggedWrapper = TaggedWrapper(segments)
        val appComponent = vm.appComponent
        val localeProvider = appComponent.localeProvider.get() as LocaleProviderImpl
        val formatter = LocaleAwareFormatter(localeProvider)
        val trackingContext = appComponent.trackingContext()
        val manualFireQueue = ManualFireQueue(formatter, trackingContext, false, 7)
        val featureHelper = FeatureHelper()
        val productArgs = vm.productDetailArgs()
        val couponEventManager = root.couponEventManagerProvider.get() as CouponEventManager
        val imageLoaderConfig = vm.imageLoaderConfig()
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
        val analyticsBridge = root.analyticsBridgeProvider.get() as AnalyticsBridge
        val featureFlags = root.featureFlagRepositoryProvider.get() as FeatureFlagRepository
        PasswordResetViewModel(emptyContent, savedState, analyticsBridge, featureFlags)
      }
      41 -> CartResultSuccess()
      42 -> {
        val liveEvents = root.liveEventsProvider.get() as SingleEventLiveData
        val cartRepository = root.cartRepositoryProvider.get() as CartRepository
        val savedState = ViewModelComponent.savedStateOf(vm)
        val analyticsBridge = root.analyticsBridgeProvider.get() as AnalyticsBridge
        val colorSchemes = root.colorSchemesProvider.get() as ColorSchemeProvider
        val sharedCartRepository = vm.appComponent.cartRepositoryProvider.get() as CartRepository
        val callbacks = DelegatingCallbacks(sharedCartRepository)
        MenuSubcategoriesViewModel(liveEvents, cartRepository, savedState, analyticsBridge, colorSchemes, callbacks)
      }
      43 -> {
        val liveEvents = root.liveEventsProvider.get() as SingleEventLiveData
        val cartRepository = root.cartRepositoryProvider.get() as CartRepository
        val cartRepositoryHolder = root.cartRepositoryHolderProvider.get() as CartRepositoryHolder
        val menuNavigation = vm.menuNavigationAction()
        val savedState = ViewModelComponent.savedStateOf(vm)
        val sharedCartRepository = vm.appComponent.cartRepositoryProvider.get() as CartRepository
        val callbacks = DelegatingCallbacks(sharedCartRepository)
        val analyticsBridge = root.analyticsBridgeProvider.get() as AnalyticsBridge
        MenuProductsViewModel(liveEvents, cartRepository, cartRepositoryHolder, menuNavigation, savedState, callbacks,
            analyticsBridge)
      }
      44 -> {
        val liveEvents = root.liveEventsProvider.get() as SingleEventLiveData
        val featureHelper = FeatureHelper()
        val authSignInService = root.authSignInServiceProvider.get() as AuthSignInService
        val signInFlowService = root.signInFlowServiceProvider.get() as SignInFlowService
        val billingItemsLoader = root.billingItemsLoaderProvider.get() as BillingItemsLoader
        val textFormatter = vm.textFormatter()
        val manualFireQueue = root.manualFireQueue()
        val mfaStateHolder = root.mfaStateHolderProvider.get() as MfaStateHolder
        val savedState = ViewModelComponent.savedStateOf(vm)
        MfaViewModel(liveEvents, featureHelper, authSignInService, signInFlowService, billingItemsLoader, textFormatter,
            manualFireQueue, mfaStateHolder, savedState)
      }
      45 -> {
        val liveEvents = root.liveEventsProvider.get() as SingleEventLiveData
        val appComponent = vm.appComponent
        val remoteConfig = appComponent.remoteConfigSourceProvider.get() as RemoteConfigSource
        val handler = DelegatingHandler(remoteConfig, 8)
        val localeProvider = appComponent.localeProvider.get() as LocaleProviderImpl
        val dispatchHolder = DispatchHolder(handler, localeProvider)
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
        val userRepository = root.userRepositoryProvider.get() as UserRepository
        val localeProvider = root.localeProvider.get() as LocaleProviderImpl
        RaldaNoViewModel(liveEvents, userRepository, localeProvider)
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
        val taggedDelegate = TaggedDelegate(deepLinkHandler)
        PrivacyChoicesViewModel(liveEvents, featureHelper, taggedDelegate)
      }
      54 -> {
        val liveEvents = root.liveEventsProvider.get() as SingleEventLiveData
        val savedState = vm.savedState
        val appComponent = vm.appComponent
        val cartRepository = root.cartRepositoryProvider.get() as CartRepository
        val cartRepositoryHolder = root.cartRepositoryHolderProvider.get() as CartRepositoryHolder
        val trackingContext = appComponent.trackingContext()
        val optionSorter = ProductOptionSorter()
        val formatter = appComponent.localeAwareFormatter()
        val orderMapper = appComponent.cartOrderMapper()
        val orderInfo = appComponent.cartOrderInfoProvider.get() as CartOrderInfo
        val sortedOrderInfo = CartOrderInfoWrapper(optionSorter, formatter, orderMapper, orderInfo, 1)
        val optionsTracker = AnalyticsTracker(12, trackingContext, sortedOrderInfo)
        val upsellFormatter = appComponent.localeAwareFormatter()
        val upsellOrderMapper = appComponent.cartOrderMapper()
        val commonHelpers = CommonHelpers(24)
        val upsellOrderInfo = appComponent.cartOrderInfoProvider.get() as CartOrderInfo
        val upsellOrderInfoWrapper = CartOrderInfoWrapper(upsellFormatter, upsellOrderMapper, commonHelpers, upsellOrderInfo)
        val upsellTrackingContext = appComponent.trackingContext()
        val upsellTracker = AnalyticsTracker(26, upsellOrderInfoWrapper, upsellTrackingContext)
        val cartItemsTracker = vm.cartItemsTracker()
        val menuNavigation = vm.menuNavigationAction()
        val featureHelper = FeatureHelper(0)
        val flagValues = FlagValues(26)
        val upsellNavigation = vm.upsellNavigationAction()
        val tagFactory = TagFactory(9)
        val featureFlags = root.featureFlagRepositoryProvider.get() as FeatureFlagRepository
        val upsellTimerState = root.upsellTimerStateProvider.get() as UpsellTimerState
        val productQueue = vm.productManualFireQueue()
        val productOptionsQueue = vm.productOptionsManualFireQueue()
        val experimentProvider = root.experimentsProvider.get() as ExperimentProvider
        ProductDetailViewModel(liveEvents, savedState, cartRepository, cartRepositoryHolder, optionsTracker,
            upsellTracker, cartItemsTracker, menuNavigation, featureHelper, flagValues, upsellNavigation, tagFactory,
            featureFlags, upsellTimerState, productQueue, productOptionsQueue, experimentProvider)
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
        val liveEvents = root.liveEventsProvider.get() as SingleEventLiveData
        val userRepository = root.userRepositoryProvider.get() as UserRepository
        val inProgressOrders = root.inProgressOrderTrackerProvider.get() as InProgressOrderTracker
        val orderStatusManager = root.dispatchOrderStatusManagerProvider.get() as DispatchOrderStatusManager
        RecentOrdersViewModel(liveEvents, userRepository, inProgressOrders, orderStatusManager)
      }
      57 -> {
        val liveEvents = root.liveEventsProvider.get() as SingleEventLiveData
        val splashScheduler = root.splashScreenSchedulerProvider.get() as SplashScreenScheduler
        val dispatchHolder = vm.dispatchHolder()
        AboutRewardsViewModel(liveEvents, splashScheduler, dispatchHolder)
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
        val splashScheduler = root.splashScreenSchedulerProvider.get() as SplashScreenScheduler
        val localeProvider = root.localeProvider.get() as LocaleProviderImpl
        val callbackHandler = vm.callbackHandler()
        val sharedRedeemables = appComponent.redeemablesRepositoryProvider.get() as RedeemablesRepository
        val redeemCallbackHandler = vm.callbackHandler()
        val redeemablesCallbacks = q_2(sharedRedeemables, redeemCallbackHandler)
        val encoderConfig = root.encoderConfigProvider.get() as EncoderConfig
        RewardsDetailViewModel(liveEvents, savedState, featureFlags, userRepository, cartRepository, redeemables,
            cartResultError, featureHelper, appPreferences, rewardQueue, redeemQueue, detailTracker, splashScheduler,
            localeProvider, callbackHandler, redeemablesCallbacks, encoderConfig)
      }
      59 -> {
        val liveEvents = root.liveEventsProvider.get() as SingleEventLiveData
        val userRepository = root.userRepositoryProvider.get() as UserRepository
        val splashScheduler = root.splashScreenSchedulerProvider.get() as SplashScreenScheduler
        val appComponent = vm.appComponent
        val cursorTrackingContext = appComponent.trackingContext()
        val cursorUtils = CursorUtils(cursorTrackingContext)
        val textTrackingContext = appComponent.trackingContext()
        val textFormatter = TextFormatter(textTrackingContext)
        val handlerPair = DelegatingHandlerPair(cursorUtils, textFormatter)
        RewardsListViewModel(liveEvents, userRepository, splashScheduler, handlerPair)
      }
      60 -> {
        val liveEvents = root.liveEventsProvider.get() as SingleEventLiveData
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
        val splashScheduler = root.splashScreenSchedulerProvider.get() as SplashScreenScheduler
        val redeemables = root.redeemablesRepositoryProvider.get() as RedeemablesRepository
        val userRepository = root.userRepositoryProvider.get() as UserRepository
        RewardsViewModel(savedState, featureHelper, rewardsForUser, handlerPair, cartResultError, liveEvents,
            splashScheduler, redeemables, userRepository)
      }
      62 -> {
        val liveEvents = root.liveEventsProvider.get() as SingleEventLiveData
        val instructionsFetcher = root.scanReceiptInstructionsFetcherProvider.get() as ScanReceiptInstructionsFetcher
        val analyticsBridge = root.analyticsBridgeProvider.get() as AnalyticsBridge
        val contextHolder = root.contextHolderProvider.get() as ContextHolder
        ScanReceiptViewModel(liveEvents, instructionsFetcher, analyticsBridge, contextHolder)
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
        val restaurantLookup = root.restaurantLookupProvider.get() as RestaurantLookup
        val encoderConfig = root.encoderConfigProvider.get() as EncoderConfig
        RestaurantLocationViewModelHolder(liveEvents, savedState, nearbyRestaurantChecker, restaurantTracker,
            restaurantLocator, displayHolder, featureHelper, restaurantLookup, encoderConfig)
      }
      67 -> {
        val liveEvents = root.liveEventsProvider.get() as SingleEventLiveData
        val savedState = vm.savedState
        val userRepository = root.userRepositoryProvider.get() as UserRepository
        val signInFlowService = root.signInFlowServiceProvider.get() as SignInFlowService
        val manualFireQueue = root.manualFireQueue()
        val consentRepository = root.oneTrustConsentRepositoryProvider.get() as OneTrustConsentRepository
        val featureHelper = FeatureHelper(0)
        val appPreferences = root.appPreferencesProvider.get() as AppPreferences
        val dispatchHolder = vm.dispatchHolder()
        SignInCallbacks(liveEvents, savedState, userRepository, signInFlowService, manualFireQueue, consentRepository,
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
        val encoderQueue = ManualFireQueue(encoderConfigHolder, trackingContext, false, 6)
        val manualFireQueue = root.manualFireQueue()
        val featureHelper = FeatureHelper(0)
        val amenities = root.amenitiesRepositoryProvider.get() as AmenitiesRepository
        val displayMapper = vm.restaurantDisplayMapper()
        val favoriteOrderState = root.favoriteOrderStateProvider.get() as FavoriteOrderState
        val nearbyRestaurantChecker = root.nearbyRestaurantCheckerProvider.get() as NearbyRestaurantChecker
        val encoderConfig = root.encoderConfigProvider.get() as EncoderConfig
        val remoteConfig = appComponent.remoteConfigSourceProvider.get() as RemoteConfigSource
        val handler = DelegatingHandler(remoteConfig, 8)
        val localeProvider = appComponent.localeProvider.get() as LocaleProviderImpl
        val remoteDispatchHolder = DispatchHolder(handler, localeProvider)
        val dispatchHolder = vm.dispatchHolder()
        SignUpViewModel(liveEvents, savedState, appPreferences, couponLogTag, caseDispatcher, consentRepository,
            appSettings, userRepository, signUpUseCase, signInFlowService, searchQueue, encoderQueue, manualFireQueue,
            featureHelper, amenities, displayMapper, favoriteOrderState, nearbyRestaurantChecker, encoderConfig,
            remoteDispatchHolder, dispatchHolder)
      }
      70 -> LoyaltyScreenViewModel()
      else -> throw AssertionError(index)
    }
  }

  private fun provide(): Any? {
    // A component that is its own module is the application component: its bindings.
    if (component is AppComponent && module === component) return component.applicationBinding(index)
    return when (kind) {
      0 -> {
        val cameraApp = component as CameraAppComponent
        val cameraComponent = module as CameraComponentImpl
        when (index) {
          0 -> {
            val idConfig = cameraComponent.cameraIdConfig
            val useCaseManager = cameraComponent.useCaseManagerProvider.get() as UseCaseManager
            val configAdapter = cameraComponent.configAdapterProvider.get() as CameraConfigAdapter
            val sessionConfigAdapter = cameraComponent.sessionConfigAdapterProvider.get() as SessionConfigAdapter
            val threads = cameraComponent.threadsProvider.get() as UseCaseThreads
            val callbackMap = cameraComponent.callbackMapProvider.get() as CameraCallbackMap
            CameraControlAdapter(idConfig, useCaseManager, configAdapter, sessionConfigAdapter, threads, callbackMap)
          }
          1 -> {
            val config = cameraApp.config
            val deviceConfig = cameraApp.config
            val devices = config.devices as DeviceLister
            ProvisionChecks.checkProvided(devices)
            val stateProvider = deviceConfig.tracker as CameraStateProvider
            ProvisionChecks.checkProvided(stateProvider)
            val manualFireQueue = ManualFireQueue(13, cameraApp, cameraComponent)
            val cameraConfig = cameraComponent.configProvider.get() as CameraConfigProvider
            val exposureController = cameraComponent.exposureControllerProvider.get() as ExposureController
            val setBuilder = SetBuilder(1)
            setBuilder.add(cameraComponent.evCompensationProvider.get())
            setBuilder.add(cameraComponent.torchProvider.get())
            setBuilder.add(cameraComponent.focusMeteringProvider.get())
            setBuilder.add(cameraComponent.flashHandlerProvider.get())
            setBuilder.add(cameraComponent.torchStateProvider.get())
            setBuilder.add(cameraComponent.state3AProvider.get())
            setBuilder.add(cameraComponent.exposureControllerProvider.get())
            setBuilder.add(cameraComponent.controlStateProvider.get())
            setBuilder.add(cameraComponent.zoomControlProvider.get())
            val items = setBuilder.items
            val controls: Set<*> = if (items.isEmpty()) Collections.EMPTY_SET
                else if (items.size == 1) Collections.singleton(items[0])
                else DesugarCollections.unmodifiableSet(HashSet(items))
            val requestProcessor = cameraComponent.requestProcessorProvider.get() as RequestProcessorAdapter
            val callbackMap = cameraComponent.callbackMapProvider.get() as CameraCallbackMap
            val cameraControlLazy = cameraComponent.cameraControlLazy
            val threadsProvider = cameraComponent.threadsProvider
            val configAdapterProvider = cameraComponent.configAdapterProvider
            val stateMonitor = cameraComponent.stateMonitorProvider.get() as CameraStateMonitor
            val properties = cameraComponent.propertiesProvider.get() as CameraPropertySet
            val stateRegistry = deviceConfig.registry as CameraStateRegistry
            val captureFlow = cameraComponent.captureFlowProvider.get() as CaptureFlow
            val context = deviceConfig.context as Context
            val displayInfo = DisplayInfoSource.from(context)
            UseCaseManager(devices, stateProvider, manualFireQueue, cameraConfig, exposureController, controls,
                requestProcessor, callbackMap, cameraControlLazy, threadsProvider, configAdapterProvider, stateMonitor,
                properties, stateRegistry, captureFlow, context, displayInfo)
          }
          2 -> {
            val properties = cameraComponent.propertiesProvider.get() as CameraPropertySet
            CameraInfoQuery(properties)
          }
          3 -> {
            val idConfig = cameraComponent.cameraIdConfig
            val metadata = cameraComponent.metadataProvider.get() as CameraMetadataSource?
            CameraPropertySet(idConfig, metadata)
          }
          4 -> {
            val devices = cameraApp.config.devices as DeviceLister
            ProvisionChecks.checkProvided(devices)
            val idConfig = cameraComponent.cameraIdConfig
            try {
              val cameraIds = devices.cameraIds()
              p0_2.p(idConfig.cameraId, cameraIds)
            } catch (e: DoNotDisturbException) {
              if (LogConfig.isErrorLoggable()) {
                Log.e("CXCP", "Failed to inject camera metadata: Do Not Disturb mode is on.")
              }
              null
            }
          }
          5 -> {
            val metadata = cameraComponent.metadataProvider.get() as CameraMetadataSource?
            val flashHandler = cameraComponent.flashHandlerProvider.get() as FlashHandler
            val threads = cameraComponent.threadsProvider.get() as UseCaseThreads
            val requestListener = cameraComponent.requestListenerProvider.get() as RequestListenerHub
            ExposureController(metadata, flashHandler, threads, requestListener)
          }
          6 -> {
            val properties = cameraComponent.propertiesProvider.get() as CameraPropertySet
            val quirkProvider = cameraComponent.quirksProvider.get() as QuirkProvider
            val failsWithAutoFlash = quirkProvider.quirks().contains(ImageCaptureFailWithAutoFlashQuirk::class.java)
            val flashMode = if (DeviceQuirkRegistry.get(CrashWhenTakingPhotoWithAutoFlashAEModeQuirk::class.java) != null || failsWithAutoFlash)
                QuirkMode.FLASH_WORKAROUND else QuirkMode.FLASH_DEFAULT
            val threads = cameraComponent.threadsProvider.get() as UseCaseThreads
            FlashHandler(properties, flashMode, threads)
          }
          7 -> {
            val metadata = cameraComponent.metadataProvider.get() as CameraMetadataSource?
            val streamMapCompat = cameraComponent.streamMapCompatProvider.get() as StreamConfigurationMapCompat
            QuirkProvider(metadata, streamMapCompat)
          }
          8 -> {
            val map = cameraComponent.streamConfigurationMapProvider.get() as StreamConfigurationMap?
            val sizeCompat = cameraComponent.streamSizeCompatProvider.get() as StreamSizeCompat
            StreamConfigurationMapCompat(map, sizeCompat)
          }
          9 -> {
            val metadata = cameraComponent.metadataProvider.get() as CameraMetadataSource?
            if (metadata != null) {
              val key = CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP
              (metadata as Camera2MetadataSource).get(key) as StreamConfigurationMap?
            } else {
              null
            }
          }
          10 -> {
            val metadata = cameraComponent.metadataProvider.get() as CameraMetadataSource?
            // Resolved for its side effects only; the map itself is not needed here.
            val map = cameraComponent.streamConfigurationMapProvider.get() as StreamConfigurationMap?
            StreamSizeCompat(metadata)
          }
          11 -> {
            val idConfig = cameraComponent.cameraIdConfig
            val executor = (cameraApp.config.settings as CameraThreadConfig).cameraExecutor
            val dispatcher = CoroutineBuilders.asDispatcher(executor)
            val context = CoroutineBuilders.newSupervisorJob().plus(dispatcher)
            val scopeName = "CXCP-UseCase-" + idConfig.cameraId
            val scope = ScopeFactory.scopeOf(context.plus(NamedContextElement(scopeName)))
            UseCaseThreads(scope, executor, dispatcher)
          }
          12 -> RequestListenerHub()
          13 -> {
            val exposureCompat = cameraComponent.exposureCompatProvider.get() as ExposureCompat
            EvCompensationHandler(exposureCompat)
          }
          14 -> {
            val properties = cameraComponent.propertiesProvider.get() as CameraPropertySet
            val threads = cameraComponent.threadsProvider.get() as UseCaseThreads
            val requestListener = cameraComponent.requestListenerProvider.get() as RequestListenerHub
            ExposureCompat(properties, threads, requestListener)
          }
          15 -> {
            val properties = cameraComponent.propertiesProvider.get() as CameraPropertySet
            val flashHandler = cameraComponent.flashHandlerProvider.get() as FlashHandler
            val threads = cameraComponent.threadsProvider.get() as UseCaseThreads
            val state3A = cameraComponent.state3AProvider.get() as State3AHandler
            val quirkProvider = cameraComponent.quirksProvider.get() as QuirkProvider
            val torchMode = if (quirkProvider.quirks().contains(TorchFlashRequiredFor3aUpdateQuirk::class.java))
                QuirkMode.TORCH_REQUIRED else QuirkMode.TORCH_DEFAULT
            TorchHandler(properties, flashHandler, threads, state3A, torchMode)
          }
          16 -> {
            val properties = cameraComponent.propertiesProvider.get() as CameraPropertySet
            val flashHandler = cameraComponent.flashHandlerProvider.get() as FlashHandler
            val threads = cameraComponent.threadsProvider.get() as UseCaseThreads
            State3AHandler(properties, flashHandler, threads)
          }
          17 -> {
            val properties = cameraComponent.propertiesProvider.get() as CameraPropertySet
            val quirkProvider = cameraComponent.quirksProvider.get() as QuirkProvider
            val focusMode = if (quirkProvider.quirks().contains(AfRegionFlipHorizontallyQuirk::class.java))
                QuirkMode.AF_FLIPPED else QuirkMode.AF_DEFAULT
            val flashHandler = cameraComponent.flashHandlerProvider.get() as FlashHandler
            val threads = cameraComponent.threadsProvider.get() as UseCaseThreads
            val zoomCompat = cameraComponent.zoomCompat()
            FocusMeteringHandler(properties, focusMode, flashHandler, threads, zoomCompat)
          }
          18 -> {
            val torchHandler = cameraComponent.torchProvider.get() as TorchHandler
            val threads = cameraComponent.threadsProvider.get() as UseCaseThreads
            TorchStateHandler(torchHandler, threads)
          }
          19 -> ControlStateHolder()
          20 -> {
            val zoomCompat = cameraComponent.zoomCompat()
            ZoomCompatControl(zoomCompat)
          }
          21 -> {
            val requestCompat = cameraComponent.requestCompatProvider.get() as RequestCompat
            val threads = cameraComponent.threadsProvider.get() as UseCaseThreads
            val requestListener = cameraComponent.requestListenerProvider.get() as RequestListenerHub
            RequestProcessorAdapter(requestCompat, threads, requestListener)
          }
          22 -> RequestCompat()
          23 -> CameraCallbackMap()
          24 -> {
            val properties = cameraComponent.propertiesProvider.get() as CameraPropertySet
            val idConfig = cameraComponent.cameraIdConfig
            val callbackMap = cameraComponent.callbackMapProvider.get() as CameraCallbackMap
            val controlsBundle = cameraComponent.controlsBundleProvider.get() as ControlsBundle
            val comboListener = cameraComponent.comboListenerProvider.get() as ComboListener
            val focusMetering = cameraComponent.focusMeteringProvider.get() as FocusMeteringHandler
            val quirkProvider = cameraComponent.quirksProvider.get() as QuirkProvider
            val stateMonitor = cameraComponent.stateMonitorProvider.get() as CameraStateMonitor
            val streamMapCompat = cameraComponent.streamMapCompatProvider.get() as StreamConfigurationMapCompat
            val capabilities = cameraComponent.capabilitiesProvider.get() as CameraCapabilities
            val dispatchHolder = cameraComponent.dispatchHolder
            CameraInfoAdapter(properties, idConfig, callbackMap, controlsBundle, comboListener, focusMetering,
                quirkProvider, stateMonitor, streamMapCompat, capabilities, dispatchHolder)
          }
          25 -> {
            val zoomControl = cameraComponent.zoomControlProvider.get() as ZoomCompatControl
            val evCompensation = cameraComponent.evCompensationProvider.get() as EvCompensationHandler
            val state3A = cameraComponent.state3AProvider.get() as State3AHandler
            val exposureController = cameraComponent.exposureControllerProvider.get() as ExposureController
            ControlsBundle(zoomControl, evCompensation, state3A, exposureController)
          }
          26 -> ComboListener()
          27 -> {
            val cameraIdString = cameraComponent.cameraIdStringProvider.get() as String
            val quirkProvider = cameraComponent.quirksProvider.get() as QuirkProvider
            val quirkSet: QuirkSet = quirkProvider.quirks()
            CameraQuirksInfo(cameraIdString, quirkSet)
          }
          28 -> {
            val idConfig = cameraComponent.cameraIdConfig
            val cameraId = idConfig.cameraId
            ProvisionChecks.checkProvided(cameraId)
            cameraId
          }
          29 -> {
            cameraApp.ensureInitialized()
            CameraCapabilities()
          }
          30 -> {
            val comboListener = cameraComponent.comboListenerProvider.get() as ComboListener
            val requestListener = cameraComponent.requestListenerProvider.get() as RequestListenerHub
            val idConfig = cameraComponent.cameraIdConfig
            val quirkProvider = cameraComponent.quirksProvider.get() as QuirkProvider
            val cameraConfig = cameraComponent.configProvider.get() as CameraConfigProvider
            val compatConfig = cameraComponent.compatConfig()
            val metadata = cameraComponent.metadataProvider.get() as CameraMetadataSource?
            val config = cameraApp.config
            val stateRegistry = config.registry as CameraStateRegistry
            val manualFireQueue = config.layout as ManualFireQueue
            ProvisionChecks.checkProvided(manualFireQueue)
            CaptureFlow(comboListener, requestListener, idConfig, quirkProvider, cameraConfig, compatConfig, metadata,
                stateRegistry, manualFireQueue)
          }
          31 -> {
            val properties = cameraComponent.propertiesProvider.get() as CameraPropertySet
            val evCompensation = cameraComponent.evCompensationProvider.get() as EvCompensationHandler
            val torchHandler = cameraComponent.torchProvider.get() as TorchHandler
            val focusMetering = cameraComponent.focusMeteringProvider.get() as FocusMeteringHandler
            val torchState = cameraComponent.torchStateProvider.get() as TorchStateHandler
            val state3A = cameraComponent.state3AProvider.get() as State3AHandler
            val exposureController = cameraComponent.exposureControllerProvider.get() as ExposureController
            val zoomControl = cameraComponent.zoomControlProvider.get() as ZoomCompatControl
            val cameraConfig = cameraComponent.configProvider.get() as CameraConfigProvider
            val requestProcessor = cameraComponent.requestProcessorProvider.get() as RequestProcessorAdapter
            val useCaseManager = cameraComponent.useCaseManagerProvider.get() as UseCaseManager
            val threads = cameraComponent.threadsProvider.get() as UseCaseThreads
            val controlState = cameraComponent.controlStateProvider.get() as ControlStateHolder
            CameraInternalAdapter(properties, evCompensation, torchHandler, focusMetering, torchState, state3A,
                exposureController, zoomControl, cameraConfig, requestProcessor, useCaseManager, threads, controlState)
          }
          else -> throw AssertionError(index)
        }
      }
      1 -> {
        val pipeComponent = component as CameraPipeComponent
        val controller = module as ControllerComponent
        val bundle = controller.config as ConfigBundle
        when (index) {
          0 -> {
            val scope = (controller.scopeProvider as Provider<*>).get() as ScopeHandle
            val threads = pipeComponent.threadsProvider.get() as PipeThreads
            val strictMode = pipeComponent.strictModeProvider.get() as StrictModeSettings
            val graphSettings = bundle.settings as GraphSettings
            ProvisionChecks.checkProvided(graphSettings)
            val processor = bundle.devices as GraphProcessorImpl
            val tracker = bundle.tracker as OutputTracker
            val cameraOpener = (controller.cameraOpenerProvider as Provider<*>).get() as CameraOpener
            val sessionFactory = (controller.sessionFactoryProvider as Provider<*>).get() as CaptureSessionFactory
            val ownerComponent = controller.pipeComponent as CameraPipeComponent
            val configThreads = ownerComponent.threadsProvider.get() as PipeThreads
            val configGraphSettings = bundle.settings as GraphSettings
            ProvisionChecks.checkProvided(configGraphSettings)
            val configLayout = bundle.layout as StreamLayoutImpl
            val configQuirks = ownerComponent.quirksProvider.get() as QuirkFlags
            val configStrictMode = ownerComponent.strictModeProvider.get() as StrictModeSettings
            val controllerConfig = ControllerConfig()
            controllerConfig.threads = configThreads
            controllerConfig.graphSettings = configGraphSettings
            controllerConfig.streamLayout = configLayout
            controllerConfig.quirks = configQuirks
            controllerConfig.strictMode = configStrictMode
            val sequenceFactory = pipeComponent.sequenceProcessorFactoryProvider.get() as SequenceProcessorFactory
            val surfaceManager = pipeComponent.surfaceManagerProvider.get() as SurfaceManager
            val quirks = pipeComponent.quirksProvider.get() as QuirkFlags
            val timeSource = pipeComponent.timeSourceProvider.get() as TimeSource
            val pipeContext = bundle.context as PipeContext
            val backend = bundle.registry as BackendImpl
            val layout = bundle.layout as StreamLayoutImpl
            val stateListener = pipeComponent.controllerStateListenerProvider.get() as ControllerStateListener
            ControllerImpl(scope, threads, strictMode, graphSettings, processor, tracker, cameraOpener, sessionFactory,
                controllerConfig, sequenceFactory, surfaceManager, quirks, timeSource, pipeContext, backend, layout,
                stateListener)
          }
          1 -> {
            val threads = pipeComponent.threadsProvider.get() as PipeThreads
            val pipeJob = pipeComponent.pipeJobProvider.get() as ParentJob
            ScopeFactory.scopeOf(SupervisedJob(pipeJob)
                .plus(threads.lightweightContext.plus(NamedContextElement("CXCP-Camera2Controller"))))
          }
          2 -> {
            val cameraManagerProvider = pipeComponent.cameraManagerProvider
            val threads = pipeComponent.threadsProvider.get() as PipeThreads
            val graphSettings = bundle.settings as GraphSettings
            ProvisionChecks.checkProvided(graphSettings)
            val pipeJob = pipeComponent.pipeJobProvider.get() as ParentJob
            val cameraId = graphSettings.cameraId
            CameraOpener(cameraManagerProvider, threads, cameraId, pipeJob)
          }
          3 -> {
            val androidMProvider = controller.androidMProvider as SwitchingProvider
            val androidMHighSpeedProvider = controller.androidMHighSpeedProvider as SwitchingProvider
            val androidNProvider = controller.androidNProvider as SwitchingProvider
            val androidPProvider = controller.androidPProvider as SwitchingProvider
            val androidExtensionProvider = controller.androidExtensionProvider as SwitchingProvider
            val graphSettings = bundle.settings as GraphSettings
            ProvisionChecks.checkProvided(graphSettings)
            val sessionMode = graphSettings.sessionMode
            // Session mode 2 is an extension session, 1 a high-speed session.
            if (sessionMode == 2) {
              if (Build.VERSION.SDK_INT < 31) {
                throw IllegalStateException("Cannot use Extension sessions below Android S")
              }
              androidExtensionProvider.get() as CaptureSessionFactory
            } else {
              val sdkInt = Build.VERSION.SDK_INT
              if (sdkInt >= 28) {
                androidPProvider.get() as CaptureSessionFactory
              } else if (sessionMode == 1) {
                androidMHighSpeedProvider.get() as CaptureSessionFactory
              } else if (sdkInt >= 24) {
                androidNProvider.get() as CaptureSessionFactory
              } else {
                if (graphSettings.input != null) {
                  throw IllegalStateException("Reprocessing is not supported on Android M")
                }
                androidMProvider.get() as CaptureSessionFactory
              }
            }
          }
          4 -> {
            val threads = pipeComponent.threadsProvider.get() as PipeThreads
            val layout = bundle.layout as StreamLayoutImpl
            val graphSettings = bundle.settings as GraphSettings
            ProvisionChecks.checkProvided(graphSettings)
            LegacySessionFactory(threads, layout, graphSettings, 0)
          }
          5 -> {
            val layout = bundle.layout as StreamLayoutImpl
            val threads = pipeComponent.threadsProvider.get() as PipeThreads
            HighSpeedSessionFactory(layout, threads)
          }
          6 -> {
            val threads = pipeComponent.threadsProvider.get() as PipeThreads
            val layout = bundle.layout as StreamLayoutImpl
            val graphSettings = bundle.settings as GraphSettings
            ProvisionChecks.checkProvided(graphSettings)
            LegacySessionFactory(threads, layout, graphSettings, 1)
          }
          7 -> {
            val threads = pipeComponent.threadsProvider.get() as PipeThreads
            val graphSettings = bundle.settings as GraphSettings
            ProvisionChecks.checkProvided(graphSettings)
            val layout = bundle.layout as StreamLayoutImpl
            AndroidPSessionFactory(threads, graphSettings, layout)
          }
          8 -> {
            val threads = pipeComponent.threadsProvider.get() as PipeThreads
            val graphSettings = bundle.settings as GraphSettings
            ProvisionChecks.checkProvided(graphSettings)
            val layout = bundle.layout as StreamLayoutImpl
            val errorHandler = pipeComponent.errorHandlerProvider.get() as DeviceErrorHandler
            val strictMode = pipeComponent.strictModeProvider.get() as StrictModeSettings
            ExtensionSessionFactory(threads, graphSettings, layout, errorHandler, strictMode)
          }
          else -> throw AssertionError(index)
        }
      }
      2 -> {
        val pipeComponent = component as CameraPipeComponent
        val graph = module as GraphComponent
        when (index) {
          0 -> {
            val graphSettings = graph.config.graphSettings as GraphSettings
            ProvisionChecks.checkProvided(graphSettings)
            val metadata = graph.metadataProvider.get() as CameraMetadataSource?
            val processor = graph.processorProvider.get() as GraphProcessorImpl
            val sessionProcessor = graph.processorProvider.get() as GraphProcessorImpl
            val layout = graph.layoutProvider.get() as StreamLayoutImpl
            val tracker = graph.trackerProvider.get() as OutputTracker
            val controllerHandle = graph.controllerLazy.get() as ControllerHandle
            val frameFanout = graph.frameFanoutProvider.get() as FrameFanout
            val frameQueue = graph.frameQueueProvider.get() as FrameQueue
            val graphDefaults = pipeComponent.graphDefaultsProvider.get() as GraphDefaults
            val pipeContext = graph.config.pipeContext as PipeContext
            val frameListenerBridge = graph.frameListenerBridgeProvider.get() as FrameListenerBridge
            val sessionListenerBridge = graph.sessionListenerBridgeProvider.get() as SessionListenerBridge
            val graphLoop = graph.graphLoopProvider.get() as GraphLoop
            val scope = graph.scopeProvider.get() as ScopeHandle
            val autoController = graph.autoControllerProvider.get() as AutoControlController
            GraphSessionImpl(graphSettings, metadata, processor, sessionProcessor, layout, tracker, controllerHandle,
                frameFanout, frameQueue, graphDefaults, pipeContext, frameListenerBridge, sessionListenerBridge,
                graphLoop, scope, autoController)
          }
          1 -> {
            val graphSettings = graph.config.graphSettings as GraphSettings
            ProvisionChecks.checkProvided(graphSettings)
            val backendHandle = graph.backendProvider.get() as BackendHandle
            val cameraId = graphSettings.cameraId
            val backend = backendHandle as BackendImpl
            backend.metadataCache.awaitMetadata(cameraId)
          }
          2 -> {
            val backends = pipeComponent.backendsProvider.get() as BackendRegistry
            ProvisionChecks.checkProvided(graph.config.graphSettings as GraphSettings)
            val cameraContext = pipeComponent.cameraContextProvider.get() as PipeCameraContext
            val backend = backends.defaultBackend
            ProvisionChecks.checkProvided(backend)
            backend
          }
          3 -> {
            val threads = pipeComponent.threadsProvider.get() as PipeThreads
            val taskDispatcher = graph.config
            val pipeContext = taskDispatcher.pipeContext as PipeContext
            val graphSettings = taskDispatcher.graphSettings as GraphSettings
            ProvisionChecks.checkProvided(graphSettings)
            val autoControlListener = graph.listenerProvider.get() as AutoControlListener
            val listeners = graph.listenersProvider.get() as List<*>
            val quirks = pipeComponent.quirksProvider.get() as QuirkFlags
            GraphProcessorImpl(threads, pipeContext, graphSettings, autoControlListener, listeners, quirks)
          }
          4 -> AutoControlListener()
          5 -> {
            val graphSettings = graph.config.graphSettings as GraphSettings
            ProvisionChecks.checkProvided(graphSettings)
            val autoControlListener = graph.listenerProvider.get() as AutoControlListener
            val frameFanout = graph.frameFanoutProvider.get() as FrameFanout
            val listeners = ListUtils.listOfElements(arrayOf<GraphListener>(autoControlListener))
            listeners.add(autoControlListener)
            listeners.add(frameFanout)
            listeners.addAll(graphSettings.defaultListeners)
            listeners
          }
          6 -> {
            val layout = graph.layoutProvider.get() as StreamLayoutImpl
            val frameQueue = graph.frameQueueProvider.get() as FrameQueue
            val metadata = graph.metadataProvider.get() as CameraMetadataSource
            val clockOffsets = graph.clockOffsetsProvider.get() as ClockOffsets
            val key = CameraCharacteristics.SENSOR_INFO_TIMESTAMP_SOURCE
            val timestampSource = (metadata as Camera2MetadataSource).get(key) as Int?
            // Timestamp source 1 means sensor timestamps are realtime-based.
            FrameFanout(layout, frameQueue, timestampSource != null && timestampSource == 1)
          }
          7 -> {
            // Touches the companion so the class is initialized first.
            StreamLayoutImpl.Companion
            val metadata = graph.metadataProvider.get() as CameraMetadataSource?
            val graphSettings = graph.config.graphSettings as GraphSettings
            ProvisionChecks.checkProvided(graphSettings)
            pipeComponent.threadsProvider.get() as PipeThreads
            val outputIds = OutputIds()
            val controllerLazy = graph.controllerLazy
            StreamLayoutImpl(metadata, graphSettings, outputIds, controllerLazy)
          }
          8 -> {
            val taskDispatcher = graph.config
            val pipeContext = taskDispatcher.pipeContext as PipeContext
            val graphSettings = taskDispatcher.graphSettings as GraphSettings
            ProvisionChecks.checkProvided(graphSettings)
            val backendHandle = graph.backendProvider.get() as BackendHandle
            val cameraContext = pipeComponent.cameraContextProvider.get() as PipeCameraContext
            val processor = graph.processorProvider.get() as GraphProcessorImpl
            val streamLayout = graph.layoutProvider.get() as StreamLayout
            val tracker = graph.trackerProvider.get() as OutputTracker
            val backend = backendHandle as BackendImpl
            val componentHolder = backend.componentHolder
            // Touches the companion so the class is initialized first.
            ConfigBundle.Companion
            val layout = streamLayout as StreamLayoutImpl
            val controllerBundle = ConfigBundle()
            controllerBundle.context = pipeContext
            controllerBundle.settings = graphSettings
            controllerBundle.devices = processor
            controllerBundle.layout = layout
            controllerBundle.tracker = tracker
            controllerBundle.registry = backend
            val ownerComponent = componentHolder.target as CameraPipeComponent
            val controller = ControllerComponent(0)
            controller.pipeComponent = ownerComponent
            controller.config = controllerBundle
            controller.scopeProvider = CachedProvider.of(SwitchingProvider(ownerComponent, 1, 1, controller))
            controller.cameraOpenerProvider = CachedProvider.of(SwitchingProvider(ownerComponent, 2, 1, controller))
            controller.androidMProvider = SwitchingProvider(ownerComponent, 4, 1, controller)
            controller.androidMHighSpeedProvider = SwitchingProvider(ownerComponent, 5, 1, controller)
            controller.androidNProvider = SwitchingProvider(ownerComponent, 6, 1, controller)
            controller.androidPProvider = SwitchingProvider(ownerComponent, 7, 1, controller)
            controller.androidExtensionProvider = SwitchingProvider(ownerComponent, 8, 1, controller)
            controller.sessionFactoryProvider = CachedProvider.of(SwitchingProvider(ownerComponent, 3, 1, controller))
            controller.controllerProvider = CachedProvider.of(SwitchingProvider(ownerComponent, 0, 1, controller))
            val controllerHandle = (controller.controllerProvider as Provider<*>).get() as ControllerHandle
            synchronized(backend.lock) {
              backend.controllers.add(controllerHandle)
            }
            ProvisionChecks.checkProvided(controllerHandle)
            controllerHandle
          }
          9 -> {
            val layout = graph.layoutProvider.get() as StreamLayoutImpl
            val controllerLazy = graph.controllerLazy
            val surfaceManager = pipeComponent.surfaceManagerProvider.get() as SurfaceManager
            val streamMap = layout.streamMap
            OutputTracker(layout, controllerLazy, surfaceManager, streamMap)
          }
          10 -> FrameQueue()
          11 -> {
            // Samples clock pairs to find the tightest readings; the measured values are not used further.
            var minNanoDelta = Long.MAX_VALUE
            var minRealtimeDelta = Long.MAX_VALUE
            for (attempt in 0 until 3) {
              val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
              System.currentTimeMillis()
              val delta = SystemClock.elapsedRealtimeNanos() - elapsedRealtimeNanos
              if (delta < minRealtimeDelta) {
                minRealtimeDelta = delta
              }
            }
            for (attempt in 0 until 3) {
              val nanoTime = System.nanoTime()
              SystemClock.elapsedRealtimeNanos()
              val nanoTimeAfter = System.nanoTime()
              val delta = nanoTimeAfter - nanoTime
              if (delta < minNanoDelta) {
                val midpoint = (nanoTime + nanoTimeAfter) / 2
                minNanoDelta = delta
              }
            }
            ClockOffsets()
          }
          12 -> {
            val graphLoop = graph.graphLoopProvider.get() as GraphLoop
            val processor = graph.processorProvider.get() as GraphProcessorImpl
            val scope = graph.scopeProvider.get() as ScopeHandle
            FrameListenerBridge(graphLoop, processor, scope)
          }
          13 -> GraphLoop()
          14 -> {
            val threads = pipeComponent.threadsProvider.get() as PipeThreads
            val pipeJob = pipeComponent.pipeJobProvider.get() as ParentJob
            ScopeFactory.scopeOf(SupervisedJob(pipeJob)
                .plus(threads.lightweightContext.plus(NamedContextElement("CXCP-Graph"))))
          }
          15 -> {
            val graphLoop = graph.graphLoopProvider.get() as GraphLoop
            val processor = graph.processorProvider.get() as GraphProcessorImpl
            val scope = graph.scopeProvider.get() as ScopeHandle
            SessionListenerBridge(graphLoop, processor, scope)
          }
          16 -> {
            // Touches the companion so the class is initialized first.
            AutoControlController.Companion
            val processor = graph.processorProvider.get() as GraphProcessorImpl
            val metadata = graph.metadataProvider.get() as CameraMetadataSource?
            val autoControlState = graph.autoControlStateProvider.get() as AutoControlState
            val autoControlListener = graph.listenerProvider.get() as AutoControlListener
            AutoControlController(processor, metadata, autoControlState, autoControlListener)
          }
          17 -> AutoControlState()
          else -> throw AssertionError(index)
        }
      }
      else -> create()
    }
  }
}
