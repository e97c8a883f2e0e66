/*
 * Adapts many unrelated one-argument callbacks into one function object. The index fixed at
 * construction picks a branch; that branch casts the captured target and the argument p1 to the
 * types it expects, then acts. Most branches run for side effects and return Unit, while branches
 * 2–9, 17, 23, 24 and 25 return a computed value. If the index, the target type and the argument
 * type don't match, the cast throws ClassCastException, so each creator must pair them correctly.
 * Any index outside 0–28, negatives included, falls to the sign-in fragment branch.
 */
package app.camera.work

import androidx.compose.material3.b_2
import androidx.compose.ui.platform.q0_2
import androidx.credentials.playservices.controllers.identityauth.beginsignin.CredentialProviderBeginSignInController
import androidx.credentials.playservices.controllers.identityauth.createpassword.CredentialProviderCreatePasswordController
import androidx.credentials.playservices.controllers.identityauth.createpublickeycredential.CredentialProviderCreatePublicKeyCredentialController
import androidx.credentials.playservices.controllers.identityauth.getsigninintent.CredentialProviderGetSignInIntentController
import androidx.credentials.playservices.controllers.identitycredentials.createdigitalcredential.CreateDigitalCredentialController
import androidx.credentials.playservices.controllers.identitycredentials.createpasswordcredential.CreatePasswordCredentialController
import androidx.credentials.playservices.controllers.identitycredentials.createpublickeycredential.CreatePublicKeyCredentialController

import app.annotations.ActionLinkAnnotation
import app.annotations.AnnotatedText
import app.annotations.AnnotationBase
import app.annotations.ClickListener
import app.annotations.LinkStyles
import app.annotations.TextLinkAnnotation

import app.atomics.GraphIdCounter

import app.callbacks.CustomEventErrorType
import app.callbacks.FavoriteOrdersResult
import app.callbacks.ResultContainer

import app.camera.CameraCaptureSession2
import app.camera.CaptureController

import app.collections.PooledArray

import app.compat.util.ItemAccessor
import app.compat.util.LocationPreferences

import app.compose.AnimationData
import app.compose.AnimationDefaults
import app.compose.AnimationStateHolder

import app.compose2.TileItem
import app.compose2.TileReference

import app.content.SignUpErrorMessages

import app.events.CameraEvent

import app.barcode.ReceiptFailure

import app.identity.CreateRequest
import app.identity.SignInRequest

import app.input.PointerChange

import app.links.LocationCallbackAdapter

import app.maps.MarkerKey

import app.metadata2.CameraGraphConfig
import app.metadata2.GraphController
import app.metadata2.GraphId

import app.nodes.ActionTarget
import app.nodes.PlaceableResult

import app.painting.LayerPainter

import app.pointer.PointerHandler

import app.compose.bridge.SemanticsModifiers
import app.compose.bridge.SemanticsScope

import app.state.BooleanState
import app.state.ScanForDineInErrorType

import app.textinput.TextEntryValue
import app.textinput.TextFieldEvent

import app.ui2.LayerDrawing
import app.ui2.NavigationHelper

import app.ui.deals.BundleFactory
import app.ui.deals.ErrorMessages
import app.ui.deals.NavControllerFinder

import app.common.CommonOptionB
import app.common.ErrorResult
import app.common.OperationResult

import app.core.PointsEarnedScreenState

import app.netstate.AndroidNetworkStateProvider
import app.netstate.NetworkInfoCollector

import app.receipt.ManualReceiptEntryScreenState

import app.startup.SplashScreenInfo
import app.startup.StartupErrorState
import app.startup.StartupViewModel

import app.wrapper.GraphSession

import com.selnonex.dairyqueen.features.findalocation.DispatchLocationSearchFragment
import com.selnonex.dairyqueen.features.initialization.LoadingActivity
import com.selnonex.dairyqueen.features.scanreceipt.manualentry.ManualReceiptEntryFragment
import com.selnonex.dairyqueen.production.R

import db.CacheWriter

import java.io.IOException

import okhttp3.internal.cache.DiskLruCache

import signin.SignInFragment

