/*
 * Packs many unrelated suspend jobs into one callable object: the integer kind fixed at
 * construction picks a branch of invoke, and each branch casts receiver and argument to the types
 * it expects, so a wrong pairing fails with a cast exception only when invoked. Most view-model
 * branches share one pattern: raise a loading flag, call a repository inside runCatching, then
 * update state and send events on success, or clear the flag, log through AppLog and send an error
 * event on failure. Some branches also read the value passed to invoke, such as a coroutine scope
 * or a parsed response. Most kinds from 20 on delegate to private helpers that read the same two
 * fields.
 */
package app.cart2

import android.telephony.PhoneNumberUtils
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import app.analytics.AnalyticsTracker
import app.analytics.MainThreadBlock
import app.analytics.events.AnalyticsEventFactory
import app.analytics.events.TrackCartItemUpdateFailed
import app.analytics.events.TrackProductAddedFailed
import app.cart3.CartItem
import app.basket.CartProduct
import app.basket.ReorderItem
import app.checkout.BasketViewModel
import app.checkout.LoadBasketFailed
import app.common.CredentialCalls
import app.ui.deals.ErrorMessages
import app.data.UserRepository
import app.deals.DealDetailsViewModel
import app.deals.DealMessage
import app.deals.DealMissing
import deals.DealNotFound
import app.deals.LoadDealFailed
import app.favorites.CapturedAction
import app.favorites.DeleteFavoriteFailed
import app.favorites.FavoriteDeleteError
import app.favorites.FavoriteDeleted
import app.favorites.FavoriteOrdersViewModel
import app.favorites.FavoritesScreenState
import app.favorites.FavoritesSheet
import app.favorites.FavoritesUiState
import app.logging.AppLog
import app.menu.MenuListViewModel
import app.menu2.MenuCategory
import app.orders.LoadOrdersFailed
import app.orders.RecentOrdersViewModel
import app.profile.EditableProfile
import app.profile.LoadProfileFailed
import app.profile.ProfileFormViewModel
import app.profile.ProfileSummary
import app.profile.edit.EditProfileViewModel
import app.profile.edit.ProfileUpdateError
import app.reorder.ChooseRestaurant
import app.reorder.ErrorMessage
import app.reorder.OpenCart
import app.reorder.ReorderFailed
import app.reorder.ReorderFailedMessage
import app.reorder.ReorderViewModel
import app.reorder.Reordered
import app.reorder.RestaurantRequired
import app.restaurants.RestaurantListViewModel
import app.restaurants.RestaurantStatusError
import app.restaurants.ShowRestaurantStatus
import app.restaurants.data.RestaurantStatusFailed
import app.restaurants.data.RestaurantStatusLoaded
import app.results.ExpiredCode
import app.results.InvalidCode
import app.results.ServiceError
import app.analytics.events.ScreenViewEvent
import app.sync.SyncRequest
import app.sync.tasks.SyncRunner
import app.throttle.RefreshThrottle
import app.ui.ValidationState
import app.ui.ValueCallback
import app.verification.CodeRejected
import app.verification.CodeVerificationViewModel
import app.verification.IncrementAttempts
import app.verification.TooManyAttempts
import app.verification.VerificationFailed
import app.verification.VerifyCodeFailed
import com.selnonex.dairyqueen.common.domain.favorites.FavoriteOrder
import com.selnonex.dairyqueen.compose.restaurantcard.RestaurantDisplayModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext
import java.util.Locale

/**
 * A branch reads receiver, argument and the invoke value only as its kind needs; the cast at the
 * start of each branch is the only check that the right objects were supplied.
 */
