/*
 * Routes many bound callback references through one Function1 type. Each instance keeps a receiver
 * object and an index, and invoke casts the argument and the receiver to the types that index
 * expects before doing that branch's work. The branches cover navigation and bottom sheets on a
 * location search fragment, compareAndSet retry loops that update view model state holders,
 * confirmation screen actions such as dialing, mailing and opening a receipt, coroutine launches
 * in a view model scope, and string formatting. A receiver or argument of the wrong type for the
 * index fails with ClassCastException. Most branches return Unit, and four return a computed
 * value.
 */
package app.coroutines

import app.navigation4.AccountNavigator
import actions.ConfirmAction
import app.compose.lambda.AddressRecord
import address.AddressRecordHolder
import amenities.AmenityFilterState
import app.navigation.DispatchLocationSearchState
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import barcode.SubmitBarcodeState
import app.receipt.SubmitBarcodeViewModel
import bottomsheet.ComposeTwoButtonBottomSheet
import app.ui.deals.BundleFactory
import callbacks.FragmentCallback
import callbacks.SuspendBlock
import collections.CollectionSizes
import collections.ListOperations
import com.selnonex.dairyqueen.common.domain.dispatch.DispatchAddressModel
import com.selnonex.dairyqueen.common.domain.dispatch.UserDispatchAddressModel
import com.selnonex.dairyqueen.common.domain.order.Order
import com.selnonex.dairyqueen.common.domain.restaurants.Amenity
import com.selnonex.dairyqueen.common.domain.restaurants.Restaurant
import com.selnonex.dairyqueen.common.domain.restaurants.SearchLocation
import com.selnonex.dairyqueen.compose.restaurantcard.RestaurantDisplayModel
import com.selnonex.dairyqueen.features.findalocation.DispatchLocationSearchFragment
import com.selnonex.dairyqueen.production.R
import app.checkout.ConfirmationHolder
import app.checkout.ConfirmationState
import confirmation.ConfirmationViewModel
import extensions.ActivityExtensions
import extensions.BundleExtensions
import extensions.FragmentExtensions
import forgotpassword.EmailValidation
import forgotpassword.ForgotPasswordState
import app.forgotpassword.ForgotPasswordViewModel
import fragmentresult.FragmentResults
import interaction.Interaction
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlin.reflect.jvm.internal.impl.renderer.DescriptorRendererImpl
import levels.Severity
import lifecycle.ViewModelScopes
import locationsearch.CounterState
import locationsearch.DispatchLocationViewModel
import locationsearch.MissingItemsBottomSheet
import locationsearch.ObserverAdapter
import locationsearch.RestaurantDetailsDirections
import app.checkout.ManualFireViewModel
import app.ui2.NavigationHelper
import app.support.PhoneNumberFormatter
import reporting.ErrorReporter
import rewards.PointsMonthDirections
import app.searchflow.SearchViewModel
import textinput.TextFieldValue
import textutils.Strings

/**
 * Every constructor argument except index goes straight to FunctionReferenceImpl, which keeps
 * receiver for invoke. index is fixed for each instance, so one instance always runs the same
 * branch.
 */