// Single-argument callback whose body is chosen by index; the target is the captured receiver.
class LambdaDispatcher(@JvmField val target: Any?, @JvmField val index: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (index) {
            // Forwards the text-field event to the target's value-change handler and returns Unit.
            0 -> {
                (target as ValueChangeCallback).onValueChange(p1 as TextFieldEvent)
                return Unit
            }
            1 -> {
                target as PooledArray
                val actionTarget: ActionTarget = p1 as ActionTarget
                val items = target.items
                val size = target.size
                // Releases the PlaceableResult in each of the first size slots of the pool's
                // backing array; slots from size onward are left alone, and a size of zero
                // releases nothing.
                for (i in 0 until size) {
                    (items[i] as PlaceableResult).release()
                }
                return Unit
            }
            // Indexes 2–8 pass the target controller and the request to that controller's static
            // helper and return what it returns. The begin-sign-in and get-sign-in-intent
            // controllers take a SignInRequest; the five create controllers take a CreateRequest.
            2 -> return CredentialProviderBeginSignInController.`$r8$lambda$Kaw0gHj_DZL9mHvo8F5OH9G13lg`(target as CredentialProviderBeginSignInController, p1 as SignInRequest)
            3 -> return CredentialProviderCreatePasswordController.`$r8$lambda$dG61krnOpNU8yDd_7HmRAO5Cw5s`(target as CredentialProviderCreatePasswordController, p1 as CreateRequest)
            4 -> return CredentialProviderCreatePublicKeyCredentialController.`$r8$lambda$_DOYgvV302yoLFAQmvweLGzh0f8`(target as CredentialProviderCreatePublicKeyCredentialController, p1 as CreateRequest)
            5 -> return CredentialProviderGetSignInIntentController.`$r8$lambda$dLxNKnQqoASPS7__Q4717ihVyag`(target as CredentialProviderGetSignInIntentController, p1 as SignInRequest)
            6 -> return CreateDigitalCredentialController.`$r8$lambda$rga2cxlXeRWkItvs7cNWzi13zf4`(target as CreateDigitalCredentialController, p1 as CreateRequest)
            7 -> return CreatePasswordCredentialController.`$r8$lambda$YDhFzjNy9NBWiLm0kln8k3TttYY`(target as CreatePasswordCredentialController, p1 as CreateRequest)
            8 -> return CreatePublicKeyCredentialController.`$r8$lambda$ObdFZZ3D_CJFqKkg7sDONVZu9P0`(target as CreatePublicKeyCredentialController, p1 as CreateRequest)
            9 -> {
                target as ResultContainer
                val markerKey: MarkerKey = p1 as MarkerKey
                var found: Any? = null
                // Linear scan for the first FavoriteOrdersResult whose marker equals the key; an
                // empty list or no match yields null. Example: entries [A with marker 1, B with
                // marker 2] and key 2 return B, and the scan stops there.
                for (entry in target.entries) {
                    // Every entry visited must be a CustomEventErrorType, or the cast throws
                    // before the match test runs.
                    val item: CustomEventErrorType = entry as CustomEventErrorType
                    if (item is FavoriteOrdersResult && item.marker == markerKey) {
                        found = entry
                        break
                    }
                }
                return found as FavoriteOrdersResult?
            }
            10 -> {
                target as DispatchLocationSearchFragment
                val result: Boolean = p1 as Boolean
                // Navigates to the find-location destination whatever Boolean is passed, using the
                // nav controller that NavControllerFinder locates for the fragment.
                NavControllerFinder.find(target).navigate(R.id.find_location_navigation, true)
                return Unit
            }
            11 -> {
                target as ManualReceiptEntryFragment
                val integer = p1 as Int
                // Sends the earned points to the points-earned screen in a bundle under the key
                // "points earned", so the reading side must use that same key.
                NavigationHelper.navigate(NavControllerFinder.find(target), R.id.action_manualReceiptEntryFragment_to_pointsEarnedFragment, BundleFactory.of(Pair("points earned", integer)))
                return Unit
            }
            12 -> {
                target as ManualReceiptEntryScreenState
                val textFieldValue: TextEntryValue = p1 as TextEntryValue
                // Pushes the edited loyalty-number text into the screen state's update callback.
                target.onLoyaltyNumberEntryUpdate.invoke(textFieldValue)
                return Unit
            }
            13 -> {
                target as ReceiptFailure
                (p1 as NetworkInfoCollector).putTruncated(target.originalErrorMessage, "original_error_msg")
                return Unit
            }
            14 -> {
                target as DiskLruCache
                val exception = p1 as IOException
                // An IOException reaching here only sets the cache's k flag to true; the exception
                // is neither logged nor rethrown.
                target.k = true
                return Unit
            }
            15 -> {
                target as PointsEarnedScreenState
                val scope: SemanticsScope = p1 as SemanticsScope
                // Exposes the screen state's points-earned description as the semantics content
                // description.
                SemanticsModifiers.setContentDescription(scope, target.pointsEarnedContentDescription)
                return Unit
            }
            16 -> {
                target as CaptureController
                val error = p1 as Throwable
                // Clears the controller's pending result on error; the throwable itself is not
                // inspected.
                target.pendingResult = null
                return Unit
            }
            17 -> {
                target as CameraCaptureSession2
                val config = p1 as CameraGraphConfig
                val controller: GraphController = target.pipe
                val session: GraphSession
                // Holding the controller lock makes the closed check, the id increment and the
                // graph start one step, so no graph starts after another thread holding the same
                // lock has closed the controller.
                synchronized(controller.lock) {
                    if (controller.closed) {
                        throw IllegalStateException("Check failed.")
                    }
                    val counter: GraphIdCounter = GraphId.counter
                    // The id comes from an atomic increment on a shared counter, so concurrent
                    // starts get distinct names; for example, a counter holding 4 gives
                    // CameraGraph-5.
                    val name = "CameraGraph-" + GraphIdCounter.updater.incrementAndGet(counter)
                    session = controller.startGraph(config, GraphId(name))
                }
                return session
            }
            18 -> {
                target as (Any?, Any?) -> Any?
                val defaults: AnimationData = AnimationDefaults.DEFAULT
                val holder: AnimationStateHolder = p1 as AnimationStateHolder
                // Calls the two-argument target with the holder's current Boolean state value and
                // the holder's raw value mapped through the default transform.
                target.invoke((holder.state as BooleanState<*>).value, defaults.transform.invoke(holder.rawValue))
                return Unit
            }
            19 -> {
                target as PointerHandler
                val change: PointerChange = p1 as PointerChange
                val timestamp: Long = change.timestamp
                val preferences: LocationPreferences = target.preferences as LocationPreferences
                var handled: Int = 0
                // The selection updates only when preferences are enabled, the search text is
                // non-empty and a callback with a non-null location exists. Only then is the
                // pointer change consumed; otherwise it stays available to other handlers.
                if (preferences.isEnabled() && preferences.getSearchState().annotatedText.text.length != 0) {
                    val callback: LocationCallbackAdapter? = preferences.locationCallback
                    if (callback != null && callback.getLocation() != null) {
                        // Passes the change's timestamp, false and ItemAccessor.ROW_ORDER into
                        // updateSelection for the current search state.
                        target.updateSelection(preferences.getSearchState(), timestamp, false, ItemAccessor.ROW_ORDER)
                        handled = 1
                    }
                }
                if (handled != 0) {
                    change.consume()
                }
                return Unit
            }
            20 -> {
                target as CacheWriter
                val exception = p1 as IOException
                // Marks the writer as failed; the IOException is not rethrown.
                target.failed = true
                return Unit
            }
            21 -> {
                target as Pair<String?, Any?>
                // Uses the first element of the captured pair as the content description, passing
                // a null first through unchanged.
                SemanticsModifiers.setContentDescription(p1 as SemanticsScope, target.first)
                return Unit
            }
            22 -> {
                target as LayerPainter
                LayerDrawing.drawLayer(p1 as CameraEvent, target)
                return Unit
            }
            23 -> {
                target as b_2
                val errorType: ScanForDineInErrorType = p1 as ScanForDineInErrorType
                // Shows the target, then returns a new q0_2 built from the same target and 2; the
                // error type is only cast.
                target.show()
                return q0_2(target, 2)
            }
            24 -> {
                target as TileItem
                // True only when the reference's item equals the captured tile item under equals.
                return (p1 as TileReference).item == target
            }
            25 -> {
                target as LinkStyles
                var range: AnnotatedText = p1 as AnnotatedText
                val annotation: AnnotationBase? = range.annotation as AnnotationBase?
                if (annotation is TextLinkAnnotation) {
                    if (annotation.styles == null) {
                        val text: String? = annotation.text
                        val listener: ClickListener? = annotation.clickListener
                        return range.copy(annotation = TextLinkAnnotation(text, target, listener))
                    }
                }
                if (annotation is ActionLinkAnnotation) {
                    if (annotation.styles == null) {
                        val text: String? = annotation.text
                        val listener: ClickListener? = annotation.clickListener
                        range = range.copy(annotation = ActionLinkAnnotation(text, target, listener))
                    }
                }
                return range
            }
            26 -> {
                target as LoadingActivity
                val result: OperationResult<*> = p1 as OperationResult<*>
                // An ErrorResult becomes a user message derived from its throwable, and a
                // CommonOptionB result gets the generic initialization error string. Any other
                // result adds no entry.
                if (result is ErrorResult) {
                    val messages: SignUpErrorMessages = target.userErrorMessageProvider
                    val error: Throwable? = result.throwable
                    val message: String = ErrorMessages.toUserMessage(messages.source, error)
                    target.appendEntry(StartupErrorState(message))
                } else if (result is CommonOptionB) {
                    val string = target.getString(R.string.error_initialization)
                    target.appendEntry(StartupErrorState(string))
                }
                return Unit
            }
            27 -> {
                (target as StartupViewModel)
                (p1 as NetworkInfoCollector).collect((target.networkStateProvider as AndroidNetworkStateProvider).getNetworkState())
                return Unit
            }
            28 -> {
                target as SplashScreenInfo
                val collector: NetworkInfoCollector = p1 as NetworkInfoCollector
                // Records the splash image URL under the key "url" through the truncating put.
                collector.putTruncated(target.imageUrl, "url")
                return Unit
            }
            else -> {
                // Default branch for every unlisted index, so the target must be a SignInFragment.
                // handleSuccess runs only on true; false does nothing.
                target as SignInFragment
                if (p1 as Boolean) {
                    target.handleSuccess()
                }
                return Unit
            }
        }
    }
}