class Consumer2(
    private val receiver: Any?,
    private val argument: Any?,
    private val kind: Int,
) : suspend (Any?) -> Any? {

    /**
     * Leaves receiver null, so it suits only kinds that never cast receiver, such as 3, 5, 13, 17,
     * 24, 26 and 28; a branch that casts the null receiver to a non-null type throws.
     */
    constructor(argument: Any?, kind: Int) : this(null, argument, kind)

    /**
     * Most branches end in Unit, but kind 12 returns the built result, kind 14 returns what the
     * delegate returns, and kind 9 never returns normally because it suspends until cancelled.
     */
    override suspend fun invoke(value: Any?): Any? =
        when (kind) {
            0 -> {
                val item = argument as CartItem
                val viewModel = receiver as CartItemViewModel
                // Loading is cleared on both outcomes, and onSuccess runs after runCatching has
                // finished, so a throw inside it would not reach onFailure.
                runCatching {
                    viewModel.isLoading.update { true }
                    viewModel.cartItemRepository.update(item)
                }.onSuccess {
                    viewModel.isLoading.update { false }
                    val analytics = viewModel.updateItemAnalytics
                    // menuContext is null when there is no current basket state, and the event
                    // factory receives that null as is.
                    val menuContext = viewModel.basketState.current()?.menuContext
                    // Tracking sits in its own try so that an analytics error is only logged and
                    // does not stop onCartChanged or the reset of the editing flag below.
                    try {
                        (analytics.tracker as AnalyticsTracker).track(
                            (analytics.events as AnalyticsEventFactory).cartItemUpdated(item, menuContext)
                        )
                    } catch (e: Throwable) {
                        AppLog.error(e, TrackCartItemUpdateFailed)
                    }
                    // The cart refresh runs before editing is switched off, so observers of
                    // isEditing see the change only after the refresh has been triggered.
                    viewModel.onCartChanged()
                    viewModel.isEditing.update { false }
                }.onFailure { e ->
                    viewModel.isLoading.update { false }
                    // The UI error event goes out before the log entry; on this path isEditing
                    // keeps its value.
                    viewModel.sendEvent(CartErrorEvent(UpdateItemError))
                    AppLog.error(e, UpdateCartItemFailed)
                }
                Unit
            }
            1 -> {
                val product = argument as CartProduct
                val viewModel = receiver as CartItemViewModel
                runCatching {
                    viewModel.isLoading.update { true }
                    viewModel.basketRepository.addProduct(product)
                }.onSuccess {
                    viewModel.isLoading.update { false }
                    val analytics = viewModel.addItemAnalytics
                    // As in kind 0, a tracking failure is caught here so onCartChanged still runs
                    // after a successful add.
                    try {
                        val event = (analytics.events as AnalyticsEventFactory).productAdded(product)
                        (analytics.tracker as AnalyticsTracker).track(event)
                    } catch (e: Throwable) {
                        AppLog.error(e, TrackProductAddedFailed)
                    }
                    viewModel.onCartChanged()
                }.onFailure { e ->
                    viewModel.isLoading.update { false }
                    AppLog.error(e, AddProductFailed)
                    viewModel.sendEvent(CartErrorEvent(AddProductError))
                    // Failure analytics get the product name and id plus the menu context, which
                    // is null when there is no basket state.
                    viewModel.errorAnalytics.trackError(
                        e,
                        product.name,
                        product.id,
                        viewModel.basketState.current()?.menuContext,
                        true,
                    )
                }
                Unit
            }
            2 -> {
                val dealId = argument as String
                val viewModel = receiver as DealDetailsViewModel
                // A thrown fetch error is logged and handled, then turned into null, so it also
                // falls into the not-found warnings below.
                val redeemable = try {
                    viewModel.redeemableRepository.getRedeemable(dealId)
                } catch (e: Throwable) {
                    AppLog.error(e, LoadDealFailed)
                    viewModel.handleError(e)
                    null
                }
                if (redeemable == null) {
                    AppLog.warn(DealNotFound)
                    AppLog.warn(DealMissing, details = ValueCallback(dealId, 13))
                } else {
                    val message = DealMessage(redeemable)
                    // MutableStateFlow.update can rerun its lambda if the list changes
                    // concurrently; each run gives the message a new id before appending it to the
                    // current list.
                    viewModel.messages.update { messages ->
                        message.id = viewModel.idProvider.newId()
                        messages + message
                    }
                }
                Unit
            }
            3 -> {
                val viewModel = argument as MenuListViewModel
                val category = d40.j1_2.m(viewModel.categoryFlow) as MenuCategory?
                val restaurant = viewModel.basketState.current()?.restaurant
                val analytics = viewModel.screenAnalytics
                // With no category the screen name becomes " List"; a category named "Shakes"
                // gives "Shakes List".
                val categoryName = if (category != null) category.name else ""
                // Store number and restaurant name stay null when the basket has no restaurant,
                // and are passed on as null.
                val storeNumber = restaurant?.storeNumber
                val restaurantName = restaurant?.name
                val screenName = categoryName + " List"
                // Previous screen and index are read before trackScreen, so the event carries the
                // values from before this screen is recorded.
                val previousScreen = analytics.previousScreen()
                val screenIndex = analytics.screenIndex()
                analytics.trackScreen(
                    ScreenViewEvent(screenIndex, screenName, "Menu Item List", previousScreen, storeNumber, restaurantName)
                )
                Unit
            }
            4 -> {
                val onDone = argument as Function0<*>
                // onDone runs whether the call succeeds or throws; an exception still propagates
                // after onDone has run.
                try {
                    k9.k0_2.b(receiver as k9.k0_2)
                } finally {
                    onDone.invoke()
                }
                Unit
            }
            5 -> {
                val viewModel = argument as CodeVerificationViewModel
                val failed = VerificationFailed
                // Any earlier error is cleared before the attempt, so a stale message doesn't
                // linger during the new request.
                viewModel.clearError()
                runCatching {
                    viewModel.updateLoading()
                    // A null code makes the !! throw inside runCatching, which routes it to the
                    // failure branch like any repository error.
                    val result = viewModel.verificationRepository.verify(viewModel.state.value.code!!)
                    if (result == InvalidCode) {
                        // The count is compared before it is incremented: with maxAttempts 3,
                        // counts 0, 1 and 2 send CodeRejected, and a fourth invalid code, seen at
                        // count 3, sends TooManyAttempts.
                        if (viewModel.attempts.state.value.count >= viewModel.maxAttempts) {
                            viewModel.sendEvent(TooManyAttempts)
                        } else {
                            viewModel.sendEvent(CodeRejected)
                        }
                        viewModel.attempts.update(IncrementAttempts)
                    } else if (result !is ExpiredCode && result !is ServiceError) {
                        viewModel.sendEvent(failed)
                    } else {
                        viewModel.sendEvent(failed)
                    }
                }.onFailure { e ->
                    viewModel.updateLoading()
                    viewModel.sendEvent(failed)
                    AppLog.error(e, VerifyCodeFailed)
                }
                Unit
            }
            6 -> {
                // Hands argument to receiver, which is treated as a suspend function; its result
                // is dropped.
                @Suppress("UNCHECKED_CAST")
                (receiver as suspend (l50.b_2) -> Any?).invoke(argument as l50.b_2)
                Unit
            }
            7 -> {
                val holder = argument as ig.z1_2
                val scope = value as CoroutineScope
                // The session joins holder.a with the context of the scope passed to invoke;
                // holder.b runs with it and holder.d runs only after b returns, so a throw in b
                // skips d.
                val session = l8.g0_2(holder.a as l8.g_2, scope.coroutineContext)
                @Suppress("UNCHECKED_CAST")
                (holder.b as suspend (l8.g0_2) -> Any?).invoke(session)
                (holder.d as ke.r_2).invoke()
                Unit
            }
            8 -> {
                // Suspends until the receiver flow completes, or until the coroutine is cancelled,
                // feeding each value to a collector built from argument.
                @Suppress("UNCHECKED_CAST")
                (receiver as Flow<Any?>).collect(l8.j_2(argument as c40.y_2, 0))
                Unit
            }
            9 -> {
                val state = argument as LiveData<Any?>
                // The invoke value supplies the target for the observer, which is created once so
                // that setup and cleanup below use the same instance.
                val listener: Observer<Any?> = l8.k_2(value as c40.y_2, 0)
                // The setup block runs on the main dispatcher, immediately if already there; the
                // branch then suspends until cancelled.
                try {
                    @Suppress("UNCHECKED_CAST")
                    withContext(
                        Dispatchers.Main.immediate,
                        MainThreadBlock(state, listener, null, 23) as suspend CoroutineScope.() -> Any?,
                    )
                    // Always ends with a CancellationException, which is why the cleanup lives in
                    // finally and not after this call.
                    awaitCancellation()
                } finally {
                    // The cleanup has to run on the main thread even after cancellation.
                    @Suppress("UNCHECKED_CAST")
                    withContext(
                        Dispatchers.Main.immediate + NonCancellable,
                        MainThreadBlock(state, listener, null, 24) as suspend CoroutineScope.() -> Any?,
                    )
                }
            }
            10 -> {
                val session = receiver as l8.g0_2
                // Both calls go to session.a in this order: m first, then j with the argument.
                session.a.m()
                session.a.j(argument)
                Unit
            }
            11 -> {
                // Runs argument as a suspend function on the scope passed to invoke and discards
                // its result.
                @Suppress("UNCHECKED_CAST")
                (argument as suspend (CoroutineScope) -> Any?).invoke(value as CoroutineScope)
                Unit
            }
            12 -> {
                val fetcher = argument as lb.q_2
                val response = value as lb.u_2
                // A response without a body throws IllegalStateException instead of producing a
                // result.
                val body = response.e ?: throw IllegalStateException("body == null")
                val source = lb.q_2.c(fetcher, body) as cb.q_2
                // The mime type is derived from fetcher.a and the response's d.a() value.
                val mimeType = lb.q_2.f(fetcher.a, response.d.a())
                // Unlike most branches, this result is returned from invoke and tagged with the
                // NETWORK constant.
                eb.n_2(source, mimeType, cb.h_2.NETWORK)
            }
            13 -> {
                val viewModel = argument as BasketViewModel
                runCatching {
                    // A null basket makes the !! throw inside runCatching, so it takes the same
                    // failure path as a repository error.
                    viewModel.basketRepository.getBasket(false)!!
                }.onSuccess { basket ->
                    viewModel.basket = basket
                    // basket and orderId are set before loadDetails, so loadDetails reads the new
                    // values.
                    viewModel.orderId = basket.order.id
                    viewModel.loadDetails()
                }.onFailure { e ->
                    AppLog.error(e, LoadBasketFailed)
                    viewModel.handleError(e)
                }
                Unit
            }
            14 -> {
                // Returns the delegate's result instead of Unit.
                @Suppress("UNCHECKED_CAST")
                (receiver as suspend (m9.t_2) -> Any?).invoke(argument as m9.t_2)
            }
            15 -> {
                val settings = argument as mq.c_2
                val json = value as h50.c_2
                // Each setting stays null unless its key exists under app_quality.
                var sessionsEnabled: Boolean? = null
                var samplingRate: Double? = null
                var sessionTimeout: Int? = null
                var cacheDuration: Int? = null
                // Reads the remotely fetched session settings; a malformed value keeps the ones read so far.
                if (json.a.containsKey("app_quality")) {
                    val quality = json.a("app_quality") as h50.c_2
                    val values = quality.a
                    try {
                        // Keys are read in a fixed order, so if sampling_rate fails to parse, the
                        // timeout and cache duration stay null while sessions_enabled keeps its
                        // value.
                        if (values.containsKey("sessions_enabled")) {
                            sessionsEnabled = quality.a("sessions_enabled") as Boolean?
                        }
                        if (values.containsKey("sampling_rate")) {
                            samplingRate = quality.a("sampling_rate") as Double?
                        }
                        if (values.containsKey("session_timeout_seconds")) {
                            sessionTimeout = quality.a("session_timeout_seconds") as Int?
                        }
                        if (values.containsKey("cache_duration")) {
                            cacheDuration = quality.a("cache_duration") as Int?
                        }
                    } catch (e: h50.b_2) {
                        Log.e("FirebaseSessions", "Error parsing the configs remotely fetched: ", e)
                    }
                }
                // A missing or unread cache_duration falls back to mq.c_2.g.
                val duration = cacheDuration ?: mq.c_2.g
                val updatedAt = (settings.a as jq.l1_2).a().c
                // All four values and the update time from settings.a are stored together in one
                // object, nulls included.
                settings.e.c(mq.h_2(sessionsEnabled, samplingRate, sessionTimeout, duration, updatedAt))
                Unit
            }
            16 -> {
                val item = argument as ReorderItem
                val viewModel = receiver as ReorderViewModel
                // Loading starts before runCatching, and each handled outcome hides it itself.
                viewModel.showLoading()
                runCatching {
                    viewModel.reorderRepository.reorder(item)
                }.onSuccess { outcome ->
                    when (outcome) {
                        is Reordered -> {
                            viewModel.hideLoading()
                            viewModel.navigator.navigate(OpenCart)
                        }
                        is RestaurantRequired -> {
                            viewModel.hideLoading()
                            // The restaurant id is null when the basket has no restaurant and is
                            // passed to ChooseRestaurant as is.
                            val restaurantId = viewModel.basketState.current()?.restaurant?.id
                            viewModel.navigator.navigate(ChooseRestaurant(item, restaurantId))
                        }
                        is ReorderFailed -> {
                            // A failure reported as a result gets the same log, message and
                            // loading reset as a thrown error below.
                            val error = outcome.error
                            AppLog.error(error, ReorderFailedMessage)
                            // The error text is resolved from the app context, and the message
                            // gets an id before it is appended to the list.
                            val message = ErrorMessage(ErrorMessages.messageFor(viewModel.resources.context, error))
                            message.id = viewModel.idProvider.newId()
                            viewModel.messages.update { it + message }
                            viewModel.hideLoading()
                        }
                    }
                }.onFailure { e ->
                    AppLog.error(e, ReorderFailedMessage)
                    val message = ErrorMessage(ErrorMessages.messageFor(viewModel.resources.context, e))
                    message.id = viewModel.idProvider.newId()
                    viewModel.messages.update { it + message }
                    viewModel.hideLoading()
                }
                Unit
            }
            17 -> {
                val viewModel = argument as ProfileFormViewModel
                val formState = viewModel.formState
                runCatching {
                    viewModel.userRepository.getUser(false)
                }.onSuccess { user ->
                    if (user != null) {
                        val fullName = user.fullName
                        val phone = user.phoneNumber
                        val email = user.email
                        // formatNumber returns null when it cannot format the number, so the raw
                        // phone string is used instead.
                        val formattedPhone =
                            PhoneNumberUtils.formatNumber(phone, Locale.getDefault().country) ?: phone
                        // When this email check passes, an editable form is shown with the name,
                        // the raw phone number and an empty email field; otherwise a read-only
                        // summary uses the formatted phone.
                        if (u30.k_2.u(email, "fb.punchh.com", false)) {
                            formState.value = EditableProfile(
                                j5.z_2(fullName, 0L, 6),
                                ValidationState.NONE,
                                j5.z_2(phone, 0L, 6),
                                ValidationState.NONE,
                                j5.z_2("", 0L, 6),
                                ValidationState.NONE,
                            )
                        } else {
                            formState.value = ProfileSummary(fullName, formattedPhone, email)
                        }
                    } else {
                        // With no stored user, the form starts fully empty and editable.
                        formState.value = EditableProfile(
                            j5.z_2("", 0L, 6),
                            ValidationState.NONE,
                            j5.z_2("", 0L, 6),
                            ValidationState.NONE,
                            j5.z_2("", 0L, 6),
                            ValidationState.NONE,
                        )
                    }
                }.onFailure { e ->
                    formState.value = EditableProfile(
                        j5.z_2("", 0L, 6),
                        ValidationState.NONE,
                        j5.z_2("", 0L, 6),
                        ValidationState.NONE,
                        j5.z_2("", 0L, 6),
                        ValidationState.NONE,
                    )
                    AppLog.error(e, LoadProfileFailed)
                }
                Unit
            }
            18 -> {
                f2.g3_2.d(receiver as n4.c0_2, a40.z1_2(argument as n2.y_2, null, 3))
                Unit
            }
            19 -> {
                val scaffoldState = (argument as FavoritesScreenState).scaffoldState
                val uiState = receiver as FavoritesUiState
                // Any sheet value other than Closed or Hidden takes the first call on
                // scaffoldState.a; those two take the second.
                if (uiState.sheet != FavoritesSheet.Closed && uiState.sheet != FavoritesSheet.Hidden) {
                    scaffoldState.a.d()
                } else {
                    scaffoldState.a.b()
                }
                Unit
            }
            20 -> applyFavoriteDelete()
            21 -> {
                CredentialCalls.create(
                    receiver as o2.g_2,
                    argument as androidx.credentials.playservices.controllers.miretra.createpublickeycredential.a_2,
                )
                Unit
            }
            22 -> runRestaurantStatus()
            23 -> runThrottled()
            24 -> runProfileUpdate()
            25 -> {
                f2.f3_2.d(receiver as n4.c0_2, c3.w0_2(argument as c3.e1_2, 2))
                Unit
            }
            26 -> runDelayedPost()
            27 -> runLoadActive()
            28 -> runRegister(value)
            else -> {
                // Any kind outside 0 to 28, negative ones included, lands here.
                e3.s8_2.c(receiver as e3.s8_2, argument as String, null, null, 14)
                Unit
            }
        }

    /**
     * On a true result it sends a deleted event with the name, or "saved order" when the name is
     * null, and ends the confirmation; on false it sends an error event but leaves the
     * confirmation open. On both results the sheet is hidden; a thrown error leaves the sheet as
     * it was.
     */
    private suspend fun applyFavoriteDelete(): Any? {
        val favorite = argument as FavoriteOrder
        val viewModel = receiver as FavoriteOrdersViewModel
        runCatching {
            viewModel.isDeleting.update { true }
            viewModel.favoritesRepository.deleteFavorite(favorite)
        }.onSuccess { deleted ->
            viewModel.isDeleting.update { false }
            if (deleted) {
                viewModel.sendEvent(FavoriteDeleted(favorite.name ?: "saved order"))
                viewModel.isConfirmingDelete.update { false }
            } else {
                viewModel.sendEvent(FavoriteDeleteError(Throwable("Failed to delete favorite order")))
            }
            viewModel.isSheetVisible.update { false }
        }.onFailure { e ->
            AppLog.error(e, DeleteFavoriteFailed)
            viewModel.sendEvent(FavoriteDeleteError(e))
            viewModel.isDeleting.update { false }
        }
        return Unit
    }

    /**
     * getStatus is called outside runCatching, so an exception from it reaches the caller of
     * invoke; only the two listed result types clear the flag and send an event.
     */
    private suspend fun runRestaurantStatus(): Any? {
        val viewModel = receiver as RestaurantListViewModel
        val isLoading = viewModel.isLoading
        isLoading.update { true }
        val result = viewModel.restaurantRepository.getStatus((argument as RestaurantDisplayModel).id)
        when (result) {
            is RestaurantStatusLoaded -> {
                isLoading.update { false }
                viewModel.sendEvent(ShowRestaurantStatus(result.status))
            }
            is RestaurantStatusFailed -> {
                isLoading.update { false }
                viewModel.sendEvent(RestaurantStatusError)
            }
        }
        return Unit
    }

    private suspend fun runThrottled(): Any? {
        val throttle = receiver as RefreshThrottle
        // Runs the sync only when the interval since the last run has passed.
        if (System.currentTimeMillis() - throttle.lastRunAt > throttle.interval) {
            SyncRunner.run(argument as SyncRequest)
            // The timestamp is taken after the sync finishes, so the interval counts from
            // completion; if the sync throws, lastRunAt stays unchanged and the next call tries
            // again.
            throttle.lastRunAt = System.currentTimeMillis()
        }
        return Unit
    }

    /**
     * Any null user or device id makes a !! throw inside runCatching; that path stops loading and
     * sends the exception message, which may be null.
     */
    private suspend fun runProfileUpdate(): Any? {
        val viewModel = argument as EditProfileViewModel
        runCatching {
            viewModel.startLoading()
            val state = viewModel.state
            val repository = viewModel.userRepository
            val result = repository.updateProfile(
                state.value.user!!.email,
                state.value.user!!.firstName,
                state.value.user!!.lastName,
                state.value.user!!.postalCode,
                state.value.user!!.smsOptIn,
                state.value.user!!.emailOptIn,
                state.value.user!!.birthday,
                viewModel.deviceInfo.deviceId()!!,
                state.value.user!!.id,
            )
            // The result is passed on unchanged, so on success applyUpdateResult decides what
            // happens next, loading state included.
            viewModel.applyUpdateResult(result)
        }.onFailure { e ->
            viewModel.stopLoading()
            viewModel.sendEvent(ProfileUpdateError(e.message))
        }
        return Unit
    }

    private suspend fun runDelayedPost(): Any? {
        // The one-second wait is cancellable, so cancelling during it skips both calls below.
        delay(1_000L)
        na.y_2.c()
        (argument as c40.x_2).j(ra.b_2(7))
        return Unit
    }

    /**
     * When loadOrders returns null, the view model gets null instead of an empty list; otherwise
     * only active orders are passed on, in their original order.
     */
    private suspend fun runLoadActive(): Any? {
        val viewModel = argument as RecentOrdersViewModel
        val repository = receiver as UserRepository
        runCatching {
            repository.loadOrders()
        }.onSuccess { orders ->
            viewModel.orders.value = orders?.filter { it.isActive }?.let { m10.e_2.k0(25, it) }
        }.onFailure { e ->
            AppLog.error(e, LoadOrdersFailed)
            // Errors are logged and handed to the view model, and orders keeps its previous value.
            viewModel.handleError(e)
        }
        return Unit
    }

    /**
     * The tracker's d set, its state e and its start call are all accessed under the lock object
     * tracker.c, so concurrent registrations don't both see a size of 1.
     */
    private suspend fun runRegister(value: Any?): Any? {
        val scope = value as c40.y_2
        val controller = argument as sa.b_2
        val listener = sa.a_2(controller, scope)
        val tracker = controller.a
        synchronized(tracker.c) {
            // add returns false for a listener already in the set, so a duplicate neither starts
            // tracking nor gets the current state.
            if (tracker.d.add(listener)) {
                // The first listener starts the tracking with a fresh state.
                if (tracker.d.size == 1) {
                    tracker.e = tracker.a()
                    na.y_2.c()
                    tracker.c()
                }
                // Every newly added listener gets the current state right away; for the first one,
                // that is the state just created above.
                listener.a(tracker.e)
            }
        }
        // The action built with the same controller and listener is attached to the scope outside
        // the lock, and even when add returned false.
        c40.w_2.a(scope, CapturedAction(19, argument as sa.b_2, listener))
        return Unit
    }
}