internal class CallbackDispatcher(
    type: Int,
    receiver: Any?,
    clazz: Class<*>,
    name: String,
    sig: String,
    args: Int,
    @JvmField val index: Int) :
    FunctionReferenceImpl(type, args, clazz, receiver, name, sig ), Function1<Any?, Any?> {

    override fun invoke(o: Any?): Any? {
        // This is read once before the switch, and only branches 7 and 8 use it, so each new email
        // value is stored with validation UNCHECKED.
        val emailValidation = EmailValidation.UNCHECKED
        // Indexes 0 to 28 each have a branch. Any other value, negatives included, falls to the
        // else branch, which behaves like 28.
        when(index) {
            0 -> {
                // Branch 0 forwards the error to the receiver's handle method, and a non-Throwable
                // argument throws here.
                val e = o as Throwable
                (receiver as FailureHandler).handle(e)
            }
            1 -> {
                val bool = o as Boolean
                val node = receiver as androidx.compose.foundation.i_2
                val pressInteractions = node.p
                // When true, only e1 is called on the node. When false, a coroutine is launched
                // for each entry of pressInteractions and for r (only when c is set), then
                // pressInteractions is cleared, r is set to null and f1 is called.
                if (bool) {
                    node.e1()
                } else {
                    if (node.c != null) {
                        val values = pressInteractions.values
                        val metadata = pressInteractions.metadata
                        // metadata holds one Long per group of eight slot bytes. lastGroup is size
                        // minus 2, so with 3 Longs groups 0 and 1 are scanned, and a metadata
                        // array of size 1 scans nothing.
                        val lastGroup = metadata.size - 2
                        if (lastGroup >= 0) {
                            var group = 0
                            while (true) {
                                var slots = metadata[group]
                                // skip groups without any full slot
                                if (((slots.inv() shl 7) and slots and -0x7f7f7f7f7f7f7f80L) != -9187201950435737472L) {
                                    // For example, below lastGroup the difference group -
                                    // lastGroup is negative, its inv() is non-negative and ushr 31
                                    // gives 0, so there are 8 slots. At group == lastGroup, inv()
                                    // of 0 is -1 and ushr 31 gives 1, so there are 7 slots.
                                    val slotCount = 8 - ((group - lastGroup).inv() ushr 31)
                                    for (slot in 0 until slotCount) {
                                        // a slot byte below 0x80 holds an entry
                                        if ((slots and 0xffL) < 128L) {
                                            // The entry index is group * 8 + slot, so group 2,
                                            // slot 3 reads values[19].
                                            val interaction = values[(group shl 3) + slot] as Interaction
                                            Launcher.launch(node.r0(), null, null,
                                                androidx.compose.foundation.g_2(node, interaction, null, 0), 3)
                                        }
                                        // This shifts the next slot's byte into the low 8 bits
                                        // tested above.
                                        slots = slots shr 8
                                    }
                                    // Only the last group has 7 slots, so the scan ends after it.
                                    if (slotCount != 8) {
                                        break
                                    }
                                }
                                // This is reached when a group had no full slot and the slot loop
                                // was skipped.
                                if (group == lastGroup) {
                                    break
                                }
                                group++
                            }
                        }
                        // This is launched with the same builder as the entries, but with final
                        // argument 1 instead of 0.
                        val hoverInteraction = node.r
                        if (hoverInteraction != null) {
                            Launcher.launch(node.r0(), null, null,
                                androidx.compose.foundation.g_2(node, hoverInteraction, null, 1), 3)
                        }
                    }
                    // Clearing and nulling run even when c is null, so in that case nothing is
                    // launched but the state is still reset.
                    pressInteractions.clear()
                    node.r = null
                    node.f1()
                }
            }
            2 -> {
                o as RestaurantDisplayModel
                val fragment = receiver as DispatchLocationSearchFragment
                // An id with no match gives null, and the tap then does nothing.
                val restaurant = fragment.searchViewModel().findRestaurant(o.restaurantId)
                if (restaurant != null) {
                    NavigationHelper.navigateTo(FragmentExtensions.findNavController(fragment), RestaurantDetailsDirections(restaurant))
                }
            }
            3 -> {
                o as Boolean
                val fragment = receiver as DispatchLocationSearchFragment
                // The boolean is posted under CART_CREATED_KEY first. Then the back stack is
                // popped up to and including find_location_navigation.
                FragmentResults.setFragmentResult(BundleExtensions.bundleOf(Pair("IS_CART_CREATED_BUNDLE_KEY", o)), fragment, "CART_CREATED_KEY")
                FragmentExtensions.findNavController(fragment).popBackStack(R.id.find_location_navigation, true)
            }
            4 -> {
                o as List<String>
                val fragment = receiver as DispatchLocationSearchFragment
                val bottomSheet = MissingItemsBottomSheet()
                val bundle = Bundle()
                // The list is passed as a String array, and an empty list still shows the sheet.
                bundle.putStringArray("MISSING_ITEMS", o.toTypedArray())
                bottomSheet.arguments = bundle
                val viewLifecycleOwner = fragment.viewLifecycleOwner
                val callback = FragmentCallback(fragment, 10)
                val observer = ObserverAdapter(0, callback)
                // The result is observed against the fragment's view lifecycle owner and routed to
                // FragmentCallback with index 10, and the observer is registered before the sheet
                // is shown.
                bottomSheet.result.observe(viewLifecycleOwner, observer)
                bottomSheet.r(fragment.childFragmentManager, "MissingItemsBottomSheet")
            }
            5 -> {
                o as RestaurantDisplayModel
                val fragment = receiver as DispatchLocationSearchFragment
                // The confirm action is built with the tapped restaurant and handed to the sheet
                // together with the current theme.
                val onConfirm = ConfirmAction(12, fragment, o)
                val theme = fragment.getSelectedTheme.theme
                val title = fragment.getString(R.string.find_location_changing_your_location)
                val subtitle = fragment.getString(R.string.find_location_changing_the_dq_location_you_are_ordering_from_may_affect_some_of_the_items_in_your_bag)
                val primaryButton = fragment.getString(R.string.find_location_yes_continue)
                val secondaryButton = fragment.getString(R.string.find_location_no_back_to_my_order)
                val bottomSheet = ComposeTwoButtonBottomSheet(onConfirm, theme)
                // Four resource strings go in under fixed keys: the title and subtitle here, and
                // the two button labels next.
                val bundle = BundleFactory.stringBundle("titleKey", title, "subTitleKey", subtitle)
                bundle.putString("primaryButtonKey", primaryButton)
                bundle.putString("secondaryButtonKey", secondaryButton)
                bottomSheet.arguments = bundle
                bottomSheet.r(fragment.childFragmentManager, "ComposeTwoButtonBottomSheet")
            }
            6 -> {
                val counter = (o as Number).toInt()
                // Branches 6, 7, 8 and 27 retry compareAndSet until no other writer changed the
                // value between the read and the write. Each new value does not depend on the old
                // one, which is only type-checked.
                val state = (receiver as DispatchLocationViewModel).state
                var current: Any?
                do {
                    current = state.value
                    current as CounterState
                } while (!state.compareAndSet(current, CounterState(counter)))
            }
            7 -> {
                // The typed email is stored with UNCHECKED validation, whatever the previous state
                // held.
                val newEmail = o as TextFieldValue
                val state = (receiver as ForgotPasswordViewModel).state
                var current: Any?
                do {
                    current = state.value
                    current as ForgotPasswordState
                } while (!state.compareAndSet(current, ForgotPasswordState(newEmail, emailValidation)))
            }
            8 -> {
                val newEmail = o as TextFieldValue
                val state = (receiver as ForgotPasswordViewModel).state
                var current: Any?
                do {
                    current = state.value
                    current as ForgotPasswordState
                } while (!state.compareAndSet(current, ForgotPasswordState(newEmail, emailValidation)))
            }
            9 -> {
                // The number is narrowed to Int and becomes the month of the directions passed to
                // navigate.
                val month = (o as Number).toInt()
                (receiver as AccountNavigator).navigate(PointsMonthDirections(month), null)
            }
            10 -> {
                o as TextFieldValue
                val viewModel = receiver as SubmitBarcodeViewModel
                val text = o.annotatedString
                val state = viewModel.state
                var current: Any?
                var uiState: SubmitBarcodeState
                var barcode: TextFieldValue?
                do {
                    current = state.value
                    uiState = current as SubmitBarcodeState
                    // input longer than 13 characters is cut to its first 13
                    barcode = if (text.text.length <= 13) o else null
                    if (barcode == null) {
                        // For example, pasting 15 digits keeps the first 13, applied to the
                        // previous barcode value via withText. Input of 13 characters or fewer
                        // keeps the new value exactly as typed.
                        barcode = TextFieldValue.withText(uiState.barcode, Strings.take(13, text.text))
                    }
                } while (!state.compareAndSet(current, SubmitBarcodeState.copyWith(uiState, null, false, barcode, null, 21)))
            }
            11 -> {
                o as String

                receiver as ManualFireViewModel
                // Branches 11, 12 and 13 are identical. The receiver is only type-checked, and the
                // formatted string is returned instead of Unit.
                return ManualFireViewModel.format(o)
            }
            12 -> {
                o as String

                receiver as ManualFireViewModel
                return ManualFireViewModel.format(o)
            }
            13 -> {
                o as String

                receiver as ManualFireViewModel
                return ManualFireViewModel.format(o)
            }
            14 -> {
                o as ConfirmationState

                val holder = receiver as ConfirmationHolder
                // The pending states live in the view model reached through the fragment's lazy
                // view model, not in the holder itself.
                val pendingStates = (holder.fragment.viewModelLazy.value as ConfirmationViewModel).pendingStates
                var current: Any?
                var remaining: ArrayList<Any?>
                do {
                    current = pendingStates.value
                    // A fresh list is built on every attempt, so a failed compareAndSet leaves no
                    // stale entries. Every entry with the argument's id is dropped, so duplicates
                    // all go, and an unknown id keeps the same contents.
                    remaining = ArrayList()
                    for (element in current as List<*>) {
                        if ((element as ConfirmationState).id != o.id) {
                            remaining.add(element)
                        }
                    }
                } while (!pendingStates.compareAndSet(current, remaining))
            }
            15 -> {
                o as String

                val holder = receiver as ConfirmationHolder
                // The raw string is formatted with an empty second argument before dialing.
                val phoneNumber = PhoneNumberFormatter.instance.format(o, "")
                val activity = holder.fragment.requireActivity()
                ActivityExtensions.callNumber(activity, phoneNumber.toString())
            }
            16 -> {
                o as String

                val holder = receiver as ConfirmationHolder
                val activity: Activity = holder.fragment.requireActivity()
                val intent = Intent("android.intent.action.SENDTO", Uri.parse("mailto:" + o))
                // startActivity throws ActivityNotFoundException when no app handles mailto. Any
                // Throwable is reported at ERROR severity instead of propagating.
                try {
                    activity.startActivity(intent)
                } catch (e: Throwable) {
                    val logger = ErrorReporter.logger
                    ErrorReporter.report(e, Severity.ERROR, null, 12)
                }
            }
            17 -> {
                val restaurant = o as Restaurant?

                val holder = receiver as ConfirmationHolder
                // A null restaurant or a null phone number makes branches 17 and 18, which are
                // identical, do nothing.
                if (restaurant != null) {
                    val phoneNumber = restaurant.phoneNumber
                    if (phoneNumber != null) {
                        ActivityExtensions.callNumber(holder.fragment.requireActivity(), phoneNumber)
                    }
                }
            }
            18 -> {
                val restaurant = o as Restaurant?

                val holder = receiver as ConfirmationHolder
                if (restaurant != null) {
                    val phoneNumber = restaurant.phoneNumber
                    if (phoneNumber != null) {
                        ActivityExtensions.callNumber(holder.fragment.requireActivity(), phoneNumber)
                    }
                }
            }
            19 -> {
                val restaurant = o as Restaurant?

                val holder = receiver as ConfirmationHolder
                // The null guards are the same as in 17, but this branch opens the website URL.
                if (restaurant != null) {
                    val websiteUrl = restaurant.websiteUrl
                    if (websiteUrl != null) {
                        ActivityExtensions.openWebsite(holder.fragment.requireActivity(), websiteUrl)
                    }
                }
            }
            20 -> {
                o as Order

                val holder = receiver as ConfirmationHolder
                val navController = FragmentExtensions.findNavController(holder.fragment)
                val bundle = Bundle()
                // putParcelable needs the order to be Parcelable to travel in the bundle under the
                // key order.
                bundle.putParcelable("order", o)
                NavigationHelper.navigateToAction(navController, R.id.action_global_to_receiptFragment, bundle)
            }
            21 -> {
                o as String

                val viewModel = receiver as ConfirmationViewModel
                // Branches 21 to 23 launch a SuspendBlock in the view model scope. They differ
                // only in receiver, argument and final number.
                Launcher.launch(ViewModelScopes.viewModelScope(viewModel), null, null, SuspendBlock(viewModel, o, null, 11), 3)
            }
            22 -> {
                o as UserDispatchAddressModel

                val holder = receiver as AddressRecordHolder
                Launcher.launch(ViewModelScopes.viewModelScope(holder), null, null, SuspendBlock(holder, o, null, 14), 3)
            }
            23 -> {
                o as DispatchAddressModel

                val holder = receiver as AddressRecordHolder
                Launcher.launch(ViewModelScopes.viewModelScope(holder), null, null, SuspendBlock(holder, o, null, 13), 3)
            }
            24 -> {
                o as AddressRecord

                // Unlike the other state branches, records are read once and written with
                // updateState, with no compareAndSet retry. Every record sharing the argument's id
                // is removed.
                val records = (receiver as AddressRecordHolder).records
                val remaining = ArrayList<Any?>()
                for (record in records.value as Iterable<*>) {
                    if ((record as AddressRecord).id != o.id) {
                        remaining.add(record)
                    }
                }
                records.updateState(null, remaining)
            }
            25 -> {
                o as String

                val renderer = receiver as DescriptorRendererImpl
                DescriptorRendererImpl.g
                // Returns whatever s gives for the string, instead of Unit.
                return renderer.s(o)
            }
            26 -> {
                o as Amenity

                val searchState = receiver as DispatchLocationSearchState
                val state = searchState.state
                val wasSelected = o.selected
                // The amenity object itself is flipped in place before the selection list is
                // built.
                o.selected = !wasSelected
                // For example, with [A] selected, tapping unselected B gives [A, B], and tapping A
                // again gives [B]. This list is computed once, outside the retry loop.
                val selectedAmenities = if (!wasSelected) {
                    ListOperations.plus((state.value as AmenityFilterState).selectedAmenities, o)
                } else {
                    ListOperations.minus(o, (state.value as AmenityFilterState).selectedAmenities)
                }
                var current: Any?
                var filterState: AmenityFilterState
                var restaurants: List<Any?>
                do {
                    current = state.value
                    filterState = current as AmenityFilterState
                    val allRestaurants = searchState.restaurants
                    if (allRestaurants != null) {
                        val matching = ArrayList<Any?>()
                        restaurants = matching
                        for (element in allRestaurants) {
                            val restaurant = element as Restaurant
                            // The id list is rebuilt for every restaurant. Its capacity is the
                            // selection's size, or 10 when that size is unknown.
                            val amenityIds = ArrayList<Any?>(CollectionSizes.collectionSizeOrDefault(selectedAmenities, 10))
                            val iterator = selectedAmenities.iterator()
                            while (iterator.hasNext()) {
                                amenityIds.add((iterator.next() as Amenity).id)
                            }
                            // A restaurant is kept only when hasAmenities accepts the selected
                            // ids. A null restaurant list yields an empty result.
                            if (restaurant.hasAmenities(amenityIds)) {
                                matching.add(element)
                            }
                        }
                    } else {
                        restaurants = emptyList()
                    }
                } while (!state.compareAndSet(current, AmenityFilterState.copyWith(filterState, restaurants, selectedAmenities)))
            }
            27 -> {
                o as TextFieldValue;

                val query = (receiver as SearchViewModel).query
                var current: Any?
                do {
                    current = query.value
                    // Replaces the query with the new text, whatever the old value was.
                    current as TextFieldValue
                } while (!query.compareAndSet(current, o))
            }
            28 -> {
                o as SearchLocation;

                (receiver as SearchViewModel).onLocationSelected(o)
            }
            else -> {
                o as SearchLocation;

                (receiver as SearchViewModel).onLocationSelected(o)
            }
        }
        // Every branch reaches this except 11, 12, 13 and 25, which return early.
        return Unit
    }
}
