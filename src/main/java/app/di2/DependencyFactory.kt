/*
 * Builds view models and their collaborators from an application component and a saved-state
 * handle. Seventy-seven SwitchingProvider slots, indexed 0 to 76, each receive the application
 * component, their own index and this factory. getHiltViewModelMap pairs the slot at list position
 * i with entry i of SwitchingProvider.VIEW_MODEL_CLASSES, so the order of that list and the slots'
 * indices must agree. The create builders and the named bindings after them assemble trackers, use
 * cases and state holders: they pull shared values from the application component's providers and
 * wrap them in objects constructed on each call, and the named bindings mostly delegate to a
 * builder or repeat one with another number. The factory stores only appComponent, appContext and
 * the slots, so it keeps no mutable state between calls.
 */
package app.di2

import androidx.lifecycle.SavedStateHandle
import app.analytics3.CartAnalyticsEventFactory
import app.analytics3.CartAnalyticsTracker
import app.analytics3.CartErrorEventFactory
import app.analytics.CustomEventTracker
import app.analytics.DealEventFactory
import app.analytics3.ErrorEventFactory
import app.analytics.EventSink
import app.analytics3.OrderDetailsMapper
import app.analytics.ScreenViewTracker
import app.analytics.TaggedTask
import app.analytics3.CartPropertiesEnricher
import app.base.ApiService
import app.camera.work.AnalyticsTracker
import app.cart.CartItemMapper
import app.cart.OrderLocator
import app.clients.ClientWrapper
import app.component.ComponentOwner
import app.components.RetainedComponent
import androidx.lifecycle.ViewModel
import app.config.RemoteConfigSource
import app.delivery.DeliveryUseCase
import app.device.DeviceInfo
import app.dispatch.RadarDispatcher
import app.fcm.FcmRepository
import app.filters.Filter
import app.flags.FeatureFlag
import app.format.Formatter
import app.gateway.SpreedlyGateway
import app.geofence.CartLocationUseCase
import app.geofence.ContextHelper
import app.mapping.Mapper
import app.ordering.OrderingUseCase
import app.orderstate.FavoriteOrderState
import app.payments.PaymentUseCase
import app.personalization.PersonalizationSender
import app.pricing.PriceMapper
import app.profile.UserProfileState
import app.radar.RadarWatcher
import app.redeemables.RedeemableUseCase
import app.referral.CartHelper
import app.referral.FanReferralHelper
import app.referrals.ReferralUseCase
import app.remoteconfig.RemoteConfigRefresher
import app.rules.ConfigRule
import app.session.SessionState
import app.session2.SwitchingProvider
import app.summary.OrderSummaryHelper
import ok.TaggedHolder
import app.tagged.TaggedWrapper
import app.tagged.UserWrapper
import app.util.supplier.ValueSupplier
import app.values.ValueProvider
import app.viewmodel.ViewModelDeps
import com.google.android.gms.common.api.internal.q_2
import com.google.firebase.messaging.z_2
import com.selnonex.dairyqueen.common.domain.restaurants.RestaurantDisplayMapper

/**
 * Every builder reads its shared collaborators from appComponent, and savedState and savedStateOf
 * return appContext. The slots are field initialisers that receive this factory while its
 * constructor is still running. Anything a SwitchingProvider read from the factory in its own
 * constructor would therefore find the later slots still null. Reads made later, from get(), see
 * every field already set.
 */
