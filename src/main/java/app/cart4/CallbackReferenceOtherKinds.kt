package app.cart4

import callbacks.CallbackHolder
import coroutines.CoroutineLauncher
import geometry.PackedOffset
import gestures.PressAction
import gestures.PressGestureNode
import kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.LazyJavaClassMemberScope
import kotlin.reflect.jvm.internal.impl.name.Name
import locals.PressHandler
import locals.PressHandlerLocal
import nodes.NodeLocals
import app.delivery.search.DeliveryAddressSearchViewModel
import app.delivery.search.PlaceDetailsCoroutine
import android.os.Bundle
import bundles.Bundles
import com.selnonex.dairyqueen.common.domain.checkout.BillingAccount
import com.selnonex.dairyqueen.common.domain.loyalty.Redeemable
import com.selnonex.dairyqueen.common.domain.restaurants.RestaurantHour
import com.selnonex.dairyqueen.compose.restaurantcard.RestaurantDisplayModel
import com.selnonex.dairyqueen.features.dispatch.scheduleahead.ScheduleAheadFragment
import com.selnonex.dairyqueen.features.dispatch.selectrestaurant.DispatchRestaurantSelectionFragment
import com.selnonex.dairyqueen.features.rewards.list.RewardsFragment
import com.selnonex.dairyqueen.features.scan.ScanFragment
import com.selnonex.dairyqueen.production.R
import creditcard.CardFieldState
import app.payment.NewCreditCardViewModel
import giftcard.FormMessage
import giftcard.GiftCardFormState
import giftcard.GiftCardViewModel
import listeners.ListenerLambda
import navhost.NavControllers
import navigation.NavActions
import ordertime.TimeOption
import places.PlacePrediction
import app.checkout.errors.DispatchRestaurantViewModel
import app.checkout.errors.NewCartCreationConfirmationNeeded
import restaurantselection.RestaurantSelected
import restaurantselection.RestaurantSelectionEvent
import restaurantselection.ScheduleAheadRequired
import restaurantselection.SelectionFailed
import restaurantselection.SelectionIdle
import rewards.RewardSelected
import rewards.RewardsEvent
import rewards.RewardsIdle
import rewards.RewardsToDetailDirections
import app.rewards.RewardsViewModel
import scanning.ScanToRewardDetailDirections
import schedule.ScheduleAheadConfirmed
import schedule.ScheduleAheadError
import schedule.ScheduleAheadEvent
import schedule.ScheduleAheadIdle
import schedule.ScheduleAheadLoading
import schedule.ScheduleAheadState
import app.schedule.ScheduleAheadViewModel
import app.compose3.TwoButtonBottomSheet
import strings.StringSlices
import textinput.TextInput
import validation.InputError
import viewmodel.ViewModelScopes
import app.wallet.DefaultCardOptions
import app.wallet.NonDefaultCardOptions
import wallet.WalletCardJob
import app.wallet.WalletViewModel
import java.time.LocalTime
import java.util.Locale

