/*
 * Packs many unrelated zero-argument actions into one function type: tag picks a branch of invoke,
 * and that branch casts payload to the one type it expects, so a payload of another type fails
 * with ClassCastException only when invoke runs. Instances hold no state beyond the two fields,
 * and each call runs its branch again, fetching or building a fresh result every time. Results
 * differ by tag: some branches return an object, the node-clearing and deferred-call branches
 * return true, and the side-effect-only branches return Unit, so a caller must know which tag it
 * built.
 */
package app.camera.capture

import android.view.View
import android.view.inputmethod.BaseInputConnection
import android.view.inputmethod.InputMethodManager
import androidx.camera.camera2.compat.quirk.UltraWideFlashCaptureUnderexposureQuirk
import androidx.compose.ui.platform.x2_2
import androidx.credentials.playservices.controllers.identityauth.beginsignin.CredentialProviderBeginSignInController
import androidx.credentials.playservices.controllers.identityauth.createpassword.CredentialProviderCreatePasswordController
import androidx.credentials.playservices.controllers.identityauth.createpublickeycredential.CredentialProviderCreatePublicKeyCredentialController
import androidx.credentials.playservices.controllers.identityauth.getsigninintent.CredentialProviderGetSignInIntentController
import androidx.credentials.playservices.controllers.identitycredentials.createdigitalcredential.CreateDigitalCredentialController
import app.activity.BackHandlerCallback
import app.activity.BackHandlerHost
import app.cache.CachedResult
import app.camerasession.SessionComponent
import app.camerasession.SessionController
import app.concurrency.CoroutineHost
import app.deferred.DeferredMixedCall
import app.draw.DrawingNode
import app.helpers.FragmentNavigation
import app.lambdas.EntryFilter
import app.maps.MarkerPosition
import app.nodes.NodeInvalidation
import app.quirks.QuirkSource
import app.resources.ClasspathFileSystem
import app.resources.ZipArchives
import app.runtime.FrameClockLookup
import app.runtime.FrameTimeTracker
import app.compose2.SheetStatePair
import app.sheets.StateController
import app.sliders.PresentationDefaults
import app.sliders.SemanticsLabels
import app.support.NavigationActions
import app.support.NumberHelpers
import app.text.PlainTextNode
import app.text.StyledTextNode
import app.textinput.InputConnectionHost
import app.textinput.InputMethodHost
import app.units.DimensionValue
import ok.TaggedHolder
import com.braze.enums.DeviceKey
import com.braze.models.IBrazeLocation
import com.braze.push.BrazeFirebaseMessagingService
import com.braze.ui.inappmessage.DefaultInAppMessageViewWrapper
import com.google.android.gms.maps.model.LatLng
import com.google.firebase.messaging.RemoteMessage
import com.selnonex.dairyqueen.features.onboarding.welcome.OnboardingWelcomeFragment
import java.io.File
import java.net.URI
import java.util.Collections
import okio.Path.Companion.toOkioPath

class CallableAdapter(@JvmField val payload: Any, @JvmField val tag: Int) : () -> Any? {

    /**
     * Fixes tag 25, so invoke runs the given DeferredMixedCall and then returns true.
     */
    constructor(callback: DeferredMixedCall, owner: x2_2) : this(callback, 25)