class DependencyFactory(
    val appComponent: AppComponent,
    retainedComponent: RetainedComponent,
    val appContext: SavedStateHandle,
) : ComponentOwner, ValueSupplier {

    // Switching providers for binding ids 0 through 70.
    val providerSlot0: SwitchingProvider<Any> =
        SwitchingProvider(appComponent, 0, 3, this)
    /**
     * The index argument matches the number in the slot's name, and getHiltViewModelMap places
     * slot N at list position N. If position 1 held a slot built with index 2, the class at
     * VIEW_MODEL_CLASSES[1] would resolve to whatever index 2 builds.
     */
    val providerSlot1: SwitchingProvider<Any> =
        SwitchingProvider(appComponent, 1, 3, this)
    val providerSlot2: SwitchingProvider<Any> =
        SwitchingProvider(appComponent, 2, 3, this)
    val providerSlot3: SwitchingProvider<Any> =
        SwitchingProvider(appComponent, 3, 3, this)
    val providerSlot4: SwitchingProvider<Any> =
        SwitchingProvider(appComponent, 4, 3, this)
    val providerSlot5: SwitchingProvider<Any> =
        SwitchingProvider(appComponent, 5, 3, this)
    val providerSlot6: SwitchingProvider<Any> =
        SwitchingProvider(appComponent, 6, 3, this)
    val providerSlot7: SwitchingProvider<Any> =
        SwitchingProvider(appComponent, 7, 3, this)
    val providerSlot8: SwitchingProvider<Any> =
        SwitchingProvider(appComponent, 8, 3, this)
    val providerSlot9: SwitchingProvider<Any> =
        SwitchingProvider(appComponent, 9, 3, this)
    val providerSlot10: SwitchingProvider<Any> =
        SwitchingProvider(appComponent, 10, 3, this)
    val providerSlot11: SwitchingProvider<Any> =
        SwitchingProvider(appComponent, 11, 3, this)
    val providerSlot12: SwitchingProvider<Any> =
        SwitchingProvider(appComponent, 12, 3, this)
    val providerSlot13: SwitchingProvider<Any> =
        SwitchingProvider(appComponent, 13, 3, this)
    val providerSlot14: SwitchingProvider<Any> =
        SwitchingProvider(appComponent, 14, 3, this)
    val providerSlot15: SwitchingProvider<Any> =
        SwitchingProvider(appComponent, 15, 3, this)
    val providerSlot16: SwitchingProvider<Any> =
        SwitchingProvider(appComponent, 16, 3, this)
    val providerSlot17: SwitchingProvider<Any> =
        SwitchingProvider(appComponent, 17, 3, this)
    val providerSlot18: SwitchingProvider<Any> =
        SwitchingProvider(appComponent, 18, 3, this)
    val providerSlot19: SwitchingProvider<Any> =
        SwitchingProvider(appComponent, 19, 3, this)
    val providerSlot20: SwitchingProvider<Any> =
        SwitchingProvider(appComponent, 20, 3, this)
    val providerSlot21: SwitchingProvider<Any> =
        SwitchingProvider(appComponent, 21, 3, this)
    val providerSlot22: SwitchingProvider<Any> =
        SwitchingProvider(appComponent, 22, 3, this)
    val providerSlot23: SwitchingProvider<Any> =
        SwitchingProvider(appComponent, 23, 3, this)
    val providerSlot24: SwitchingProvider<Any> =
        SwitchingProvider(appComponent, 24, 3, this)
    val providerSlot25: SwitchingProvider<Any> =
        SwitchingProvider(appComponent, 25, 3, this)
    val providerSlot26: SwitchingProvider<Any> =
        SwitchingProvider(appComponent, 26, 3, this)
    val providerSlot27: SwitchingProvider<Any> =
        SwitchingProvider(appComponent, 27, 3, this)
    val providerSlot28: SwitchingProvider<Any> =
        SwitchingProvider(appComponent, 28, 3, this)
    val providerSlot29: SwitchingProvider<Any> =
        SwitchingProvider(appComponent, 29, 3, this)
    val providerSlot30: SwitchingProvider<Any> =
        SwitchingProvider(appComponent, 30, 3, this)
    val providerSlot31: SwitchingProvider<Any> =
        SwitchingProvider(appComponent, 31, 3, this)
    val providerSlot32: SwitchingProvider<Any> =
        SwitchingProvider(appComponent, 32, 3, this)
    val providerSlot33: SwitchingProvider<Any> =
        SwitchingProvider(appComponent, 33, 3, this)
    val providerSlot34: SwitchingProvider<Any> =
        SwitchingProvider(appComponent, 34, 3, this)
    val providerSlot35: SwitchingProvider<Any> =
        SwitchingProvider(appComponent, 35, 3, this)
    val providerSlot36: SwitchingProvider<Any> =
        SwitchingProvider(appComponent, 36, 3, this)
    val providerSlot37: SwitchingProvider<Any> =
        SwitchingProvider(appComponent, 37, 3, this)
    val providerSlot38: SwitchingProvider<Any> =
        SwitchingProvider(appComponent, 38, 3, this)
    val providerSlot39: SwitchingProvider<Any> =
        SwitchingProvider(appComponent, 39, 3, this)
    val providerSlot40: SwitchingProvider<Any> =
        SwitchingProvider(appComponent, 40, 3, this)
    val providerSlot41: SwitchingProvider<Any> =
        SwitchingProvider(appComponent, 41, 3, this)
    val providerSlot42: SwitchingProvider<Any> =
        SwitchingProvider(appComponent, 42, 3, this)
    val providerSlot43: SwitchingProvider<Any> =
        SwitchingProvider(appComponent, 43, 3, this)
    val providerSlot44: SwitchingProvider<Any> =
        SwitchingProvider(appComponent, 44, 3, this)
    val providerSlot45: SwitchingProvider<Any> =
        SwitchingProvider(appComponent, 45, 3, this)
    val providerSlot46: SwitchingProvider<Any> =
        SwitchingProvider(appComponent, 46, 3, this)
    val providerSlot47: SwitchingProvider<Any> =
        SwitchingProvider(appComponent, 47, 3, this)
    val providerSlot48: SwitchingProvider<Any> =
        SwitchingProvider(appComponent, 48, 3, this)
    val providerSlot49: SwitchingProvider<Any> =
        SwitchingProvider(appComponent, 49, 3, this)
    val providerSlot50: SwitchingProvider<Any> =
        SwitchingProvider(appComponent, 50, 3, this)
    val providerSlot51: SwitchingProvider<Any> =
        SwitchingProvider(appComponent, 51, 3, this)
    val providerSlot52: SwitchingProvider<Any> =
        SwitchingProvider(appComponent, 52, 3, this)
    val providerSlot53: SwitchingProvider<Any> =
        SwitchingProvider(appComponent, 53, 3, this)
    val providerSlot54: SwitchingProvider<Any> =
        SwitchingProvider(appComponent, 54, 3, this)
    val providerSlot55: SwitchingProvider<Any> =
        SwitchingProvider(appComponent, 55, 3, this)
    val providerSlot56: SwitchingProvider<Any> =
        SwitchingProvider(appComponent, 56, 3, this)
    val providerSlot57: SwitchingProvider<Any> =
        SwitchingProvider(appComponent, 57, 3, this)
    val providerSlot58: SwitchingProvider<Any> =
        SwitchingProvider(appComponent, 58, 3, this)
    val providerSlot59: SwitchingProvider<Any> =
        SwitchingProvider(appComponent, 59, 3, this)
    val providerSlot60: SwitchingProvider<Any> =
        SwitchingProvider(appComponent, 60, 3, this)
    val providerSlot61: SwitchingProvider<Any> =
        SwitchingProvider(appComponent, 61, 3, this)
    val providerSlot62: SwitchingProvider<Any> =
        SwitchingProvider(appComponent, 62, 3, this)
    val providerSlot63: SwitchingProvider<Any> =
        SwitchingProvider(appComponent, 63, 3, this)
    val providerSlot64: SwitchingProvider<Any> =
        SwitchingProvider(appComponent, 64, 3, this)
    val providerSlot65: SwitchingProvider<Any> =
        SwitchingProvider(appComponent, 65, 3, this)
    val providerSlot66: SwitchingProvider<Any> =
        SwitchingProvider(appComponent, 66, 3, this)
    val providerSlot67: SwitchingProvider<Any> =
        SwitchingProvider(appComponent, 67, 3, this)
    val providerSlot68: SwitchingProvider<Any> =
        SwitchingProvider(appComponent, 68, 3, this)
    val providerSlot69: SwitchingProvider<Any> =
        SwitchingProvider(appComponent, 69, 3, this)
    /**
     * Slot 70 is the last of the undocumented run. Slots 71 to 76 below use the same constructor
     * form, with 3 and this factory.
     */
    val providerSlot70: SwitchingProvider<Any> =
        SwitchingProvider(appComponent, 70, 3, this)
    /** Slot 71, added after those: the referral share view model (SwitchingProvider index 71). */
    val providerSlot71: SwitchingProvider<Any> =
        SwitchingProvider(appComponent, 71, 3, this)
    /** Slot 72, added after those: the receipt camera's view model (SwitchingProvider index 72). */
    val providerSlot72: SwitchingProvider<Any> =
        SwitchingProvider(appComponent, 72, 3, this)

    /**
     * Slot 73 follows the same pattern as its neighbours. It must stay at position 73 in the slots
     * list so that it pairs with entry 73 of VIEW_MODEL_CLASSES.
     */
    val providerSlot73: SwitchingProvider<Any> =
        SwitchingProvider(appComponent, 73, 3, this)
    /** Slot 74: the change-password screen's view model (SwitchingProvider index 74). */
    val providerSlot74: SwitchingProvider<Any> =
        SwitchingProvider(appComponent, 74, 3, this)
    /** Slot 75: the delivery's schedule-ahead view model (SwitchingProvider index 75). */
    val providerSlot75: SwitchingProvider<Any> =
        SwitchingProvider(appComponent, 75, 3, this)
    /** Slot 76: the rewards' in-store scan view model (SwitchingProvider index 76). */
    val providerSlot76: SwitchingProvider<Any> =
        SwitchingProvider(appComponent, 76, 3, this)

    /**
     * Assembles the seven ViewModelDeps arguments in the order its constructor takes them.
     * createUserProfileState is called here, so each cart state gets its own profile state and its
     * own DeviceInfo. The component's createBasePersonalizationSender is called twice. The first
     * result is wrapped with the personalization sink into a PersonalizationSender, and the second
     * is passed bare as the secondary sender.
     */
    fun createUserCartState(): ViewModelDeps {
        val userRepository = appComponent.userRepositoryProvider.get()
        val analyticsExperiment = appComponent.analyticsExperimentProvider.get()
        val cartRepository = appComponent.cartRepositoryProvider.get()
        // The profile state is built before the personalization values are fetched. No later step
        // reads it, so the order matters only for which provider lookups run first.
        val userProfileState = createUserProfileState()
        val personalizationSink = appComponent.personalizationSinkProvider.get()
        val basePersonalizationSender = appComponent.createBasePersonalizationSender()
        val personalizationSender = PersonalizationSender(personalizationSink, basePersonalizationSender)
        val secondaryPersonalizationSender = appComponent.createBasePersonalizationSender()
        // This sender comes from createPersonalizationSender, not the base sender above. Only the
        // TaggedTask at the end uses it.
        val taskPersonalizationSender = appComponent.createPersonalizationSender()
        val localeProvider = appComponent.localeProviderProvider.get()
        // The cast requires the locale provider binding to be a LocaleProviderImpl. Any other
        // runtime type throws ClassCastException here, before ViewModelDeps is built, and
        // createRestaurantSearch repeats the same cast.
        val localeHolder = TaggedHolder(localeProvider as app.account.LocaleProviderImpl)
        // The tag here is 2. Other TaggedTasks in this factory use different tags:
        // createAccountController passes 3, createAddressController 10 and createPhoneController
        // 11, and createProfileController passes 9 as its last argument.
        val localeTask = TaggedTask(2, taskPersonalizationSender, localeHolder)
        return ViewModelDeps(
            userRepository,
            analyticsExperiment,
            cartRepository,
            userProfileState,
            personalizationSender,
            secondaryPersonalizationSender,
            localeTask
        )
    }

    /**
     * The radar adapter binding must be a location.RadarAdapter, or the cast throws
     * ClassCastException. taggedWrapper() returns this same construction.
     */
    fun createLocationReporter(): TaggedWrapper =
        TaggedWrapper(appComponent.radarAdapterProvider.get() as location.RadarAdapter)

    /**
     * Tracker number 10, with the sender second and the event factory third. The
     * CartAnalyticsEventFactory takes six values in this order: content repository, Mapper(6), a
     * CartPropertiesEnricher over the cart with 0, analytics bridge, order locator and properties
     * enricher. createProfileController passes the same six values in another order, so Kotlin
     * matches its call to whichever constructor fits those types.
     */
    fun createPreviousOrdersController(): AnalyticsTracker =
        AnalyticsTracker(
            10,
            appComponent.createPersonalizationSender(),
            CartAnalyticsEventFactory(
                appComponent.contentRepositoryProvider.get(),
                Mapper(6),
                CartPropertiesEnricher(appComponent.cartRepositoryProvider.get(), 0),
                appComponent.analyticsBridgeProvider.get(),
                appComponent.createOrderLocator(),
                appComponent.createAnalyticsPropertiesEnricher()
            )
        )

    /**
     * Number 11 over an OrderDetailsMapper that starts with a new Formatter and ends with 0.
     * OrderDetailsMapper is called with several argument lists in this factory. Each list picks
     * its own constructor, so reordering arguments can switch overloads or stop compiling.
     */
    fun createRestaurantMenuController(): AnalyticsTracker =
        AnalyticsTracker(
            11,
            appComponent.createPersonalizationSender(),
            OrderDetailsMapper(
                Formatter(),
                appComponent.createOrderLocator(),
                appComponent.createAnalyticsPropertiesEnricher(),
                appComponent.analyticsBridgeProvider.get(),
                0
            )
        )

    /**
     * Number 13 over an ErrorEventFactory built from content, bridge, enricher and locator.
     * cartItemsTracker reuses number 13 but replaces this factory with cartEventFactory().
     */
    fun createCartController(): AnalyticsTracker =
        AnalyticsTracker(
            13,
            appComponent.createPersonalizationSender(),
            ErrorEventFactory(
                appComponent.contentRepositoryProvider.get(),
                appComponent.analyticsBridgeProvider.get(),
                appComponent.createAnalyticsPropertiesEnricher(),
                appComponent.createOrderLocator()
            )
        )

    /**
     * Number 14 with the three-value OrderDetailsMapper (bridge, enricher, locator), the same form
     * createPhoneController uses. checkoutTracker pairs number 14 with cartEventFactory() instead.
     */
    fun createCheckoutController(): AnalyticsTracker =
        AnalyticsTracker(
            14,
            appComponent.createPersonalizationSender(),
            OrderDetailsMapper(
                appComponent.analyticsBridgeProvider.get(),
                appComponent.createAnalyticsPropertiesEnricher(),
                appComponent.createOrderLocator()
            )
        )

    /**
     * From here the tracker takes its event source second and the sender third, the reverse of the
     * builders above. Both orders occur throughout this factory, so keep each call's order when
     * editing it. Here the trailing integer is 3, for tracker 15, and orderTracker() returns this
     * builder's result.
     */
    fun createOrderStatusController(): AnalyticsTracker =
        AnalyticsTracker(
            15,
            OrderDetailsMapper(
                appComponent.createOrderLocator(),
                appComponent.createAnalyticsPropertiesEnricher(),
                appComponent.analyticsBridgeProvider.get(),
                3
            ),
            appComponent.createPersonalizationSender()
        )

    /**
     * Number 16, with trailing 4 on the OrderDetailsMapper. cartAnalyticsTracker also uses 16, but
     * pairs it with cartEventFactory().
     */
    fun createOrderTrackingController(): AnalyticsTracker =
        AnalyticsTracker(
            16,
            OrderDetailsMapper(
                appComponent.createOrderLocator(),
                appComponent.createAnalyticsPropertiesEnricher(),
                appComponent.analyticsBridgeProvider.get(),
                4
            ),
            appComponent.createPersonalizationSender()
        )

    /**
     * Passing ValueProvider(24) before the trailing 5 selects the five-value OrderDetailsMapper
     * constructor. The resulting tracker is number 17.
     */
    fun createPaymentController(): AnalyticsTracker =
        AnalyticsTracker(
            17,
            OrderDetailsMapper(
                appComponent.createOrderLocator(),
                appComponent.createAnalyticsPropertiesEnricher(),
                appComponent.analyticsBridgeProvider.get(),
                ValueProvider(24),
                5
            ),
            appComponent.createPersonalizationSender()
        )

    /**
     * Same construction as createPaymentController, except for number 18 and the trailing integer
     * 6.
     */
    fun createReceiptController(): AnalyticsTracker =
        AnalyticsTracker(
            18,
            OrderDetailsMapper(
                appComponent.createOrderLocator(),
                appComponent.createAnalyticsPropertiesEnricher(),
                appComponent.analyticsBridgeProvider.get(),
                ValueProvider(24),
                6
            ),
            appComponent.createPersonalizationSender()
        )

    /**
     * Number 19 over a DealEventFactory built from the configurable adapter, the redeemable
     * provider and ValueProvider(24). dealViewTracker builds a DealEventFactory from only the
     * first two. cartRewardsTracker() returns this builder's result.
     */
    fun createLoyaltyController(): AnalyticsTracker =
        AnalyticsTracker(
            19,
            appComponent.createPersonalizationSender(),
            DealEventFactory(
                appComponent.configurableAdapter(),
                appComponent.redeemableProvider(),
                ValueProvider(24)
            )
        )

    /**
     * Built the same way as createEventSink: each wraps the sender from the component's
     * createPersonalizationSender in a newly constructed EventSink.
     */
    fun createLoyaltyUseCase(): EventSink =
        EventSink(appComponent.createPersonalizationSender())

    /**
     * The event source here is itself an AnalyticsTracker, built from content, Mapper(6) and a
     * locator. That picks a different constructor than the outer call, which takes number, source
     * and sender.
     */
    fun createMenuBrowseController(): AnalyticsTracker =
        AnalyticsTracker(
            21,
            AnalyticsTracker(
                appComponent.contentRepositoryProvider.get(),
                Mapper(6),
                appComponent.createOrderLocator()
            ),
            appComponent.createPersonalizationSender()
        )

    /**
     * textFormatter() returns this builder's result: a CustomEventTracker over the component's
     * personalization sender.
     */
    fun createFavoritesUseCase(): CustomEventTracker =
        CustomEventTracker(appComponent.createPersonalizationSender())

    /**
     * Number 22, with an OrderingUseCase over content, Mapper(6), locator and properties enricher
     * as its event source. The other OrderingUseCase calls in this factory take quite different
     * argument lists.
     */
    fun createOfferController(): AnalyticsTracker =
        AnalyticsTracker(
            22,
            OrderingUseCase(
                appComponent.contentRepositoryProvider.get(),
                Mapper(6),
                appComponent.createOrderLocator(),
                appComponent.createAnalyticsPropertiesEnricher()
            ),
            appComponent.createPersonalizationSender()
        )

    /**
     * Number 24, with trailing 7 on the mapper. cartPromoTracker() returns this builder's result.
     */
    fun createCouponController(): AnalyticsTracker =
        AnalyticsTracker(
            24,
            OrderDetailsMapper(
                appComponent.createOrderLocator(),
                appComponent.createAnalyticsPropertiesEnricher(),
                appComponent.analyticsBridgeProvider.get(),
                7
            ),
            appComponent.createPersonalizationSender()
        )

    /**
     * Number 27, with the sender second and trailing 9 on the mapper. restaurantTracker() returns
     * this builder's result.
     */
    fun createStoreLocatorController(): AnalyticsTracker =
        AnalyticsTracker(
            27,
            appComponent.createPersonalizationSender(),
            OrderDetailsMapper(
                appComponent.createOrderLocator(),
                appComponent.createAnalyticsPropertiesEnricher(),
                appComponent.analyticsBridgeProvider.get(),
                9
            )
        )

    /**
     * Each call constructs a separate EventSink, as createLoyaltyUseCase does.
     */
    fun createEventSink(): EventSink =
        EventSink(appComponent.createPersonalizationSender())

    /**
     * TaggedTask tagged 3 over a ScreenViewTracker whose last value is 1. createMessagingHub
     * builds the same ScreenViewTracker with 0. cartManualFireQueue() returns this builder's
     * result.
     */
    fun createAccountController(): TaggedTask =
        TaggedTask(
            3,
            appComponent.createPersonalizationSender(),
            ScreenViewTracker(
                appComponent.createOrderLocator(),
                appComponent.analyticsBridgeProvider.get(),
                1
            )
        )

    /**
     * This TaggedTask form takes the event factory first, then the sender, false and 9, unlike the
     * tag-first form of its neighbours. contentManualFireQueue() returns this builder's result.
     */
    fun createProfileController(): TaggedTask =
        TaggedTask(
            CartAnalyticsEventFactory(
                appComponent.createOrderLocator(),
                appComponent.createAnalyticsPropertiesEnricher(),
                appComponent.analyticsBridgeProvider.get(),
                appComponent.contentRepositoryProvider.get(),
                Mapper(6),
                CartPropertiesEnricher(appComponent.cartRepositoryProvider.get(), 0)
            ),
            appComponent.createPersonalizationSender(),
            false,
            9
        )

    /**
     * Tag 10 over an OrderDetailsMapper ending in 13. searchManualFireQueue() returns this
     * builder's result.
     */
    fun createAddressController(): TaggedTask =
        TaggedTask(
            10,
            appComponent.createPersonalizationSender(),
            OrderDetailsMapper(
                appComponent.createOrderLocator(),
                appComponent.createAnalyticsPropertiesEnricher(),
                appComponent.analyticsBridgeProvider.get(),
                13
            )
        )

    /**
     * Tag 11 over the three-value OrderDetailsMapper, the same form createCheckoutController uses.
     */
    fun createPhoneController(): TaggedTask =
        TaggedTask(
            11,
            appComponent.createPersonalizationSender(),
            OrderDetailsMapper(
                appComponent.analyticsBridgeProvider.get(),
                appComponent.createOrderLocator(),
                appComponent.createAnalyticsPropertiesEnricher()
            )
        )

    /**
     * Builds the ordering use case first through createOrderingUseCase, then passes it with five
     * repositories in the order the SessionState constructor expects. createFavoriteState uses a
     * different six-argument SessionState constructor.
     */
    fun createSessionState(): SessionState {
        val orderingUseCase = createOrderingUseCase()
        val userRepository = appComponent.userRepositoryProvider.get()
        val cartRepository = appComponent.cartRepositoryProvider.get()
        val redeemablesRepository = appComponent.redeemablesRepositoryProvider.get()
        val inProgressOrderRepository = appComponent.inProgressOrderRepositoryProvider.get()
        val favoritesRepository = appComponent.favoritesRepositoryProvider.get()
        return SessionState(
            orderingUseCase,
            userRepository,
            cartRepository,
            redeemablesRepository,
            inProgressOrderRepository,
            favoritesRepository
        )
    }

    /**
     * The account service binding must be an auth.RefreshTokenApiService, or the cast throws
     * ClassCastException. It is wrapped in TaggedWrapper and passed together with the account
     * repository and the token store.
     */
    fun createOrderingUseCase(): OrderingUseCase =
        OrderingUseCase(
            TaggedWrapper(appComponent.accountServiceProvider.get() as auth.RefreshTokenApiService),
            appComponent.accountRepositoryProvider.get(),
            appComponent.tokenStoreProvider.get()
        )

    /**
     * Pairs the cart repository with the favorite order observer, the same observer that
     * createFavoriteOrderState and createMessagingHub read.
     */
    fun createRedeemableUseCase(): RedeemableUseCase =
        RedeemableUseCase(
            appComponent.cartRepositoryProvider.get(),
            appComponent.favoriteOrderObserverProvider.get()
        )

    /**
     * Gathers eight collaborators in constructor order, building a DeviceInfo from the application
     * context on every call. createLiveDispatchState calls a different eight-argument
     * UserProfileState constructor that starts with the context.
     */
    fun createUserProfileState(): UserProfileState {
        val userLocationService = appComponent.userLocationServiceProvider.get()
        val context = appComponent.applicationContextModule.context
        val deviceInfo = DeviceInfo(context)
        val radarAdapter = appComponent.radarAdapterProvider.get()
        val localeProvider = appComponent.localeProviderProvider.get()
        val loyaltyRepository = appComponent.loyaltyRepositoryProvider.get()
        val fanReferralRepository = appComponent.fanReferralRepositoryProvider.get()
        val dispatchFeeDisclaimerRepository = appComponent.dispatchFeeDisclaimerRepositoryProvider.get()
        val coroutineDispatcher = appComponent.coroutineDispatcherProvider.get()
        return UserProfileState(
            userLocationService,
            deviceInfo,
            radarAdapter,
            localeProvider,
            loyaltyRepository,
            fanReferralRepository,
            dispatchFeeDisclaimerRepository,
            coroutineDispatcher
        )
    }

    /**
     * RadarWatcher over the order and cart repositories, with trailing 2. For the same two
     * repositories, createRadarTracker passes 1 and createLiveDispatchState passes 0.
     */
    fun createRadarWatcher(): RadarWatcher =
        RadarWatcher(
            appComponent.orderRepositoryProvider.get(),
            appComponent.cartRepositoryProvider.get(),
            2
        )

    /**
     * Builds an AnalyticsTracker numbered 20 whose event source is an OrderingUseCase. That use
     * case is built from the component's order locator, the analytics bridge and a CartItemMapper,
     * which gets its own cart lookup, Mapper(24) and a new Formatter.
     */
    fun createFavoriteOrderState(): FavoriteOrderState {
        val favoritesRepository = appComponent.favoritesRepositoryProvider.get()
        val cartRepository = appComponent.cartRepositoryProvider.get()
        val localeProvider = appComponent.localeProviderProvider.get()
        val orderLocator = appComponent.createOrderLocator()
        val analyticsBridge = appComponent.analyticsBridgeProvider.get()
        // A second lookup on the cart repository provider, separate from cartRepository above.
        // Whether both lookups return one instance is up to the component's provider.
        val itemCartRepository = appComponent.cartRepositoryProvider.get()
        val mapper = Mapper(24)
        val formatter = Formatter()
        val cartItemMapper = CartItemMapper(itemCartRepository, mapper, formatter)
        val orderingUseCase = OrderingUseCase(orderLocator, analyticsBridge, cartItemMapper)
        val personalizationSender = appComponent.createPersonalizationSender()
        // Number 20, with the event source second and the sender third.
        val analyticsTracker = AnalyticsTracker(20, orderingUseCase, personalizationSender)
        val favoriteOrderObserver = appComponent.favoriteOrderObserverProvider.get()
        // This five-argument form takes favorites, cart, locale, tracker and observer.
        // createLiveDispatchState uses another five-argument FavoriteOrderState form that starts
        // with the cart repository.
        return FavoriteOrderState(
            favoritesRepository,
            cartRepository,
            localeProvider,
            analyticsTracker,
            favoriteOrderObserver
        )
    }

    /**
     * Differs from createRadarWatcher only by the trailing 1.
     */
    fun createRadarTracker(): RadarWatcher =
        RadarWatcher(
            appComponent.orderRepositoryProvider.get(),
            appComponent.cartRepositoryProvider.get(),
            1
        )

    /**
     * Built from the redeemables repository and the session manager. callbackHandler,
     * callbackRegistry and createOrderTaskHandler build the same type from other pairs.
     */
    fun createRecentOrdersTask(): q_2 =
        q_2(
            appComponent.redeemablesRepositoryProvider.get(),
            appComponent.sessionManagerProvider.get()
        )

    /**
     * Wraps the sift service in a new ApiService. createRemoteConfigRefresher builds ApiService
     * from remote config and 14.
     */
    fun create(): ApiService =
        ApiService(appComponent.siftServiceProvider.get())

    /**
     * createFavoriteState calls this twice. Each call builds a separate object over the user
     * location service and the remote config service.
     */
    fun createOrderTaskHandler(): q_2 =
        q_2(
            appComponent.userLocationServiceProvider.get(),
            appComponent.remoteConfigServiceProvider.get()
        )

    /**
     * Wraps the remote config service. createLiveDispatchState instead builds a RemoteConfigSource
     * over a payment use case.
     */
    fun createRemoteConfigSource(): RemoteConfigSource =
        RemoteConfigSource(appComponent.remoteConfigServiceProvider.get())

    /**
     * Builds the largest graph in this factory from four branches that feed the returned
     * FavoriteOrderState. The first is a payment use case over the cart, a CartPropertiesEnricher
     * tagged 1 and a RadarWatcher tagged 0. The second is a Spreedly payment use case wrapped in a
     * RemoteConfigSource. The third is a DeliveryUseCase, and the fourth a UserProfileState
     * carrying tracker 28. The cart repository provider is read five times, once for each
     * consumer.
     */
    fun createLiveDispatchState(): FavoriteOrderState {
        val cartRepository = appComponent.cartRepositoryProvider.get()
        val paymentCartRepository = appComponent.cartRepositoryProvider.get()
        val propertiesCartRepository = appComponent.cartRepositoryProvider.get()
        // Tag 1 here; every other CartPropertiesEnricher in this factory passes 0.
        val cartPropertiesEnricher = CartPropertiesEnricher(propertiesCartRepository, 1)
        val orderRepository = appComponent.orderRepositoryProvider.get()
        val watcherCartRepository = appComponent.cartRepositoryProvider.get()
        val radarWatcher = RadarWatcher(orderRepository, watcherCartRepository, 0)
        // Three-argument PaymentUseCase. The Spreedly one below uses a four-argument form that
        // ends in 5.
        val paymentUseCase = PaymentUseCase(paymentCartRepository, cartPropertiesEnricher, radarWatcher)
        val spreedlyApiService = appComponent.spreedlyApiServiceProvider.get()
        // The Spreedly path reads its own spreedlyRemoteConfigServiceProvider rather than the
        // remoteConfigServiceProvider used elsewhere.
        val remoteConfigService = appComponent.spreedlyRemoteConfigServiceProvider.get()
        val spreedlyClient = appComponent.spreedlyClientProvider.get()
        val spreedlyGateway = SpreedlyGateway(spreedlyApiService)
        val clientWrapper = ClientWrapper(spreedlyClient)
        val spreedlyPaymentUseCase = PaymentUseCase(spreedlyGateway, clientWrapper, remoteConfigService, 5)
        // The Spreedly payment use case reaches the state only through this RemoteConfigSource.
        val remoteConfigSource = RemoteConfigSource(spreedlyPaymentUseCase)
        val deliveryCartRepository = appComponent.cartRepositoryProvider.get()
        val locationRepository = appComponent.locationRepositoryProvider.get()
        val deliveryUseCase = DeliveryUseCase(deliveryCartRepository, locationRepository)
        val context = appComponent.applicationContextModule.context
        val liveDispatchOrderRepository = appComponent.liveDispatchOrderRepositoryProvider.get()
        val inProgressOrderRepository = appComponent.inProgressOrderRepositoryProvider.get()
        // This locator comes from this factory's createOrderLocator, which casts the cart binding.
        // componentOrderLocator below comes from a separate call to the component's own builder.
        val orderLocator = createOrderLocator()
        val radarUseCase = appComponent.radarUseCaseProvider.get()
        val personalizationSender = appComponent.createPersonalizationSender()
        val formatter = Formatter()
        val formattedPriceMapper = PriceMapper(formatter)
        val componentOrderLocator = appComponent.createOrderLocator()
        val analyticsPropertiesEnricher = appComponent.createAnalyticsPropertiesEnricher()
        val userRepository = appComponent.userRepositoryProvider.get()
        val userWrapper = UserWrapper(userRepository)
        // Price mapping is built twice. formattedPriceMapper wraps a Formatter and priceMapper is
        // built from 24, and the cart analytics tracker receives the formatted one first.
        val priceMapper = PriceMapper(24)
        val mapper = Mapper(24)
        // The favorite order observer provider is read here for the tracker and again for the
        // profile state, as two separate lookups.
        val eventFavoriteOrderObserver = appComponent.favoriteOrderObserverProvider.get()
        val valueProvider = ValueProvider(24)
        val redeemablesRepository = appComponent.redeemablesRepositoryProvider.get()
        // The RedeemablesEnricher over the redeemables repository, tagged 0, is the tracker's last
        // argument.
        val redeemablesEnricher = app.analytics3.RedeemablesEnricher(redeemablesRepository, 0)
        // Nine values in constructor order: formatted price mapper, component locator, properties
        // enricher, user wrapper, price mapper, Mapper(24), observer, ValueProvider(24),
        // redeemables enricher.
        val cartAnalyticsTracker = CartAnalyticsTracker(
            formattedPriceMapper,
            componentOrderLocator,
            analyticsPropertiesEnricher,
            userWrapper,
            priceMapper,
            mapper,
            eventFavoriteOrderObserver,
            valueProvider,
            redeemablesEnricher
        )
        // Number 28, with the sender second and the cart analytics tracker third.
        val analyticsTracker = AnalyticsTracker(28, personalizationSender, cartAnalyticsTracker)
        val favoriteOrderObserver = appComponent.favoriteOrderObserverProvider.get()
        val siftService = appComponent.siftServiceProvider.get()
        // In this order: context, live-dispatch and in-progress order repositories, locator, radar
        // use case, tracker 28, observer and sift service.
        val userProfileState = UserProfileState(
            context,
            liveDispatchOrderRepository,
            inProgressOrderRepository,
            orderLocator,
            radarUseCase,
            analyticsTracker,
            favoriteOrderObserver,
            siftService
        )
        // Returns the cart, the three use-case branches and the profile state, which goes last.
        return FavoriteOrderState(
            cartRepository,
            paymentUseCase,
            remoteConfigSource,
            deliveryUseCase,
            userProfileState
        )
    }

    /**
     * Wraps the cart repository alone in a new CartHelper.
     */
    fun createCartHelper(): CartHelper =
        CartHelper(appComponent.cartRepositoryProvider.get())

    /**
     * Order, cart, dispatch-fee disclaimer and session manager, with trailing 0.
     * createRadarDispatcherAlt differs only by passing 1.
     */
    fun createRadarDispatcher(): RadarDispatcher =
        RadarDispatcher(
            appComponent.orderRepositoryProvider.get(),
            appComponent.cartRepositoryProvider.get(),
            appComponent.dispatchFeeDisclaimerRepositoryProvider.get(),
            appComponent.sessionManagerProvider.get(),
            0
        )

    /**
     * Identical to createRadarDispatcher except for the trailing 1.
     */
    fun createRadarDispatcherAlt(): RadarDispatcher =
        RadarDispatcher(
            appComponent.orderRepositoryProvider.get(),
            appComponent.cartRepositoryProvider.get(),
            appComponent.dispatchFeeDisclaimerRepositoryProvider.get(),
            appComponent.sessionManagerProvider.get(),
            1
        )

    /**
     * Casts the cart binding to app.account.CartRepository. A different runtime type throws
     * ClassCastException, both here and in createLiveDispatchState and createFavoriteState, which
     * call this builder.
     */
    fun createOrderLocator(): OrderLocator =
        OrderLocator(appComponent.cartRepositoryProvider.get() as app.account.CartRepository)

    /**
     * z_2 receives, in order, the favorites repository, an AnalyticsTracker numbered 23 over a
     * ScreenViewTracker ending in 0, the favorite order observer and the cart repository.
     */
    fun createMessagingHub(): z_2 =
        z_2(
            appComponent.favoritesRepositoryProvider.get(),
            AnalyticsTracker(
                23,
                ScreenViewTracker(
                    appComponent.createOrderLocator(),
                    appComponent.analyticsBridgeProvider.get(),
                    0
                ),
                appComponent.createPersonalizationSender()
            ),
            appComponent.favoriteOrderObserverProvider.get(),
            appComponent.cartRepositoryProvider.get()
        )

    /**
     * Returns the six-argument SessionState: cart, favorites, this factory's locator, radar use
     * case, one order task handler, and a CartLocationUseCase tagged 0. Because
     * createOrderTaskHandler runs twice, the state and its location use case hold different
     * handler objects.
     */
    fun createFavoriteState(): SessionState {
        val cartRepository = appComponent.cartRepositoryProvider.get()
        val favoritesRepository = appComponent.favoritesRepositoryProvider.get()
        val orderLocator = createOrderLocator()
        val radarUseCase = appComponent.radarUseCaseProvider.get()
        val orderTaskHandler = createOrderTaskHandler()
        val locationCartRepository = appComponent.cartRepositoryProvider.get()
        val locationTaskHandler = createOrderTaskHandler()
        val cartLocationUseCase = CartLocationUseCase(locationCartRepository, locationTaskHandler, 0)
        return SessionState(
            cartRepository,
            favoritesRepository,
            orderLocator,
            radarUseCase,
            orderTaskHandler,
            cartLocationUseCase
        )
    }

    /**
     * The error event factory pairs Filter(2) with a personalization sender. The use case receives
     * it after the favorites repository and the observer.
     */
    fun createFavoriteSyncUseCase(): OrderingUseCase =
        OrderingUseCase(
            appComponent.favoritesRepositoryProvider.get(),
            appComponent.favoriteOrderObserverProvider.get(),
            CartErrorEventFactory(Filter(2), appComponent.createPersonalizationSender())
        )

    /**
     * The FeatureFlag is built from remote config and 15, then combined with cart and locale into
     * an OrderingUseCase.
     */
    fun createRemoteConfigUseCase(): OrderingUseCase {
        val remoteConfig = appComponent.remoteConfigProvider.get()
        val featureFlag = FeatureFlag(remoteConfig, 15)
        val cartRepository = appComponent.cartRepositoryProvider.get()
        val localeProvider = appComponent.localeProviderProvider.get()
        return OrderingUseCase(featureFlag, cartRepository, localeProvider)
    }

    /**
     * The two-argument ApiService form over remote config and 14, distinct from the sift-service
     * form in create().
     */
    fun createRemoteConfigRefresher(): RemoteConfigRefresher {
        val remoteConfig = appComponent.remoteConfigProvider.get()
        val apiService = ApiService(remoteConfig, 14)
        val localeProvider = appComponent.localeProviderProvider.get()
        return RemoteConfigRefresher(apiService, localeProvider)
    }

    /**
     * User location service, store repository and radar adapter, passed without casts.
     */
    fun createOrderSummaryHelper(): OrderSummaryHelper =
        OrderSummaryHelper(
            appComponent.userLocationServiceProvider.get(),
            appComponent.storeRepositoryProvider.get(),
            appComponent.radarAdapterProvider.get()
        )

    /**
     * TaggedTask in its two-object form: the order repository and the device service wrapped in
     * ClientWrapper. createDeviceUseCase uses the same form with the session manager.
     */
    fun createRadarUseCase(): TaggedTask =
        TaggedTask(
            appComponent.orderRepositoryProvider.get(),
            ClientWrapper(appComponent.deviceServiceProvider.get())
        )

    /**
     * This FanReferralHelper form wraps the fan referral repository. createReferralRefreshUseCase
     * builds one from remote config and 14.
     */
    fun createFanReferralHelper(): FanReferralHelper =
        FanReferralHelper(appComponent.fanReferralRepositoryProvider.get())

    /**
     * A ConfigRule built from remote config and 8 sits between the fan referral repository and the
     * locale provider in the ReferralUseCase.
     */
    fun createReferralUseCase(): ReferralUseCase {
        val fanReferralRepository = appComponent.fanReferralRepositoryProvider.get()
        val remoteConfig = appComponent.remoteConfigProvider.get()
        val configRule = ConfigRule(remoteConfig, 8)
        val localeProvider = appComponent.localeProviderProvider.get()
        return ReferralUseCase(fanReferralRepository, configRule, localeProvider)
    }

    /**
     * The same ReferralUseCase type built from a ContextHelper over the application context, the
     * user repository and the fan referral repository.
     */
    fun createLocationUseCase(): ReferralUseCase {
        val context = appComponent.applicationContextModule.context
        val contextHelper = ContextHelper(context)
        val userRepository = appComponent.userRepositoryProvider.get()
        val fanReferralRepository = appComponent.fanReferralRepositoryProvider.get()
        return ReferralUseCase(contextHelper, userRepository, fanReferralRepository)
    }

    /**
     * Device service, user location service and coroutine dispatcher, passed as the providers
     * return them.
     */
    fun createNearbyUseCase(): OrderingUseCase =
        OrderingUseCase(
            appComponent.deviceServiceProvider.get(),
            appComponent.userLocationServiceProvider.get(),
            appComponent.coroutineDispatcherProvider.get()
        )

    /**
     * Cart repository, a FanReferralHelper built from remote config and 14, and the locale
     * provider, in that order.
     */
    fun createReferralRefreshUseCase(): OrderingUseCase {
        val cartRepository = appComponent.cartRepositoryProvider.get()
        val remoteConfig = appComponent.remoteConfigProvider.get()
        val fanReferralHelper = FanReferralHelper(remoteConfig, 14)
        val localeProvider = appComponent.localeProviderProvider.get()
        return OrderingUseCase(cartRepository, fanReferralHelper, localeProvider)
    }

    /**
     * Order repository and session manager, in the two-object TaggedTask form.
     */
    fun createDeviceUseCase(): TaggedTask =
        TaggedTask(
            appComponent.orderRepositoryProvider.get(),
            appComponent.sessionManagerProvider.get()
        )

    /**
     * ValueProvider(false, 27) comes first. The three component values must be a
     * LocaleProviderImpl, a NearbyRestaurantChecker and an AccountRepository, or the matching cast
     * throws ClassCastException. restaurantDisplayMapper() returns this builder's result.
     */
    fun createRestaurantSearch(): RestaurantDisplayMapper =
        RestaurantDisplayMapper(
            ValueProvider(false, 27),
            appComponent.localeProviderProvider.get() as app.account.LocaleProviderImpl,
            appComponent.userLocationServiceProvider.get() as app.location3.NearbyRestaurantChecker,
            appComponent.userRepositoryProvider.get() as app.account.AccountRepository
        )

    /**
     * FcmRepository takes shared preferences, the component's preference defaults and the locale
     * provider. The locale provider is read again as z_2's last argument. messagingTopics()
     * returns this builder's result.
     */
    fun createMessagingTask(): z_2 =
        z_2(
            appComponent.remoteConfigServiceProvider.get(),
            FcmRepository(
                appComponent.sharedPreferencesProvider.get(),
                appComponent.createPreferenceDefaults(),
                appComponent.localeProviderProvider.get()
            ),
            ValueProvider(false, 27),
            appComponent.localeProviderProvider.get()
        )

    /**
     * Calls createUserCartState, so each push hub rebuilds the whole cart-state graph, including a
     * new profile state. messagingTokens() returns this builder's result.
     */
    fun createPushHub(): z_2 =
        z_2(
            appComponent.sessionManagerProvider.get(),
            createUserCartState(),
            appComponent.inProgressOrderRepositoryProvider.get(),
            appComponent.favoritesRepositoryProvider.get()
        )

    /**
     * The view models this component builds, each by its provider slot (see
     * SwitchingProvider.VIEW_MODEL_CLASSES).
     */
    override fun getHiltViewModelMap(): Map<Class<*>, javax.inject.Provider<ViewModel>> {
        // Collects the 77 slots in index order, so that position i in this list holds providerSlot
        // i.
        val slots: List<SwitchingProvider<Any>> = listOf(providerSlot0, providerSlot1, providerSlot2, providerSlot3, providerSlot4, providerSlot5, providerSlot6, providerSlot7, providerSlot8, providerSlot9, providerSlot10, providerSlot11, providerSlot12, providerSlot13, providerSlot14, providerSlot15, providerSlot16, providerSlot17, providerSlot18, providerSlot19, providerSlot20, providerSlot21, providerSlot22, providerSlot23, providerSlot24, providerSlot25, providerSlot26, providerSlot27, providerSlot28, providerSlot29, providerSlot30, providerSlot31, providerSlot32, providerSlot33, providerSlot34, providerSlot35, providerSlot36, providerSlot37, providerSlot38, providerSlot39, providerSlot40, providerSlot41, providerSlot42, providerSlot43, providerSlot44, providerSlot45, providerSlot46, providerSlot47, providerSlot48, providerSlot49, providerSlot50, providerSlot51, providerSlot52, providerSlot53, providerSlot54, providerSlot55, providerSlot56, providerSlot57, providerSlot58, providerSlot59, providerSlot60, providerSlot61, providerSlot62, providerSlot63, providerSlot64, providerSlot65, providerSlot66, providerSlot67, providerSlot68, providerSlot69, providerSlot70, providerSlot71, providerSlot72, providerSlot73, providerSlot74, providerSlot75, providerSlot76)
        // LinkedHashMap keeps the iteration order of VIEW_MODEL_CLASSES. If a class appears twice,
        // the later index overwrites the earlier one.
        val map = LinkedHashMap<Class<*>, javax.inject.Provider<ViewModel>>()
        // Each Provider looks up slots[index] only when its get() runs, so VIEW_MODEL_CLASSES can
        // list at most 77 classes. A class at index 77 or beyond is entered into the map but
        // throws IndexOutOfBoundsException on its first get(). For example, the class at index 74
        // resolves to providerSlot74.get() cast to ViewModel; a non-ViewModel result throws
        // ClassCastException at that point.
        SwitchingProvider.VIEW_MODEL_CLASSES.forEachIndexed { index, modelClass ->
            map[modelClass] = javax.inject.Provider { slots[index].get() as ViewModel }
        }
        return map
    }

    /**
     * Offers no assisted view models, so any lookup in this map returns null.
     */
    override fun getHiltViewModelAssistedMap(): Map<Class<*>, Any> = emptyMap()

    // The bindings under the names the view-model switch (app.session2.SwitchingProvider) reads.

    /** The view model's saved state: the handle this component was built with. */
    val savedState: SavedStateHandle
        get() = savedStateOf(this)

    /** The restaurant display mapper, built fresh per call like createRestaurantSearch. */
    fun restaurantDisplayMapper(): RestaurantDisplayMapper = createRestaurantSearch()

    /** A new formatter over the shared locale provider. */
    fun localeAwareFormatter(): compat.LocaleAwareFormatter = appComponent.localeAwareFormatter()

    /** The image loader's settings, one instance per application component. */
    fun imageLoaderConfig(): app.images.ImageLoaderConfig =
        appComponent.imageLoaderConfigProvider.get() as app.images.ImageLoaderConfig

    // What the view-model slots (app.session2.SwitchingProvider) take from this component, each of the type
    // the slot's view model takes at that position. The analytics trackers and task queues are the ones the
    // builders above make.

    /**
     * The order-again tracker (number 10) as its reader takes it (OrderAgainAction's error event: `first` the
     * event's sources, `second` the bridge it is logged to): the app's context for the error texts, the login status
     * and the reward points, read when the event is built, and the personalization sender (the bridge controller 10
     * holds).
     */
    fun orderAgainTracker(): AnalyticsTracker =
        AnalyticsTracker(
            10,
            app.holder.DependencyHolder(
                object : app.messages.MessageResources {
                    // The context is read once, when this tracker is built. The two lambdas below
                    // call into the component again each time they are invoked.
                    override val messages: android.content.Context = appComponent.applicationContextModule.context
                },
                app.title.TitleProvider { appComponent.configurableAdapter().getLoginStatus() },
                app.source.SourceProvider { appComponent.redeemableProvider().getRedeemableTotal() },
            ),
            appComponent.createPersonalizationSender()
        )

    /**
     * The cart and product screens' trackers, numbered as the graph's controllers (16, 13, 14, 17, 11, 21:
     * createOrderTrackingController ... createMenuBrowseController). Their readers (CartViewModel's cartLogger,
     * errorLogger, bannerLogger, orderLogger; ProductDetailViewModel's upsell and error trackers) take
     * `AnalyticsTracker.eventFactory` as the typed app.analytics.CartAnalyticsEventFactory, which the controllers'
     * holders (app.analytics3.OrderDetailsMapper / ErrorEventFactory) are not: so these pair the typed factory
     * with the personalization sender (the tracker's bridge) in the controllers' slot order.
     */
    fun cartEventFactory(): app.analytics.CartAnalyticsEventFactory =
        app.analytics.CartAnalyticsEventFactory(
            appComponent.configurableAdapter(),
            appComponent.redeemableProvider(),
            appComponent.cartOrderInfoProvider.get() as app.cart.CartOrderInfo
        )

    /**
     * Each of these trackers builds its own cartEventFactory per call. Number 16 puts the factory
     * second and the sender third.
     */
    fun cartAnalyticsTracker(): AnalyticsTracker =
        AnalyticsTracker(16, cartEventFactory(), appComponent.createPersonalizationSender())

    /**
     * Number 13 puts the sender second and the factory third, the reverse of cartAnalyticsTracker.
     */
    fun cartItemsTracker(): AnalyticsTracker =
        AnalyticsTracker(13, appComponent.createPersonalizationSender(), cartEventFactory())

    /**
     * Returns createCouponController's tracker, number 24.
     */
    fun cartPromoTracker(): AnalyticsTracker = createCouponController()

    /**
     * Returns createLoyaltyController's tracker, number 19, with its own DealEventFactory.
     */
    fun cartRewardsTracker(): AnalyticsTracker = createLoyaltyController()

    /**
     * Number 14, sender first, then the factory.
     */
    fun checkoutTracker(): AnalyticsTracker =
        AnalyticsTracker(14, appComponent.createPersonalizationSender(), cartEventFactory())

    /**
     * Number 17, factory first, then the sender.
     */
    fun paymentTracker(): AnalyticsTracker =
        AnalyticsTracker(17, cartEventFactory(), appComponent.createPersonalizationSender())

    /**
     * Returns createOrderStatusController's tracker, number 15.
     */
    fun orderTracker(): AnalyticsTracker = createOrderStatusController()

    /**
     * Returns createStoreLocatorController's tracker, number 27.
     */
    fun restaurantTracker(): AnalyticsTracker = createStoreLocatorController()

    /**
     * Number 11, sender first, then the factory.
     */
    fun productManualFireQueue(): AnalyticsTracker =
        AnalyticsTracker(11, appComponent.createPersonalizationSender(), cartEventFactory())

    /**
     * Number 21, factory first, then the sender.
     */
    fun productOptionsManualFireQueue(): AnalyticsTracker =
        AnalyticsTracker(21, cartEventFactory(), appComponent.createPersonalizationSender())

    /**
     * Returns createAccountController's TaggedTask, tagged 3.
     */
    fun cartManualFireQueue(): TaggedTask = createAccountController()

    /**
     * Returns createAddressController's TaggedTask, tagged 10.
     */
    fun searchManualFireQueue(): TaggedTask = createAddressController()

    /**
     * Returns createProfileController's TaggedTask, the factory-first form.
     */
    fun contentManualFireQueue(): TaggedTask = createProfileController()

    /**
     * Slot 25's nearby source: the delivery location screen's nearby lookup (TaggedTask.getNearbyDeliveryAddress)
     * over the location checker and the platform geocoder.
     */
    fun locationManualFireQueue(): TaggedTask =
        TaggedTask(
            appComponent.nearbyRestaurantCheckerProvider.get(),
            android.location.Geocoder(appComponent.applicationContextModule.context)
        )

    /**
     * Returns createMessagingTask's z_2, built over remote config and an FcmRepository.
     */
    fun messagingTopics(): z_2 = createMessagingTask()

    /**
     * Returns createPushHub's z_2, which rebuilds a cart state on each call.
     */
    fun messagingTokens(): z_2 = createPushHub()

    /**
     * Returns createLocationReporter's result, so it carries the same radar adapter cast.
     */
    fun taggedWrapper(): TaggedWrapper = createLocationReporter()

    /**
     * Returns createFavoritesUseCase's CustomEventTracker.
     */
    fun textFormatter(): CustomEventTracker = createFavoritesUseCase()

    /**
     * The menu repository of the location screens (slots 28, 37: which cart products another restaurant lacks), over the
     * component's restaurant source and the shared cart. A new one per call; it keeps no state.
     */
    fun locationConfigBundle(): app.menu.MenuRepository =
        app.menu.MenuRepository(
            appComponent.restaurantSource(),
            appComponent.cartRepositoryProvider.get() as app.account.CartRepository,
        )

    /** The main view model's menu repository (slot 14), built as the location screens' one. */
    fun mainConfigBundle(): app.menu.MenuRepository? = locationConfigBundle()

    /** The network state the checkout view model (slot 13) takes; it holds no state of its own. */
    fun checkoutConfig(): app.network.NetworkStatus = app.network.NetworkStatus()

    /**
     * The dine-in cart's creation (slot 21, DineInViewModel's restaurantRepository): the restaurant and menu from the
     * component's restaurant source, the cart from the shared cart repository.
     */
    fun dineInCartCreator(): carts.ApiClient =
        carts.ApiClient(
            appComponent.cartRepositoryProvider.get() as app.account.CartRepository,
            appComponent.restaurantSource(),
            appComponent.appPreferencesProvider.get() as app.settings3.AppPreferences,
        )

    /** The tip selection of the delivery-fee disclaimer; the variant does not change its behaviour. */
    fun deliveryDisclaimerSource(): app.checkout.tip.TipSelectionUseCase =
        app.checkout.tip.TipSelectionUseCase(
            appComponent.paymentServiceProvider.get() as app.account.DispatchRepository,
            appComponent.cartRepositoryProvider.get() as app.account.CartRepository,
            0
        )

    /**
     * Same construction as deliveryDisclaimerSource, with trailing 1 instead of 0. The payment
     * service binding must be a DispatchRepository and the cart binding a CartRepository, or the
     * casts throw.
     */
    fun tipsDisclaimerSource(): app.checkout.tip.TipSelectionUseCase =
        app.checkout.tip.TipSelectionUseCase(
            appComponent.paymentServiceProvider.get() as app.account.DispatchRepository,
            appComponent.cartRepositoryProvider.get() as app.account.CartRepository,
            1
        )

    /**
     * Hands back the component's restaurant lookup after a cast; no new object is built here.
     */
    fun dineInTableInput(): app.dinein.RestaurantLookup =
        appComponent.restaurantLookupProvider.get() as app.dinein.RestaurantLookup

    /** Cart creation for a new order; the trailing type picks the error logged when saving fails. */
    fun cartCreationUseCase(): app.checkout.errors.CartCreationUseCase =
        app.checkout.errors.CartCreationUseCase(
            appComponent.paymentServiceProvider.get() as app.account.DispatchRepository,
            appComponent.cartRepositoryProvider.get() as app.account.CartRepository,
            appComponent.dispatchFeeDisclaimerRepositoryProvider.get() as app.account.DispatchFeeDisclaimerRepository,
            appComponent.appPreferencesProvider.get() as app.settings3.AppPreferences,
            0
        )

    /** Cart creation for a reorder. */
    fun reorderCreationUseCase(): app.checkout.errors.CartCreationUseCase =
        app.checkout.errors.CartCreationUseCase(
            appComponent.paymentServiceProvider.get() as app.account.DispatchRepository,
            appComponent.cartRepositoryProvider.get() as app.account.CartRepository,
            appComponent.dispatchFeeDisclaimerRepositoryProvider.get() as app.account.DispatchFeeDisclaimerRepository,
            appComponent.appPreferencesProvider.get() as app.settings3.AppPreferences,
            1
        )

    /** The session's token refresher, which the view models take as their TaskDispatcher. */
    fun navigationAction(): app.dispatch.TaskDispatcher =
        app.dispatch.TaskDispatcher(
            appComponent.sessionTokenManagerProvider.get() as app.session.SessionTokenManager,
            appComponent.sessionDataSourceProvider.get() as app.session.SessionDataSource
        )

    /**
     * These four aliases each call navigationAction, so every call constructs a new TaskDispatcher
     * over whatever the two session providers return.
     */
    fun menuNavigationAction(): app.dispatch.TaskDispatcher = navigationAction()

    /**
     * Same as menuNavigationAction.
     */
    fun locationNavigationAction(): app.dispatch.TaskDispatcher = navigationAction()

    /**
     * Same as menuNavigationAction.
     */
    fun productNavigationAction(): app.dispatch.TaskDispatcher = navigationAction()

    /**
     * Returns a TaskDispatcher despite the name, built exactly as navigationAction builds it.
     */
    fun favoritesConfig(): app.dispatch.TaskDispatcher = navigationAction()

    /**
     * A deal screen's tracker: the deal events (login status from the account, reward totals from the
     * loyalty rewards) sent to the analytics bridge. The view, redeem and share trackers are built alike.
     */
    fun dealViewTracker(): tracking.DealAnalytics =
        tracking.DealAnalytics(
            DealEventFactory(appComponent.configurableAdapter(), appComponent.redeemableProvider()),
            appComponent.analyticsBridgeProvider.get() as app.analytics3.AnalyticsBridge
        )

    /**
     * Each alias builds a new DealAnalytics exactly as dealViewTracker does.
     */
    fun dealRedeemTracker(): tracking.DealAnalytics = dealViewTracker()

    /**
     * Same as dealRedeemTracker.
     */
    fun dealShareTracker(): tracking.DealAnalytics = dealViewTracker()

    /** The deal use case's pair (q_2 holds a use case's collaborators): the shared cart and the redeemables. */
    fun callbackHandler(): q_2 =
        q_2(appComponent.cartRepositoryProvider.get(), appComponent.redeemablesRepositoryProvider.get())

    /** The order-type check's pair: the shared cart and the nearby-restaurant checker. */
    fun callbackRegistry(): q_2 =
        q_2(appComponent.cartRepositoryProvider.get(), appComponent.nearbyRestaurantCheckerProvider.get())

    /**
     * The support links' holder (DispatchHolder kind 26: the remote strings and the locale provider), as
     * the legal view-model slot builds it.
     */
    fun dispatchHolder(): app.dispatch9.DispatchHolder =
        app.dispatch9.DispatchHolder(
            26,
            holders.ResultHolder(remotestrings.RemoteStrings(remoteconfig.RemoteConfigClient())),
            appComponent.localeProvider.get()
        )

    /** The content provider the product screen takes: the content strings, the shared cart and the country. */
    fun upsellNavigationAction(): content.AppContentProvider =
        content.AppContentProvider(
            appComponent.localizedStrings,
            appComponent.cartRepositoryProvider.get() as app.account.CartRepository,
            content.CountryRepository()
        )

    /** The Radar place search over the nearby-restaurant checker, which the location screens take. */
    fun radarSearchClient(): app.geofence2.RadarSearchClient =
        app.geofence2.RadarSearchClient(
            appComponent.nearbyRestaurantCheckerProvider.get() as app.location3.NearbyRestaurantChecker,
            io.radar.sdk.Radar
        )

    /**
     * The cart view model's reCAPTCHA-guarded request runner (slot 9, its settingsStore), over the
     * application's reCAPTCHA client as the sign-in service's one (application binding 143).
     */
    fun taskDispatcher(): app.dispatch4.TaskDispatcher =
        app.dispatch4.TaskDispatcher(
            app.auth.state.RecaptchaTokenProvider(
                appComponent.recaptchaClientProvider.get() as com.google.android.recaptcha.RecaptchaClient
            )
        )

    /** The order confirmation's router (slot 11); the confirmation view model keeps it and reads nothing of it. */
    fun checkoutRouteTracker(): app.camera.work.ManualFireRouter = app.camera.work.ManualFireRouter()

    /**
     * The checkout's step resolver (slot 13). Its resolution reads neither kind nor target (the body is in
     * TaggedDispatcherUnusedAppKinds.kt, outside the build) and the checkout view model holds it uncalled.
     */
    fun taggedDispatcher(): app.dispatch8.TaggedDispatcher = app.dispatch8.TaggedDispatcher(null, 0)

    /**
     * The dine-in cart loader (TypedDispatcher kind 14 over the shared cart; its body is in
     * TypedDispatcherUnusedAppKinds.kt) the dine-in results and location detail view models take
     * (slots 20, 37); both keep it and read nothing of it.
     */
    fun locationPermissionHelper(): app.dispatch7.TypedDispatcher =
        app.dispatch7.TypedDispatcher(appComponent.cartRepositoryProvider.get() as app.account.CartRepository)

    /** The profile view model's (slot 29) profile role holder. */
    fun profileRoleHolder(): profilehost.ProfileRoleHolder = profilehost.ProfileRoleHolder()

    /** The profile view model's (slot 29) account role holder. */
    fun accountRoleHolder(): profilehost.ProfileRoleHolder = profilehost.ProfileRoleHolder()

    /** The profile view model's (slot 29) screen-view tracker over the analytics bridge. */
    fun profileScreenTracker(): ScreenViewTracker =
        ScreenViewTracker(appComponent.analyticsBridgeProvider.get() as app.analytics3.AnalyticsBridge)

    /** The schedule view model's (slot 34) screen-view tracker, built as the profile's. */
    fun scheduleScreenTracker(): ScreenViewTracker = profileScreenTracker()

    /** The main activity's view model's value (slot 38); it keeps it and reads nothing of it. */
    fun productDetailArgs(): app.vo.VoProvider = app.vo.VoProvider()

    /** The referral content's holder (TaggedDelegate kind 8 over the fan-referral repository) the My DQ screen reads. */
    fun taggedDelegate(): app.dispatch7.TaggedDelegate =
        app.dispatch7.TaggedDelegate(
            8,
            appComponent.fanReferralRepositoryProvider.get() as app.account.FanReferralRepository,
            null
        )

    /**
     * The companion helpers need either a factory instance or nothing at all. viewModelKeys maps
     * every VIEW_MODEL_CLASSES entry to true, so a class listed twice still yields one key.
     */
    companion object {
        /** The view model's saved state: the handle this component was built with. */
        @JvmStatic
        fun savedStateOf(factory: DependencyFactory): SavedStateHandle = factory.appContext

        /** Which view models the default factories hand to this component. */
        @JvmStatic
        fun viewModelKeys(): Map<Class<*>, Boolean> =
            SwitchingProvider.VIEW_MODEL_CLASSES.associateWith { true }
    }
}
