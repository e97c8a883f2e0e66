/*
 * Packs many no-argument function references into one class, where kind chooses which receiver
 * cast and which action runs on invoke. The actions open this app's notification settings, force
 * the privacy ad-tracking flag on or off, and update the camera-scan placeholder state. Others
 * track start-redemption analytics with the current camera-permission result, close or disable a
 * receiver, request fine-location permission or navigate onward. Every branch returns Unit. The
 * receiver must match the type its kind casts to, or the cast throws ClassCastException.
 */
package app.preferences

import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.provider.Settings
import app.checkout.state.PrivacyChoicesViewModel
import app.concurrent.AndroidCompat
import app.favorite.orders.FavoriteOrdersFragment
import app.permissions.PermissionRequest
import app.scanreceipt.CameraScanUiState
import app.scanreceipt.CameraScanViewModel
import app.scanreceipt.PlaceholderImageState
import app.task.CoroutineTask
import app.ui.compose2.BooleanStateHolder
import app.ui2.DashboardComponents
import analytics.events.RedemptionMethod
import analytics.events.RedemptionSource
import analytics.events.StartRedemptionEvent
import androidx.lifecycle.viewModelScope
import com.selnonex.dairyqueen.features.mydq.preferencecenter.PreferenceCenterFragment
import com.selnonex.dairyqueen.features.onboarding.enablelocation.BelbeNoFragment
import com.selnonex.dairyqueen.production.R
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlinx.coroutines.launch
import scanreceipt.landing.ScanReceiptViewModel

