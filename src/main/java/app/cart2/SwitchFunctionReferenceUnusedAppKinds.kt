package app.cart2

/*
 * Out of the build (README, "Sources out of the build"): the kinds of SwitchFunctionReference.invoke() that no code
 * of the app creates (a grep of the first commit finds the cart's CartContentLambda.kt:122,141 building kinds 1 and
 * 0, under the name CartFunctionReference, and nothing else). They are another generation's deals list, account
 * navigator, MFA, order time, feedback, checkout and analytics members, merged into this reference by the shrinker;
 * the last (`else`) was the reference's default. The branches below are cut from invoke()'s `when` verbatim,
 * unchanged, with the imports they used.
 */
import android.text.TextUtils
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.viewModelScope
import app.analytics.EventTrackerBundle
import app.analytics.PurchaseErrorEventError
import app.cart.CartEvent
import app.checkout3.CheckoutFailureType
import app.checkout3.CheckoutMessage
import app.checkout3.CheckoutSuccessStatus
import app.checkout3.CheckoutViewModel
import app.checkout3.CheckoutWarningType
import app.checkout3.Guest
import app.checkout3.PaymentState
import app.collections.ListUtils
import app.deals.DealsDetailRoute
import app.feedback.ContactInfoEditing
import app.feedback.FeedbackDraft
import app.feedback.FeedbackState
import app.feedback.FeedbackViewModel
import app.feedback.PhoneInput
import app.mfa.MfaViewModel
import app.navigation4.AccountNavigator
import app.netstate.Insights
import app.ordertime.AsapAndLaterTodayAndScheduledAvailable
import app.ordertime.AsapAndLaterTodayAvailable
import app.ordertime.OrderTimeConfig
import app.ordertime.OrderTimeUiState
import app.ordertime.OrderTimesViewModel
import app.ordertime.ValueLabel
import app.payment.CheckoutContext
import app.payment.SecondaryBillingType
import app.registry.Registration
import app.registry.Registry
import app.support.FieldError
import app.text.StringUtils3
import app.ui.deals.NavControllerFinder
import app.ui2.NavigationHelper
import com.selnonex.dairyqueen.common.domain.favorites.FavoriteOrder
import com.selnonex.dairyqueen.common.domain.loyalty.Redeemable
import com.selnonex.dairyqueen.common.domain.restaurants.RestaurantHour
import com.selnonex.dairyqueen.features.deals.list.DealsFragment
import deals.DealsToDetailAction
import deals.DealsViewModel
import deals.ViewDealDetails
import java.time.LocalTime
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlin.reflect.jvm.internal.impl.name.Name
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.descriptors.DeserializedClassDescriptor
import kotlin.reflect.jvm.internal.impl.types.checker.KotlinTypePreparator
import kotlin.reflect.jvm.internal.impl.types.model.KotlinTypeMarker
import kotlinx.coroutines.launch

            2 -> {
                val redeemable = arg as Redeemable
                var receiver = this.receiver as DealsFragment
                NavigationHelper.navigate(NavControllerFinder.find(receiver), DealsToDetailAction(redeemable))
                return Unit
            }
            3 -> {
                val redeemable = arg as Redeemable
                var receiver = this.receiver as AccountNavigator
                receiver.navigate(DealsDetailRoute(redeemable), null)
                return Unit
            }
            4 -> {
                val s = arg as String
                (this.receiver as DealsViewModel).applyDeal(s)
                return Unit
            }
            5 -> {
                val q = arg as ViewDealDetails
                var receiver = this.receiver as DealsViewModel
                var l = receiver.deals
                do  {
                    var value = l.value
                    // The list is rebuilt from the fresh value on every attempt, so a retry never
                    // reuses a stale copy. Every entry sharing q's code is dropped, not just one.
                    val list = ArrayList<ViewDealDetails>()
                    for (element in value) {
                        if (element.code != q.code) {
                            list.add(element)
                        }
                    }
                } while (!l.compareAndSet(value, list))
                return Unit
            }
            8 -> {
                val z = arg as TextFieldValue
                var receiver = this.receiver as MfaViewModel
                receiver.setMfaCode(z)
                return Unit
            }
            9 -> {
                val z = arg as TextFieldValue
                var receiver = this.receiver as MfaViewModel
                receiver.setMfaCode(z)
                return Unit
            }
            10 -> {
                val time = arg as LocalTime
                var receiver = this.receiver as OrderTimesViewModel
                var formatter = receiver.timeFormatter
                // selectedTime is stored even when the state is neither variant below; in that
                // case the published state is left untouched.
                receiver.selectedTime = time
                var f = receiver.events
                var value = f.value as OrderTimeConfig?
                if (value is AsapAndLaterTodayAndScheduledAvailable) {
                    var formatted = formatter.format(time)
                    f.value = value.copy(selectedTime = ValueLabel(time, formatted))
                } else if (value is AsapAndLaterTodayAvailable) {
                    var formatted = formatter.format(time)
                    f.value = value.copy(selectedTime = ValueLabel(time, formatted))
                }
                return Unit
            }
            11 -> {
                val hour = arg as RestaurantHour
                var receiver = this.receiver as OrderTimesViewModel
                receiver.selectedHour = hour
                // Any chosen time is cleared because it may not fall within the newly selected
                // hour.
                receiver.selectedTime = null
                var f = receiver.events
                // A null state yields an empty option list instead of failing.
                val list = (f.value as OrderTimeConfig?)?.options ?: emptyList()
                val u = f.value as OrderTimeConfig?
                if (u is AsapAndLaterTodayAndScheduledAvailable) {
                    val list2 = receiver.timeItemsForSelectedHour(list)
                    val selectedHour = receiver.selectedHour
                    val hourLabel = if (selectedHour != null) {
                        // The label shows the hour's end, formatted with dateFormatter.
                        val formatted = receiver.dateFormatter.format(selectedHour.end)
                        ValueLabel(selectedHour, formatted)
                    } else {
                        null
                    }
                    f.value = u.copy(times = list2, selectedTime = null, selectedDay = hourLabel)
                }
                return Unit
            }
            12 -> {
                val t = arg as OrderTimeUiState
                var receiver = this.receiver as OrderTimesViewModel
                var h = receiver.timesState
                do  {
                    var value = h.value
                    val list = ArrayList<OrderTimeUiState>()
                    for (element in value) {
                        if (element.label != t.label) {
                            list.add(element)
                        }
                    }
                } while (!h.compareAndSet(value, list))
                return Unit
            }
            13 -> {
                val s = arg as FeedbackDraft
                var receiver = this.receiver as FeedbackViewModel
                var j = receiver.history
                do  {
                    var value = j.value
                    val list = ArrayList<FeedbackDraft>()
                    for (element in value) {
                        if (element.message != s.message) {
                            list.add(element)
                        }
                    }
                } while (!j.compareAndSet(value, list))
                return Unit
            }
            14 -> {
                val z = arg as TextFieldValue
                var receiver = this.receiver as FeedbackViewModel
                var h = receiver.uiState
                do  {
                    var value = h.value
                    // States other than ContactInfoEditing are written back unchanged, so the loop
                    // still finishes.
                    var value2: PhoneInput = value
                    if (value2 is ContactInfoEditing) {
                        value2 = value2.copy(name = z, nameError = FieldError.NONE)
                    }
                } while (!h.compareAndSet(value, value2))
                return Unit
            }
            15 -> {
                val z = arg as TextFieldValue
                var receiver = this.receiver as FeedbackViewModel
                // Input that fails validation is dropped entirely; the field keeps its previous
                // value.
                if (receiver.cameraSettings.isValidInput(z.annotatedString.text)) {
                    var h = receiver.uiState
                    do  {
                        var value = h.value
                        var value2: PhoneInput = value
                        if (value2 is ContactInfoEditing) {
                            value2 = value2.copy(email = z, emailError = FieldError.NONE)
                        }
                    } while (!h.compareAndSet(value, value2))
                }
                return Unit
            }
            16 -> {
                val z = arg as TextFieldValue
                var receiver = this.receiver as FeedbackViewModel
                var h = receiver.uiState
                do  {
                    var value = h.value
                    var value2: PhoneInput = value
                    if (value2 is ContactInfoEditing) {
                        value2 = value2.copy(phone = z, phoneError = FieldError.NONE)
                    }
                } while (!h.compareAndSet(value, value2))
                return Unit
            }
            17 -> {
                // The argument is a zero-based index, and the stored rating is one higher, e.g.
                // index 0 becomes rating 1. A fractional Number is truncated by toInt.
                val intValue = (arg as Number).toInt()
                var d = (this.receiver as FeedbackViewModel).dialogState
                do  {
                    var value = d.value
                } while (!d.compareAndSet(value, (value as FeedbackState).copy(rating = intValue + 1, showRatingError = false)))
                return Unit
            }
            18 -> {
                val z = arg as TextFieldValue
                var receiver = this.receiver as FeedbackViewModel
                var d = receiver.dialogState
                do  {
                    var value = d.value
                } while (!d.compareAndSet(value, (value as FeedbackState).copy(comment = z, commentError = FieldError.NONE)))
                return Unit
            }
            20 -> {
                val z = arg as TextFieldValue
                var receiver = this.receiver as CheckoutViewModel
                var w = receiver.checkoutDetailsState
                do  {
                    var value = w.value
                } while (!w.compareAndSet(value, (value as Guest).copy(phone = z, phoneError = null)))
                return Unit
            }
            21 -> {
                val z = arg as TextFieldValue
                var receiver = this.receiver as CheckoutViewModel
                var a1 = z.annotatedString
                var w = receiver.giftCardCodeState
                do  {
                    var value = w.value
                    // Codes longer than four characters are cut down to four
                    var value4: TextFieldValue? = if (a1.text.length <= 4) {
                        z
                    } else {
                        null
                    }
                    if (value4 == null) {
                        value4 = z.copy(text = StringUtils3.truncate(4, a1.text))
                    }
                } while (!w.compareAndSet(value, value4))
                // Any edit to the gift card code resets the apply status to IDLE, even when the
                // text is unchanged.
                var w2 = receiver.couponApplying
                do  {
                    var success = w2.value
                } while (!w2.compareAndSet(success, CheckoutSuccessStatus.IDLE))
                return Unit
            }
            22 -> {
                val z = arg as TextFieldValue
                var receiver = this.receiver as CheckoutViewModel
                var w = receiver.refreshing
                do  {
                    var value = w.value
                } while (!w.compareAndSet(value, z))
                return Unit
            }
            23 -> {
                val a = arg as CheckoutContext
                var receiver = this.receiver as CheckoutViewModel
                var w = receiver.billingAccountsListState
                var value2: PaymentState
                do  {
                    var value = w.value
                    val paymentState = value as PaymentState
                    // A payment method is applied only while the payment-method sheet is open.
                    // Otherwise the sheet state is just reset to NONE and the argument is ignored.
                    value2 = if (paymentState.selectPaymentSheetState != CheckoutWarningType.PAYMENT_METHOD) {
                        paymentState.copy(selectPaymentSheetState = CheckoutWarningType.NONE)
                    } else {
                        CheckoutViewModel.applyPaymentMethod(paymentState, a)
                    }
                } while (!w.compareAndSet(value, value2))
                return Unit
            }
            24 -> {
                val b = arg as SecondaryBillingType
                var receiver = this.receiver as CheckoutViewModel
                var w = receiver.billingAccountsListState
                var value4: PaymentState
                do  {
                    var value = w.value
                    val paymentState = value as PaymentState
                    // The secondary billing choice is stored only while that sheet is open. Either
                    // way, the sheet state ends as NONE.
                    value4 = if (paymentState.selectPaymentSheetState != CheckoutWarningType.SECONDARY_BILLING) {
                        paymentState.copy(selectPaymentSheetState = CheckoutWarningType.NONE)
                    } else {
                        paymentState.copy(
                            secondaryBilling = b,
                            selectPaymentSheetState = CheckoutWarningType.NONE,
                            failureType = CheckoutFailureType.SECONDARY_BILLING
                        )
                    }
                } while (!w.compareAndSet(value, value4))
                return Unit
            }
            25 -> {
                val z = arg as TextFieldValue
                var receiver = this.receiver as CheckoutViewModel
                var a2 = z.annotatedString
                // Accepts at most four characters, all digits. An empty string passes, so the
                // field can be cleared; anything else leaves the state unchanged.
                if (a2.text.length <= 4 && TextUtils.isDigitsOnly(a2.text)) {
                    var w = receiver.billingAccountsListState
                    do  {
                        var value = w.value
                    } while (!w.compareAndSet(value, (value as PaymentState).copy(securityCode = z)))
                }
                return Unit
            }
            26 -> {
                val e2 = arg as Throwable
                var receiver = this.receiver as EventTrackerBundle
                // Failures while building or sending the event are reported to Insights instead of
                // propagating to the caller.
                try {
                    val event = receiver.config.purchaseErrorEvent(e2)
                    receiver.tracker.track(event)
                } catch (t: Throwable) {
                    Insights.reportThrowable(t, PurchaseErrorEventError.ERROR)
                }
                return Unit
            }
            27 -> {
                val order = arg as FavoriteOrder
                var receiver = this.receiver as CheckoutViewModel
                // Kind 20 selects the favorite-order body of SwitchSuspendLambda; the call returns
                // before that coroutine runs.
                receiver.viewModelScope.launch(block = SwitchSuspendLambda(receiver, order, null, 20))
                return Unit
            }
            28 -> {
                val z = arg as TextFieldValue
                var receiver = this.receiver as CheckoutViewModel
                var v = receiver.promoCodeState
                do  {
                    var value = v.value
                } while (!v.compareAndSet(value, z))
                return Unit
            }
            else -> {
                // Every kind not listed above lands here, and the argument is then expected to be
                // a CheckoutMessage.
                val message = arg as CheckoutMessage
                var receiver = this.receiver as CheckoutViewModel
                var w = receiver.messages
                do  {
                    var value = w.value
                    val list = ArrayList<CheckoutMessage>()
                    for (element in value) {
                        // Messages are matched by id, so every message with that id is removed.
                        if (element.id != message.id) {
                            list.add(element)
                        }
                    }
                } while (!w.compareAndSet(value, list))
                return Unit
            }