    /**
     * Tags 0 to 28 are matched explicitly; any other Int, negatives included, reaches the else
     * branch and needs a RemoteMessage payload.
     */
    override fun invoke(): Any? = when (tag) {
        // Tags 0 and 16 chain: tag 0 resolves a SessionComponent from a LazyComponentHolder's
        // provider, and tag 16 resolves a SessionController from such a component's provider; the
        // unchecked casts throw if the provider yields another type.
        0 -> (payload as LazyComponentHolder).provider.get() as SessionComponent

        1 -> {
            val mutablePayload = payload as TaggedHolder
            (mutablePayload.value as QuirkSource).quirks().find(UltraWideFlashCaptureUnderexposureQuirk::class.java)
        }

        // Resolves the system input-method service through the host view's context; the host's
        // view must be an android.view.View or the cast throws.
        2 -> ((payload as InputMethodHost).view as View).context
            .getSystemService("input_method") as InputMethodManager

        // Builds a new connection on each call; false marks it as not a full editor, per
        // BaseInputConnection's constructor.
        3 -> BaseInputConnection((payload as InputConnectionHost).view, false)

        4 -> com.braze.models.outgoing.g_2.a(payload as DeviceKey)

        5 -> DefaultInAppMessageViewWrapper.b(payload as DefaultInAppMessageViewWrapper)

        6 -> CredentialProviderBeginSignInController.`$r8$lambda$vMZdvLj2M7U_B3OleHc0rnE7_c0`(payload as CredentialProviderBeginSignInController)

        7 -> CredentialProviderCreatePasswordController.`$r8$lambda$_O_dXPhs_otElnO47Yul8WNmcx0`(payload as CredentialProviderCreatePasswordController)

        8 -> CredentialProviderCreatePublicKeyCredentialController.`$r8$lambda$IA8rfGhjMhX8r7bC67B0_BEHVmY`(payload as CredentialProviderCreatePublicKeyCredentialController)

        9 -> CredentialProviderGetSignInIntentController.`$r8$lambda$u7wv2kswaBWXEwBpH6EydosU28g`(payload as CredentialProviderGetSignInIntentController)

        10 -> CreateDigitalCredentialController.`$r8$lambda$EIycsJbttbS8hWCd888mRl0gc0A`(payload as CreateDigitalCredentialController)

        11 -> MarkerPosition(payload as LatLng)

        12 -> {
            // Tags 12 and 13 run the same steps on two node types: the substitution is dropped
            // first, so the semantics, measurement and draw passes invalidated after it see the
            // original text, and then true is returned.
            val payloadPayload = payload as PlainTextNode
            payloadPayload.textSubstitution = null
            NodeInvalidation.invalidateSemantics(payloadPayload)
            NodeInvalidation.invalidateMeasurement(payloadPayload)
            NodeInvalidation.invalidateDraw(payloadPayload)
            true
        }

        13 -> {
            val sheetScrollYRepeat = payload as StyledTextNode
            sheetScrollYRepeat.textSubstitution = null
            NodeInvalidation.invalidateSemantics(sheetScrollYRepeat)
            NodeInvalidation.invalidateMeasurement(sheetScrollYRepeat)
            NodeInvalidation.invalidateDraw(sheetScrollYRepeat)
            true
        }

        14 -> com.braze.models.outgoing.event.a_2.b(payload as com.braze.models.q_2)

        15 -> com.braze.models.outgoing.event.a_2.b(payload as IBrazeLocation)

        16 -> (payload as SessionComponent).provider.get() as SessionController

        17 -> FrameClockLookup.fromContext((payload as CoroutineHost).coroutineContext)

        18 -> {
            val frameTimeTracker = payload as FrameTimeTracker
            val source = frameTimeTracker.source
            // A missing source resets the stored time to 0; otherwise the frame time value is read
            // as a Number and narrowed with toLong, so an Int 16 becomes 16L and a Double 16.7
            // becomes 16L.
            frameTimeTracker.lastFrameTime = if (source != null) (source.frameTime.value as Number).toLong() else 0L
            Unit
        }

        19 -> CachedResult.resolve(payload as CachedResult)

        20 -> {
            val payloadIntrinsicMeasureBlocks = payload as DrawingNode
            NodeInvalidation.invalidateDraw(payloadIntrinsicMeasureBlocks)
            Unit
        }

        21 -> {
            // Collects classpath roots: plain directories and the jars that contain a manifest.
            val payloadCallUnlock = payload as ClasspathFileSystem
            val jar = payloadCallUnlock.classLoader
            val base = payloadCallUnlock.system
            val jarUrl = jar.getResources("")
            val jarFiles = Collections.list(jarUrl)
            val jarTransformed = jarFiles
                .mapNotNull { url ->
                    if (url.protocol == "file") {
                        base to File(url.toURI()).toOkioPath()
                    } else {
                        null
                    }
                }
            val resources = jar.getResources("META-INF/MANIFEST.MF")
            val manifestResources = Collections.list(resources)
            val manifestResourcesTransformed = manifestResources
                .mapNotNull { url ->
                    val path = url.toString()
                    if (path.startsWith("jar:file:")) {
                        // A manifest URL such as jar:file:/x/lib.jar!/META-INF/MANIFEST.MF keeps
                        // the text between index 4 and the first '!', here file:/x/lib.jar, which
                        // is turned into a File and opened as a zip archive paired with ROOT; a
                        // URL with no '!' or with another scheme yields no entry.
                        val endIndex = path.indexOf("!")
                        if (endIndex != -1) {
                            val substring = path.substring(4 /* jar: */, /* ! */ endIndex)
                            ZipArchives.open(File(URI.create(substring)).toOkioPath(), base, EntryFilter(18)) to ClasspathFileSystem.ROOT
                        } else {
                            null
                        }
                    } else {
                        null
                    }
                }
            // Directory roots come before archive roots, and each group keeps the class loader's
            // enumeration order.
            jarTransformed + manifestResourcesTransformed
        }

        22 -> {
            val payloadZoomView = payload as OnboardingWelcomeFragment
            // Navigates through the fragment's NavController along a fixed action id, then returns
            // Unit.
            NavigationActions.navigate(
                FragmentNavigation.navController(payloadZoomView),
                com.selnonex.dairyqueen.production.R.id.action_onboardingFragment_to_belbeNoFragment
            )
            Unit
        }

        // A new callback is built on every invoke, so each call gives a distinct object.
        23 -> BackHandlerCallback(payload as BackHandlerHost)

        24 -> (payload as SheetStatePair).filterToggleState.categories.getSearchTerm()

        25 -> {
            (payload as DeferredMixedCall).invoke()
            true
        }

        26 -> {
            (payload as androidx.compose.material3.b_2).e.invoke()
            Unit
        }

        27 -> {
            val payloadDpResultsPair = payload as SemanticsLabels
            val versionParts = NumberHelpers.versionParts(PresentationDefaults.presentationNameInputId, PresentationDefaults.presentationDescriptorsMap, payloadDpResultsPair.splitByLocale())
            DimensionValue(versionParts)
        }

        28 -> (payload as StateController).leftMargin

        else -> BrazeFirebaseMessagingService.Companion.i(payload as RemoteMessage)
    }
}