internal class PreferenceCenterFunctionReference(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    private val kind: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), () -> Any? {
    override fun invoke(): Any? {
        var defaultText: String? = null
        // Always true, so each permission flag below simply reports whether CAMERA is granted.
        val granted = true
        when (kind) {
            0 -> {
                val receiver = receiver as PreferenceCenterFragment
                val packageName = receiver.requireContext().packageName
                // API 26 and later have a per-app notification settings screen keyed by the
                // package extra; older versions fall back to the app details screen addressed by a
                // package: URI.
                val intent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS).also {
                        it.putExtra(Settings.EXTRA_APP_PACKAGE, packageName)
                    }
                } else {
                    Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", packageName, null))
                }
                receiver.requireContext().startActivity(intent)
                return Unit

            }
            5 -> {
                val mutableStateFlow = (receiver as PrivacyChoicesViewModel).adTrackingEnabled
                while (true) {
                    val value = mutableStateFlow.value
                    val enabled = value as Boolean
                    // Retries until no other write slipped in between the read and the set; the
                    // loop ends on the first set that succeeds, so the flag always ends true.
                    if (mutableStateFlow.compareAndSet(java.lang.Boolean.valueOf(enabled), java.lang.Boolean.valueOf(true)))
                        return Unit
                }
            }
            6 -> {
                val mutableStateFlow = (receiver as PrivacyChoicesViewModel).adTrackingEnabled
                while (true) {
                    val value = mutableStateFlow.value
                    val enabled = value as Boolean
                    // Same retry loop as kind 5, but the flag ends false.
                    if (mutableStateFlow.compareAndSet(java.lang.Boolean.valueOf(enabled), java.lang.Boolean.valueOf(false)))
                        return Unit
                }
            }
            7 -> {
                val receiver = (receiver as CameraScanViewModel)
                val state = receiver.uiState
                while (true) {
                    val value = state.value
                    val current = value as CameraScanUiState
                    val image = current.placeholderImage.image
                    // Hides the placeholder but keeps its image; a failed compare-and-set rereads
                    // the state and tries again.
                    if (state.compareAndSet(value, current.copy(
                            placeholderImage = PlaceholderImageState(image, false))
                        )) {
                        break
                    }
                }
                // The previous job reference is dropped, then a CoroutineTask tagged 6 is launched
                // in the view model's scope and stored as the current load job.
                receiver.loadJob = null
                receiver.loadJob = receiver.viewModelScope.launch(block = CoroutineTask(receiver, null, 6))

                return Unit
            }
            8 -> {
                val cameraScanViewModel = (receiver as CameraScanViewModel)
                val state = cameraScanViewModel.uiState
                while (true) {
                    val value = state.value
                    val current = value as CameraScanUiState
                    val isShown = current.placeholderImage.isShown
                    // Clears the placeholder image but keeps its shown flag, retrying in the same
                    // way as kind 7.
                    if (state.compareAndSet(value, current.copy(
                            placeholderImage = PlaceholderImageState(null, isShown))
                        )) {
                        return Unit
                    }
                }
            }
            9 -> {
                val receiver = receiver as CameraScanViewModel
                // Manual redemption from the scan-receipt source; the last argument reports camera
                // permission, so a denied permission gives false.
                val startRedemptionEvent = StartRedemptionEvent(
                    RedemptionMethod.MANUAL,
                    RedemptionSource.SCAN_RECEIPT,
                    if (AndroidCompat.checkPermission(receiver.permissionsCheck.context, "android.permission.CAMERA") != PackageManager.PERMISSION_GRANTED) false else granted)
                receiver.analytics.track(startRedemptionEvent)

                return Unit
            }
            10 -> {
                (receiver as FavoriteOrdersFragment).close()
                return Unit
            }
            // Four kinds share one action, which sets the receiver's enabled state to false.
            13, 14, 15, 16 -> {
                (receiver as BooleanStateHolder).setEnabled(false)
                return Unit
            }
            17 -> {
                val receiver = (receiver as BelbeNoFragment)
                val context = receiver.context
                // Resolved and discarded; the request below carries its own texts.
                context?.getString(R.string.rationale_ask)
                context?.getString(android.R.string.ok)
                context?.getString(android.R.string.cancel)
                val permissions = arrayOf("android.permission.ACCESS_FINE_LOCATION")
                val explanation = context?.getString(R.string.location_permission_explanation)
                val settingsText = context?.getString(R.string.widget_settings)
                // With no context, the explanation, settings and cancel texts are all null,
                // because defaultText is never assigned.
                val cancelText = if (context != null) context.getString(R.string.widget_cancel) else defaultText
                // The request is filled field by field, then handed with the fragment to
                // DashboardComponents.requestPermissions.
                val request = PermissionRequest()
                request.permissions = permissions
                request.rationale = explanation
                request.positiveButtonText = settingsText
                request.negativeButtonText = cancelText
                DashboardComponents.requestPermissions(receiver, request)
                return Unit
            }
            18 -> {
                (receiver as BelbeNoFragment).navigateToMain()
                return Unit
            }
            19 -> {
                val receiver = (receiver as ScanReceiptViewModel)
                // Scan method from the instructions source, with the same camera-permission flag.
                val startRedemptionEvent = StartRedemptionEvent(
                    RedemptionMethod.SCAN,
                    RedemptionSource.INSTRUCTIONS,
                    if (AndroidCompat.checkPermission(receiver.permissionsCheck.context, "android.permission.CAMERA") != PackageManager.PERMISSION_GRANTED) false else granted)
                receiver.analytics.track(startRedemptionEvent)

                return Unit
            }
            else -> {
                // Every kind not matched above lands here, such as 1 or 11, and needs a
                // ScanReceiptViewModel receiver; it tracks a manual redemption from the
                // instructions source.
                val receiver = (receiver as ScanReceiptViewModel)
                val startRedemptionEvent = StartRedemptionEvent(RedemptionMethod.MANUAL, RedemptionSource.INSTRUCTIONS, if (AndroidCompat.checkPermission(receiver.permissionsCheck.context, "android.permission.CAMERA") != PackageManager.PERMISSION_GRANTED) false else granted)
                receiver.analytics.track(startRedemptionEvent)

                return Unit
            }
        }
    }
}