/*
 * Cut verbatim from CallbackReference.kt: the selectors that nothing builds (only MainActivityEventCollector builds
 * one, selectors 25 and 26): library internals (11, 12 Kotlin reflection, 23 press gesture, 24 a callback registry)
 * and screens' function references over types defined nowhere. Stays out of the build.
 */
            11 -> {
                val name = o as Name
                // Unlike most branches, this returns the scope's result to the caller.
                return (receiver as LazyJavaClassMemberScope).N(name)
            }
            12 -> {
                val name = o as Name
                return (receiver as LazyJavaClassMemberScope).O(name)
            }
            23 -> {
                val position = (o as PackedOffset).packedValue
                // packedValue is read before the receiver cast, so a wrong o type fails first.
                val node = receiver as PressGestureNode
                // Without a handler in the node's locals, the press is dropped and no coroutine is
                // started.
                val handler = NodeLocals.currentValueOf(node, PressHandlerLocal.key) as PressHandler?
                if (handler != null) {
                    val action = PressAction(node, position)
                    CoroutineLauncher.launch(
                        node.nodeScope(),
                        null,
                        null,
                        androidx.compose.foundation.c_2(node, position, handler, action, null),
                        3,
                    )
                }
            }
            24 -> {
                // The function is registered as given, with no check for duplicates here.
                val function = o as Function1<Any?, Any?>
                (receiver as CallbackHolder).registry.register(function)
            }

            0 -> {
                val value = o as TextInput
                val viewModel = receiver as NoteInputViewModel
                val note = viewModel.note
                // Input longer than 128 characters keeps the current value.
                var accepted: TextInput? = null
                // The limit is inclusive, so 128 characters are accepted and 129 are not.
                if (value.styledText.text.length <= 128) {
                    accepted = value
                }
                note.value = accepted ?: note.value
            }
            1 -> {
                // This body is the same as selector 3.
                val text = o as String
                (receiver as RewardsViewModel).onTextChanged(text)
            }
            2 -> {
                val event = o as RewardsEvent
                val fragment = receiver as RewardsFragment
                when (event) {
                    is RewardSelected -> {
                        // Navigation happens first, and then the event, including RewardsIdle, is
                        // always passed on to the view model.
                        val directions = RewardsToDetailDirections(event.redeemable)
                        NavActions.navigateDirections(NavControllers.find(fragment), directions)
                    }
                    RewardsIdle -> {}
                }
                (fragment.viewModelLazy.value as RewardsViewModel).onEvent(event)
            }
            // This body is the same as selector 1.
            3 -> {
                val text = o as String
                (receiver as RewardsViewModel).onTextChanged(text)
            }
            4 -> {
                val value = o as TextInput
                val viewModel = receiver as GiftCardViewModel
                val text = value.styledText.text
                // Only digit-only input is accepted.
                if (text.all { it.isDigit() }) {
                    val formState = viewModel.formState
                    // The loop rebuilds the new state from the latest value and retries if another
                    // writer changed it between the read and the compareAndSet, so no concurrent
                    // update is lost.
                    do {
                        val current = formState.value
                    } while (!formState.compareAndSet(
                            current,
                            GiftCardFormState.copyOf(current, value, InputError.NONE, null, null, 12),
                        )
                    )
                }
            }
            5 -> {
                val value = o as TextInput
                val viewModel = receiver as GiftCardViewModel
                val text = value.styledText.text
                if (text.all { it.isDigit() }) {
                    val formState = viewModel.formState
                    do {
                        val current = formState.value
                    } while (!formState.compareAndSet(
                            current,
                            GiftCardFormState.copyOf(current, null, null, value, InputError.NONE, 3),
                        )
                    )
                }
            }
            6 -> {
                val message = o as FormMessage
                val viewModel = receiver as GiftCardViewModel
                val messages = viewModel.messages
                do {
                    val current = messages.value
                    // Every message with a matching id is removed. If none match, an equal list is
                    // still written.
                    val remaining = current.filter { it.id != message.id }
                } while (!messages.compareAndSet(current, remaining))
            }
            7 -> {
                val account = o as BillingAccount
                val events = (receiver as WalletViewModel).events
                // The options shown depend only on whether the account is the default one.
                if (account.isDefault) {
                    events.updateState(null, DefaultCardOptions(account))
                } else {
                    events.updateState(null, NonDefaultCardOptions(account))
                }
            }
            8 -> {
                val text = o as String
                val viewModel = receiver as WalletViewModel
                // This differs from selector 9 only in the last WalletCardJob argument.
                CoroutineLauncher.launch(
                    ViewModelScopes.scopeOf(viewModel),
                    null,
                    null,
                    WalletCardJob(viewModel, text, null, 0),
                    3,
                )
            }
            9 -> {
                val text = o as String
                val viewModel = receiver as WalletViewModel
                CoroutineLauncher.launch(
                    ViewModelScopes.scopeOf(viewModel),
                    null,
                    null,
                    WalletCardJob(viewModel, text, null, 1),
                    3,
                )
            }
            10 -> {
                val redeemable = o as Redeemable
                val fragment = receiver as ScanFragment
                val directions = ScanToRewardDetailDirections(redeemable)
                NavActions.navigateDirections(NavControllers.find(fragment), directions)
            }
            13 -> {
                val value = o as TextInput
                val viewModel = receiver as NewCreditCardViewModel
                val styledText = value.styledText
                val text = styledText.text
                // Card number: digits only, at most 16 of them.
                if (text.all { it.isDigit() } && styledText.text.length <= 16) {
                    val cardNumber = viewModel.cardNumber
                    do {
                        val current = cardNumber.value
                    } while (!cardNumber.compareAndSet(current, CardFieldState.create(value, InputError.NONE)))
                }
            }
            14 -> {
                val value = o as TextInput
                val viewModel = receiver as NewCreditCardViewModel
                val text = value.styledText.text
                // Keep the digits and reduce longer input to four of them.
                var digits = text.filter { it.isDigit() }
                if (digits.length > 4) {
                    // Exactly five digits take head(4). Six or more join head(2) and tail(2).
                    digits = if (digits.length == 5) {
                        StringSlices.head(4, digits)
                    } else {
                        StringSlices.head(2, digits) + StringSlices.tail(2, digits)
                    }
                }
                // withText swaps only the text, so the rest of the incoming input value is carried
                // into the stored state.
                val formatted = TextInput.withText(value, digits)
                val expiration = viewModel.expiration
                do {
                    val current = expiration.value
                } while (!expiration.compareAndSet(current, CardFieldState.create(formatted, InputError.NONE)))
            }
            15 -> {
                val value = o as TextInput
                val viewModel = receiver as NewCreditCardViewModel
                val text = value.styledText.text
                if (text.all { it.isDigit() }) {
                    val securityCode = viewModel.securityCode
                    do {
                        val current = securityCode.value
                    } while (!securityCode.compareAndSet(current, CardFieldState.create(value, InputError.NONE)))
                }
            }
            16 -> {
                val value = o as TextInput
                val viewModel = receiver as NewCreditCardViewModel
                // Locale.ROOT keeps the result independent of the device language, whose case
                // rules can map some letters differently.
                val upper = value.styledText.text.uppercase(Locale.ROOT)
                val formatted = TextInput.withText(value, upper)
                val postalCode = viewModel.postalCode
                do {
                    val current = postalCode.value
                } while (!postalCode.compareAndSet(current, CardFieldState.create(formatted, InputError.NONE)))
            }
            17 -> {
                val event = o as ScheduleAheadEvent
                val fragment = receiver as ScheduleAheadFragment
                when (event) {
                    is ScheduleAheadConfirmed -> {
                        // The view model receives the confirmation before the navigation call
                        // runs.
                        fragment.viewModel().onEvent(event)
                        NavActions.navigateToAction(
                            NavControllers.find(fragment),
                            R.id.action_scheduleAheadFragment_to_dispatchDetailsFragment,
                        )
                    }
                    is ScheduleAheadError, is ScheduleAheadLoading, ScheduleAheadIdle -> {}
                }
            }
            18 -> {
                // A null hour gives a null date. When no entry in availableTimes matches the hour,
                // options falls back to an empty list rather than null.
                val hour = o as RestaurantHour?
                val viewModel = receiver as ScheduleAheadViewModel
                val state = viewModel.state
                do {
                    val current = state.value
                    // These values are computed inside the loop so that each retry uses the
                    // current state's available times.
                    val date = hour?.dateTime?.toLocalDate()
                    val orderTimes = current.availableTimes.firstOrNull { it.hour == hour }
                    val options = orderTimes?.times?.map { time ->
                        val label = time.format(viewModel.timeFormatter)
                        TimeOption(time, label)
                    } ?: emptyList()
                } while (!state.compareAndSet(current, ScheduleAheadState.copyOf(current, hour, date, null, options, 1)))
            }
            19 -> {
                val time = o as LocalTime?
                val state = (receiver as ScheduleAheadViewModel).state
                do {
                    val current = state.value
                } while (!state.compareAndSet(current, ScheduleAheadState.copyOf(current, null, null, time, null, 23)))
            }
            20 -> {
                val event = o as ScheduleAheadEvent
                (receiver as ScheduleAheadViewModel).onEvent(event)
            }
            21 -> {
                val value = o as TextInput
                val viewModel = receiver as DeliveryAddressSearchViewModel
                // The query and the selected place are two separate atomic updates, so an observer
                // can briefly see the new query with the old place.
                val query = viewModel.query
                do {
                    val current = query.value
                } while (!query.compareAndSet(current, value))
                // New input clears the previously chosen place.
                val selectedPlace = viewModel.selectedPlace
                do {
                    val current = selectedPlace.value
                } while (!selectedPlace.compareAndSet(current, null))
            }
            22 -> {
                val prediction = o as PlacePrediction
                val viewModel = receiver as DeliveryAddressSearchViewModel
                CoroutineLauncher.launch(
                    ViewModelScopes.scopeOf(viewModel),
                    null,
                    null,
                    PlaceDetailsCoroutine(prediction, viewModel, null),
                    3,
                )
            }
            27 -> {
                val model = o as RestaurantDisplayModel
                val viewModel = receiver as DispatchRestaurantViewModel
                // An existing cart needs confirmation before switching restaurants.
                if (viewModel.cartState.hasCart()) {
                    viewModel.emit(NewCartCreationConfirmationNeeded(model, false))
                } else {
                    viewModel.selectRestaurant(model, null, false)
                }
            }
            28 -> {
                val model = o as RestaurantDisplayModel
                (receiver as DispatchRestaurantViewModel).showRestaurantDetails(model)
            }
            else -> {
                // This branch catches every selector outside 0 to 28, so any new or unknown
                // selector is treated as a restaurant selection event and fails the cast unless o
                // is one.
                val event = o as RestaurantSelectionEvent
                val fragment = receiver as DispatchRestaurantSelectionFragment
                when (event) {
                    is RestaurantSelected -> {
                        fragment.viewModel().onEvent(event)
                        NavActions.navigateToAction(
                            NavControllers.find(fragment),
                            R.id.action_dispatchRestaurantSelectionFragment_to_dispatchDetailsFragment,
                        )
                    }
                    is SelectionFailed, SelectionIdle -> {}
                    is NewCartCreationConfirmationNeeded -> {
                        // The view model sees the event before the bottom sheet is built and
                        // shown.
                        fragment.viewModel().onEvent(event)
                        val listener = ListenerLambda(16, fragment, event)
                        val theme = fragment.getSelectedTheme.theme
                        val title = fragment.getString(R.string.dispatch_restaurant_selection_change_location_title)
                        val subtitle = fragment.getString(R.string.dispatch_restaurant_selection_change_location_subtitle)
                        val primaryButton = fragment.getString(R.string.dispatch_restaurant_selection_change_location_primary_button)
                        val secondaryButton = fragment.getString(R.string.dispatch_restaurant_selection_change_location_secondary_button)
                        val sheet = TwoButtonBottomSheet(listener, theme)
                        val bundle = Bundles.ofStrings("titleKey", title, "subTitleKey", subtitle)
                        bundle.putString("primaryButtonKey", primaryButton)
                        bundle.putString("secondaryButtonKey", secondaryButton)
                        // The title, subtitle and both button labels reach the sheet only through
                        // these arguments.
                        sheet.arguments = bundle
                        sheet.showSheet(fragment.parentFragmentManager, null)
                    }
                    is ScheduleAheadRequired -> {
                        // The view model is told before the navigation controller is looked up and
                        // the arguments are built.
                        fragment.viewModel().onEvent(event)
                        val navController = NavControllers.find(fragment)
                        // A null list becomes an empty array, so the availableOrderTimes argument
                        // is always present.
                        val orderTimes = event.availableOrderTimes?.toTypedArray() ?: arrayOf()
                        val bundle = Bundle()
                        bundle.putParcelableArray("availableOrderTimes", orderTimes)
                        NavActions.navigateToActionWithArgs(
                            navController,
                            R.id.action_dispatchRestaurantSelectionFragment_to_scheduleAheadFragment,
                            bundle,
                        )
                    }
                }
            }
