/*
 * Builds the receipt-scanning screen: ScanReceiptScreen collects the CameraScanViewModel's
 * uiState, sets up a camera controller, works out flash, instruction, error and loading values,
 * and packs them with callbacks into one CameraScanScreenState. That state goes to
 * ScanReceiptScaffold, ScanTopBar, ReceiptScanContent and showErrorDialog, which read its fields,
 * while ScanHintText, disposeCamera and ReceiptImagePreview take single values. Every composable
 * here opens with composer.Z and builds its content only when composer.O returns true for dirty
 * bits made from composer.h/f/g checks of its arguments; otherwise it calls composer.R. Every one
 * then stores a lambda holding its arguments and the incoming changed value on the scope from
 * composer.r(). Values kept between passes are read with composer.L and rebuilt through
 * composer.i0 when an input check reports a change or the value read back is h3.o_2.a.
 */
package app.ui.deals

import android.content.Context
import android.graphics.Bitmap
import androidx.lifecycle.LifecycleOwner
import app.compose.AndroidCompositionLocals_androidKt
import camera.CameraLambda
import com.selnonex.dairyqueen.production.R
import common.AppContexts
import common.CaptureFeedback
import common.LiveDataStates
import common.MainThread
import common.Paddings
import components.AppBars
import components.Loaders
import components.NavigationAction
import components.Spacers
import dialogs.ErrorDialogs
import effects.EffectLambda
import flash.FlashToggleLambda
import image.ImageContentLambda
import java.util.concurrent.Executor
import kotlin.reflect.KFunction
import points.PointsEarnedEffect
import app.preferences.PreferenceCenterFunctionReference
import preview.PreviewLambda
import resources.GroupedStrings
import restart.ScreenRestartLambda
import scaffold.Scaffolds
import app.scanreceipt.CameraScanScreenState
import app.scanreceipt.CameraScanViewModel
import app.scanreceipt.FlashState
import app.scanreceipt.LoadingState
import scanreceipt.ManualEntryClickLambda
import app.scanreceipt.ScanFailure
import app.scanreceipt.ComposableLambda as ScanScreenLambda
import app.scanreceipt.ScanScreenContent as ScanScreenSlotLambda
import scanreceipt.ScanUiState
import semantics.SemanticsLambda
import text.TextRestartLambda
import theme.AppColors
import theme.AppTypography
import theme.SpacingLarge
import theme.SpacingMedium
import theme.SpacingSmall
import theme.SpacingXLarge
import theme.SpacingXSmall
import theme.SpacingXXLarge
import theme.ThemeLocals

fun disposeCamera(cameraController: app.tasks.CameraController, composer: h3.s_2, changed: Int) {
    composer.Z(-1586398042)
    // One argument gives 4 when composer.h reports a change and 2 otherwise, so with changed = 0
    // and no change, dirty & 3 == 2 and the second argument to composer.O is false.
    val dirty = (if (composer.h(cameraController)) 4 else 2) or changed
    if (composer.O(dirty and 1, (dirty and 3) != 2)) {
        composer.X(1436155815)
        val controllerChanged = composer.h(cameraController)
        var factory = composer.L()
        // The PreviewLambda is rebuilt for a different controller and, if the stored value is
        // h3.o_2.a, even for the same one. The result is then passed to u5.i_2.a.
        if (controllerChanged || factory === h3.o_2.a) {
            factory = PreviewLambda(cameraController, 14)
            composer.i0(factory)
        }
        u5.i_2.a(factory as Function1<*, *>, null, null, composer, 0)
        composer.p(false)
    } else {
        composer.R()
    }
    val scope = composer.r()
    if (scope != null) {
        scope.d = CameraLambda(cameraController, changed, 28)
    }
}

fun ReceiptScanContent(privateScanState: CameraScanScreenState, composer: h3.s_2, changed: Int) {
    composer.Z(1249671456)
    val dirty = (if (composer.h(privateScanState)) 4 else 2) or changed
    if (composer.O(dirty and 1, (dirty and 3) != 2)) {
        val backgroundColor = androidx.compose.ui.graphics.w_2.c
        val backgroundShape = androidx.compose.ui.graphics.d0_2.b
        val modifier = w3.o_2.b
        // The container fills its space through h2_2.c on top of a w_2.c background with d0_2.b
        // shape, and its children are centred by the w3.c_2.e alignment given to the measure
        // policy.
        val boxModifier = androidx.compose.foundation.layout.c_2.o(
            androidx.compose.foundation.q_2.g(modifier, backgroundColor, backgroundShape)
                .h(androidx.compose.foundation.layout.h2_2.c))
        val center = w3.c_2.e
        val measurePolicy = androidx.compose.foundation.layout.n_2.d(center, false)
        val keyHash = composer.T
        // Folds the 64-bit key into an Int: for keyHash = 0x0000000100000002, keyHash ushr 32 is
        // 1, the xor gives 0x100000003, and toInt keeps 3.
        val compoundKey = (keyHash xor (keyHash ushr 32)).toInt()
        val localMap = composer.l()
        val materializedModifier = w3.a_2.c(composer, boxModifier)
        val nodeFactory = t4.h_2.b
        composer.b0()
        // composer.S picks between creating the node with nodeFactory and calling composer.l0.
        // After either one, the measure policy, local map, compound key and modifier are written
        // with the t4.h_2 setters in a fixed order.
        if (composer.S) {
            composer.k(nodeFactory)
        } else {
            composer.l0()
        }
        h3.j_2.l(composer, measurePolicy, t4.h_2.f)
        h3.j_2.l(composer, localMap, t4.h_2.e)
        h3.j_2.g(composer, compoundKey, t4.h_2.g)
        h3.j_2.j(composer, t4.h_2.h)
        h3.j_2.l(composer, materializedModifier, t4.h_2.d)
        val cameraController = privateScanState.cameraController
        val placeholderImage = privateScanState.placeholderImage
        // Children are emitted in this order: camera content, hint text, manual-entry button,
        // optional placeholder image, then optional loader. The image and loader therefore come
        // after everything else.
        disposeCamera(cameraController, composer, 0)
        ScanHintText(privateScanState.instructions, composer, 0)
        val manualEntryText = privateScanState.manualEntryText
        val onManualEntryClick = privateScanState.onManualEntryClick
        val bottomCenter = w3.c_2.h
        val boxScope = androidx.compose.foundation.layout.s_2.a
        // The manual-entry button is aligned to bottom centre within the container and padded by
        // SpacingLarge and SpacingSmall.
        val buttonModifier = boxScope.a(modifier, bottomCenter)
        Buttons.actionButton(manualEntryText, onManualEntryClick,
            Paddings.symmetric(buttonModifier, SpacingLarge, SpacingSmall), composer, 0, 0)
        // Each branch opens a group with its own composer.X key and both are closed by the shared
        // composer.p(false) below, so the two branches stay balanced.
        if (placeholderImage != null) {
            composer.X(1431685803)
            ReceiptImagePreview(placeholderImage, privateScanState.showPlaceholder,
                privateScanState.onClearPlaceholder, composer, 0)
        } else {
            composer.X(1421794664)
        }
        composer.p(false)
        // The loader is centred through the same box-scope alignment call, using the w3.c_2.e
        // centre value.
        if (privateScanState.isLoading) {
            composer.X(1431940716)
            Loaders.loadingIndicator(0, 0, composer, boxScope.a(modifier, center))
        } else {
            composer.X(1421794664)
        }
        composer.p(false)
        composer.p(true)
    } else {
        composer.R()
    }
    val scope = composer.r()
    if (scope != null) {
        scope.d = ScanScreenLambda(privateScanState, changed, 5)
    }
}

fun showErrorDialog(privateScanState: CameraScanScreenState, composer: h3.s_2, changed: Int) {
    composer.Z(-1601677555)
    val dirty = (if (composer.h(privateScanState)) 4 else 2) or changed
    if (composer.O(dirty and 1, (dirty and 3) != 2)) {
        val scanErrorState = privateScanState.errorState
        // With no errorState, only an empty group keyed 1510733124 is emitted, so no dialog is
        // shown.
        if (scanErrorState == null) {
            composer.X(1510733124)
            composer.p(false)
        } else {
            composer.X(1510733125)
            val title = scanErrorState.title
            val message = scanErrorState.message
            val buttonText = scanErrorState.buttonText
            val onViewInstructionsClicked = privateScanState.onViewInstructionsClicked
            // Dismissing goes to privateScanState.onDismissError, which ScanReceiptScreen sets to
            // the resumeScanning reference. The secondary action comes from the error state
            // itself.
            ErrorDialogs.errorDialog(title, message, buttonText, scanErrorState.secondaryAction,
                onViewInstructionsClicked, privateScanState.onDismissError, composer, 0)
            composer.p(false)
        }
    } else {
        composer.R()
    }
    val scope = composer.r()
    if (scope != null) {
        scope.d = ScanScreenLambda(privateScanState, changed, 2)
    }
}

fun ScanReceiptScreen(
        cameraScanReceiptViewModel: CameraScanViewModel,
        onBackPressed: Function0<*>,
        onManualEntryPressed: Function1<*, *>,
        onViewInstructionsClicked: Function0<*>,
        onPointsEarnedSuccess: Function1<*, *>,
        composer: h3.s_2,
        changed: Int) {
    composer.Z(1144499193)
    val dirty =
            (changed
                or (if (composer.h(cameraScanReceiptViewModel)) 4 else 2)
                or (if (composer.h(onBackPressed)) 32 else 16)
                or (if (composer.h(onManualEntryPressed)) 256 else 128)
                or (if (composer.h(onViewInstructionsClicked)) 2048 else 1024)
                or (if (composer.h(onPointsEarnedSuccess)) 16384 else 8192))
    // Each of the five arguments sets either its high bit (4, 32, 256, 2048, 16384) or its low bit
    // (2, 16, 128, 1024, 8192). With changed = 0 and no argument changed, dirty is
    // 2|16|128|1024|8192 = 9362, so composer.O gets false. If any one argument changed, its low
    // bit is missing and the masked value differs from 9362.
    if (composer.O(dirty and 1, (dirty and 0x2493) != 9362)) {
        val viewModelChanged = composer.h(cameraScanReceiptViewModel)
        var effect = composer.L()
        val empty = h3.o_2.a
        // The EffectLambda over the view model is rebuilt when the view model changes and is run
        // by h3.k0_2.d keyed on Unit.
        if (viewModelChanged || effect === empty) {
            effect = EffectLambda(cameraScanReceiptViewModel, null, 24)
            composer.i0(effect)
        }
        h3.k0_2.d(composer, Unit, effect as Function2<*, *, *>)
        val scanUiState =
                FlowStates.collect(cameraScanReceiptViewModel.uiState, composer)
                        .value as ScanUiState
        val imageAnalyzer = cameraScanReceiptViewModel.imageAnalyzer
        val resumeChanged = composer.h(cameraScanReceiptViewModel)
        var resumeReference = composer.L()
        // The four view-model function references below follow the same pattern: each is rebuilt
        // only for a changed view model or an h3.o_2.a slot, then cast down to a plain function
        // type.
        if (resumeChanged || resumeReference === empty) {
            val reference = PreferenceCenterFunctionReference(0, cameraScanReceiptViewModel,
                    CameraScanViewModel::class.java, "resumeScanning", "resumeScanning()V", 0, 7)
            composer.i0(reference)
            resumeReference = reference
        }
        val resumeScanning = resumeReference as KFunction<*>
        val deleteChanged = composer.h(cameraScanReceiptViewModel)
        var deleteReference = composer.L()
        if (deleteChanged || deleteReference === empty) {
            val reference = PreferenceCenterFunctionReference(0, cameraScanReceiptViewModel,
                    CameraScanViewModel::class.java, "deletePlaceholder", "deletePlaceholder()V", 0, 8)
            composer.i0(reference)
            deleteReference = reference
        }
        val deletePlaceholder = deleteReference as KFunction<*>
        val manualEntryChanged = composer.h(cameraScanReceiptViewModel)
        var manualEntryReference = composer.L()
        if (manualEntryChanged || manualEntryReference === empty) {
            val reference = PreferenceCenterFunctionReference(0, cameraScanReceiptViewModel,
                    CameraScanViewModel::class.java, "recordManualEntryClicked",
                    "recordManualEntryClicked()V", 0, 9)
            composer.i0(reference)
            manualEntryReference = reference
        }
        val manualEntryFunction = manualEntryReference as KFunction<*>
        val failureChanged = composer.h(cameraScanReceiptViewModel)
        var failureReference = composer.L()
        if (failureChanged || failureReference === empty) {
            // The failure reference takes two arguments, a RedeemReceiptResult.Failure and a
            // String, as its JVM descriptor shows, so it is cast to Function2.
            val reference = androidx.compose.foundation.w0_2(
                    2,
                    cameraScanReceiptViewModel,
                    CameraScanViewModel::class.java,
                    "recordCameraScanFailure",
                    "recordCameraScanFailure(Lcom/selnonex/dairyqueen/features/scanreceipt/RedeemReceiptResult\$Failure;Ljava/lang/String;)V",
                    0,
                    14)
            composer.i0(reference)
            failureReference = reference
        }
        val failureFunction = failureReference as KFunction<*>
        val recordManualEntryClicked = manualEntryFunction as Function0<*>
        // The resumeScanning reference serves as the dismiss action for both the error dialog and
        // the error sheet, so closing an error calls CameraScanViewModel.resumeScanning.
        val dismissErrorModal = resumeScanning as Function0<*>
        val recordCameraScanFailure = failureFunction as Function2<*, *, *>
        val clearPlaceholder = deletePlaceholder as Function0<*>
        val shifted = dirty shl 6
        // Moves argument bits into the layout the later checks expect. onManualEntryPressed's 256
        // or 128 becomes 2048 or 1024 through shl 3. onPointsEarnedSuccess's 16384 or 8192 becomes
        // 1048576 or 524288 through shl 6, kept by the 0x380000 mask.
        val contentDirty = ((dirty shl 3) and 0x1f80) or (0x70000 and shifted) or (shifted and 0x380000)
        val resource = scanUiState.resource
        val context = composer.j(AndroidCompositionLocals_androidKt.b) as Context
        val lifecycleOwner = composer.j(AndroidCompositionLocals_androidKt.getLocalLifecycleOwner()) as LifecycleOwner
        var cameraAvailableState = composer.L()
        // cameraAvailable starts false. Within this file it is handed only to the s1.y_2 listener
        // below and read when working out flash state.
        if (cameraAvailableState === empty) {
            cameraAvailableState = androidx.compose.runtime.d_2.j(false)
            composer.i0(cameraAvailableState)
        }
        val cameraAvailable: h3.y2_2 = cameraAvailableState as h3.c1_2
        var controllerState = composer.L()
        // Unlike the other cached values, the controller is built only when the slot holds
        // h3.o_2.a, with no argument check. A later change of context, lifecycle owner or
        // imageAnalyzer does not rebuild it.
        if (controllerState === empty) {
            val controller = s1.e_2(context)
            controllerState = controller
            val selector = m0.v_2.c
            MainThread.check()
            // The selector is swapped in only when it differs by identity from controller.a. The
            // previous selector is kept and passed along with the controller to p1.n_2 after
            // cameraProvider.b is called.
            if (controller.a !== selector) {
                val imageCapture = controller.d
                val lensFacing = selector.b()
                // Throws IllegalStateException when d.K() returns 3 and selector.b() is neither
                // null nor 0, before any field is changed.
                if (imageCapture.K() == 3 && lensFacing != null && lensFacing != 0) {
                    throw IllegalStateException("Not a front camera despite setting FLASH_MODE_SCREEN")
                }
                val previousSelector = controller.a
                controller.a = selector
                val cameraProvider = controller.n
                if (cameraProvider != null) {
                    cameraProvider.b(controller.c, controller.d, controller.g, controller.h)
                    controller.o(p1.n_2(28, controller, previousSelector))
                }
            }
            val onInitialized = s1.y_2(15, controller, cameraAvailable)
            val mainExecutor: Executor = i0.h_2.c(context)
            // The listener is registered on controller.D and run on the executor from i0.h_2.c for
            // the context.
            controller.D.addListener(onInitialized, mainExecutor)
            MainThread.check()
            // Writes 2 through controller.l and calls o(null) only when d.s is not already 2, so a
            // controller already in that state is left untouched.
            if (controller.d.s != 2) {
                controller.l(2, true)
                controller.o(null)
            }
            MainThread.check()
            controller.t = false
            val analyzerExecutor: Executor = i0.h_2.c(context)
            MainThread.check()
            // Identity checks on the executor and analyzer skip the g.M call when both are
            // unchanged. Both fields are updated before the call.
            if (controller.f !== imageAnalyzer || controller.e !== analyzerExecutor) {
                controller.e = analyzerExecutor
                controller.f = imageAnalyzer
                controller.g.M(analyzerExecutor, imageAnalyzer)
            }
            MainThread.check()
            controller.H = lifecycleOwner
            // The lifecycle owner is stored before o(null), and the controller is saved to the
            // slot only after every setting above is applied.
            controller.o(null)
            composer.i0(controllerState)
        }
        val cameraController = controllerState as s1.e_2
        MainThread.check()
        val torchLiveData = cameraController.x
        val torchState: h3.y2_2 = LiveDataStates.observe(torchLiveData, 0, composer, 48)
        val torchValue = torchState.value as Int?
        val cameraReady = cameraAvailable.value as Boolean
        // Flash state is recomputed when either the torch value or camera readiness changes. For
        // example, ready = true with torch 1 gives On, while ready = false gives Unavailable
        // whatever the torch value.
        val flashChanged = composer.f(torchValue) or composer.g(cameraReady)
        var flashValue = composer.L()
        if (flashChanged || flashValue === empty) {
            // Torch state 0 is off and 1 is on; anything else, or a camera not yet ready, is unavailable.
            if (!(cameraAvailable.value as Boolean)) {
                flashValue = FlashState.Unavailable
            } else {
                val currentTorch = torchState.value as Int?
                if (currentTorch == null || currentTorch != 0) {
                    if (currentTorch == null || currentTorch != 1) {
                        flashValue = FlashState.Unavailable
                    } else {
                        flashValue = FlashState.On
                    }
                } else {
                    flashValue = FlashState.Off
                }
            }
            composer.i0(flashValue)
        }
        val flashState = flashValue as FlashState
        // The toggle lambda is keyed on the flash state's ordinal, so moving between Off, On and
        // Unavailable builds a new one bound to the current state and controller.
        val flashOrdinalChanged = composer.d(flashState.ordinal)
        var toggleValue = composer.L()
        if (flashOrdinalChanged || toggleValue === empty) {
            toggleValue = FlashToggleLambda(26, flashState, cameraController)
            composer.i0(toggleValue)
        }
        val toggle = toggleValue as Function0<*>
        var instructions = scanUiState.title
        // When the UI state carries no title, the fallback instructions string is used. The other
        // branch emits an empty group keyed 157722330 so both paths emit a group.
        if (instructions == null) {
            instructions = GroupedStrings.stringInGroup(composer, 157722795,
                    R.string.receipt_scan_instructions_fallback_title, composer, false)
        } else {
            composer.X(157722330)
            composer.p(false)
        }
        val instructionsChanged = composer.f(instructions)
        // This reduces to the onManualEntryPressed change flag. With 2048 from a change, 2048 xor
        // 0xc00 = 1024 fails the first test, but 2048 & 0xc00 == 2048 passes the second. With
        // 1024, xor gives 2048, which is not above 2048, and the second test fails. New
        // instructions also rebuild the click lambda.
        val manualEntryClickChanged =
                ((((contentDirty and 0x1c00) xor 0xc00) > 2048 && composer.f(onManualEntryPressed))
                        || (contentDirty and 0xc00) == 2048) or instructionsChanged
        var manualEntryClick = composer.L()
        if (manualEntryClickChanged || manualEntryClick === empty) {
            // The click lambda captures the manual-entry recorder, the caller's
            // onManualEntryPressed and the resolved instructions text.
            manualEntryClick = ManualEntryClickLambda(recordManualEntryClicked, onManualEntryPressed, instructions, 0)
            composer.i0(manualEntryClick)
        }
        val onManualEntryClick = manualEntryClick as Function0<*>
        val pointsChanged = composer.h(scanUiState) or
                ((((contentDirty and 0x380000) xor 0x180000) > 1048576 && composer.f(onPointsEarnedSuccess))
                        || (contentDirty and 0x180000) == 1048576)
        var pointsEffect = composer.L()
        if (pointsChanged || pointsEffect === empty) {
            pointsEffect = PointsEarnedEffect(scanUiState, onPointsEarnedSuccess, null, 2)
            composer.i0(pointsEffect)
        }
        // The points effect is keyed on resource, so a new resource value restarts it.
        h3.k0_2.d(composer, resource, pointsEffect as Function2<*, *, *>)
        // Only a ScanFailure resource yields an error. Its inner failure, plus the failure
        // recorder, goes to rememberScanError.
        val failure: ScanFailure? = if (resource is ScanFailure) resource else null
        val errorState = ScanErrors.rememberScanError(failure?.failure, false, recordCameraScanFailure, composer, 48)
        // The error sheet state is told whether an error is present and gets the
        // resumeScanning-backed dismiss action.
        val snackbarHostState = Scaffolds.rememberErrorSheetState(0, composer, dismissErrorModal, errorState != null)
        val contentDescription = Strings.resolve(R.string.receipt_scan_flash_button_content_description, composer)
        val contentDescription2 = Strings.resolve(R.string.toolbar_back, composer)
        val contentDescription3 = Strings.resolve(R.string.receipt_scan_camera_scan_instructions, composer)
        val contentDescription4 = Strings.resolve(R.string.receipt_scan_camera_scan_manual_entry_button, composer)
        // Loading is shown only when resource is exactly LoadingState, and this flag drives the
        // loader in ReceiptScanContent.
        val isLoading = resource == LoadingState
        val placeholder = scanUiState.placeholder
        val placeholderImage = placeholder.image
        val showPlaceholder = placeholder.isVisible
        ScanReceiptScaffold(
                CameraScanScreenState(
                        instructions,
                        cameraController.real,
                        flashState,
                        toggle as () -> Unit,
                        contentDescription,
                        onBackPressed as () -> Unit,
                        onViewInstructionsClicked as () -> Unit,
                        contentDescription2,
                        contentDescription3,
                        onManualEntryClick as () -> Unit,
                        contentDescription4,
                        isLoading,
                        errorState,
                        snackbarHostState,
                        dismissErrorModal as () -> Unit,
                        placeholderImage,
                        showPlaceholder,
                        clearPlaceholder as () -> Unit),
                composer,
                0)
    } else {
        composer.R()
    }
    val scope = composer.r()
    if (scope != null) {
        scope.d = ScreenRestartLambda(cameraScanReceiptViewModel, onBackPressed, onManualEntryPressed,
                onViewInstructionsClicked, onPointsEarnedSuccess, changed, 10)
    }
}

fun ScanReceiptScaffold(state: CameraScanScreenState, composer: h3.s_2, changed: Int) {
    composer.Z(-529134795)
    val dirty = (if (composer.h(state)) 4 else 2) or changed
    if (composer.O(dirty and 1, (dirty and 3) != 2)) {
        val snackbarHostState = state.snackbarHostState
        // Three slot lambdas over the same state are wrapped by p3.k_2.c, each with its own key.
        // The snackbar host state from the screen state goes in as a separate argument.
        Scaffolds.appScaffold(p3.k_2.c(743868515, ScanScreenLambda(state, 0), composer),
                p3.k_2.c(-655945228, ScanScreenSlotLambda(state, 0), composer), null, 0.0f, snackbarHostState, null,
                p3.k_2.c(145385260, ScanScreenSlotLambda(state, 1), composer), composer, 1572918, 44)
    } else {
        composer.R()
    }
    val scope = composer.r()
    if (scope != null) {
        scope.d = ScanScreenLambda(state, changed, 1)
    }
}

fun ScanTopBar(state: CameraScanScreenState, composer: h3.s_2, changed: Int) {
    composer.Z(-2108237925)
    val dirty = (if (composer.h(state)) 4 else 2) or changed
    if (composer.O(dirty and 1, (dirty and 3) != 2)) {
        AppBars.topAppBar(state.title, null,
                NavigationAction(Painters.resolve(R.drawable.ic_back, 0, composer), state.backContentDescription,
                        state.onBackPressed, true),
                0L, 0.0f, p3.k_2.c(867782021, ScanScreenLambda(state, 3), composer), null, composer,
                (f4.a_2.`$stable` shl 6) or 0x30000, 90)
    } else {
        composer.R()
    }
    val scope = composer.r()
    if (scope != null) {
        scope.d = ScanScreenLambda(state, changed, 4)
    }
}

fun ScanHintText(text: String, composer: h3.s_2, changed: Int) {
    composer.Z(2128480087)
    val dirty = changed or (if (composer.f(text)) 4 else 2)
    if (composer.O(dirty and 1, (dirty and 3) != 2)) {
        val modifier = w3.o_2.b
        // The column is padded horizontally by SpacingXXLarge, and its measure policy gets the
        // g_2.c arrangement and w3.c_2.n alignment.
        val columnModifier = Paddings.horizontal(modifier, SpacingXXLarge, null, 2)
        val measurePolicy = androidx.compose.foundation.layout.v_2.a(androidx.compose.foundation.layout.g_2.c,
                w3.c_2.n, composer, 48)
        val keyHash = composer.T
        val compoundKey = (keyHash xor (keyHash ushr 32)).toInt()
        val localMap = composer.l()
        val materializedModifier = w3.a_2.c(composer, columnModifier)
        val nodeFactory = t4.h_2.b
        composer.b0()
        if (composer.S) {
            composer.k(nodeFactory)
        } else {
            composer.l0()
        }
        h3.j_2.l(composer, measurePolicy, t4.h_2.f)
        h3.j_2.l(composer, localMap, t4.h_2.e)
        h3.j_2.g(composer, compoundKey, t4.h_2.g)
        h3.j_2.j(composer, t4.h_2.h)
        h3.j_2.l(composer, materializedModifier, t4.h_2.d)
        var semanticsBlock = composer.L()
        // The semantics lambda has no inputs, so it is built only for an h3.o_2.a slot and reused
        // afterwards.
        if (semanticsBlock === h3.o_2.a) {
            semanticsBlock = SemanticsLambda(13)
            composer.i0(semanticsBlock)
        }
        // The scan frame's modifier passes through a5.s_2.b with the semantics block, then h2_2.d
        // with 1.0f and h2_2.e with 200.
        ScanFrame.scanFrame(androidx.compose.foundation.layout.h2_2.e(androidx.compose.foundation.layout.h2_2.d(
                a5.s_2.b(modifier, false, semanticsBlock as Function1<*, *>), 1.0f), 200), composer, 0)
        Spacers.verticalSpacer(SpacingXLarge, null, null, composer, 6, 6)
        // The hint text gets a clip with q2.g_2.b(16), a background colour and shape, and
        // SpacingMedium by SpacingXSmall padding, in that order.
        val textModifier = Paddings.symmetric(
                androidx.compose.foundation.q_2.g(androidx.compose.ui.draw.g_2.b(modifier, q2.g_2.b(16)),
                        androidx.compose.ui.graphics.d0_2.d(2348810240L), androidx.compose.ui.graphics.d0_2.b),
                SpacingMedium, SpacingXSmall)
        val textColor = (composer.j(ThemeLocals.LocalAppColors) as AppColors).inverseText
        val textStyle = (composer.j(ThemeLocals.LocalAppTypography) as AppTypography).body
        // dirty and 0xe passes only the text argument's change bits on to the text call. Colour
        // and style come from the theme locals.
        e3.sa_2.b(text, textModifier, textColor, 0L, null, null, null, 0L, p5.k_2(3), 0L, 0, false, 0, 0,
                textStyle, composer, dirty and 0xe, 0, 130040)
        composer.p(true)
    } else {
        composer.R()
    }
    val scope = composer.r()
    if (scope != null) {
        scope.d = TextRestartLambda(text, changed, 14)
    }
}

fun ReceiptImagePreview(image: Bitmap, visible: Boolean, onClearPlaceholder: Function0<*>, composer: h3.s_2, changed: Int) {
    composer.Z(-695077374)
    val dirty = changed or (if (composer.h(image)) 4 else 2) or (if (composer.g(visible)) 32 else 16) or
            (if (composer.h(onClearPlaceholder)) 256 else 128)
    // With changed = 0 and no changes, dirty is 2|16|128 = 146. A changed image, visibility or
    // callback replaces one low bit, so the masked value differs and content is built.
    if (composer.O(dirty and 1, (dirty and 0x93) != 146)) {
        var alphaValue = composer.L()
        val empty = h3.o_2.a
        if (alphaValue === empty) {
            // The overlay alpha is created once at 1.0f and kept across passes. It is never
            // rebuilt from the arguments.
            alphaValue = c2.e_2.a(1.0f)
            composer.i0(alphaValue)
        }
        val overlayAlpha = alphaValue as c2.d_2
        CaptureFeedback.captureFeedback(0, composer)
        val alphaChanged = composer.h(overlayAlpha)
        var fadeEffect = composer.L()
        // The fade effect is keyed on the alpha object and launched with Unit as its key.
        if (alphaChanged || fadeEffect === empty) {
            fadeEffect = e3.i6_2(overlayAlpha, null, 9, false)
            composer.i0(fadeEffect)
        }
        h3.k0_2.d(composer, Unit, fadeEffect as Function2<*, *, *>)
        // (dirty shr 3) and 0xe moves visible's 32 or 16 down to 4 or 2 for the
        // animated-visibility call. The image content lambda gets onClearPlaceholder and the
        // bitmap.
        b2.b0_2.d(visible, null, b2.x0_2.b, b2.s0_2.e(c2.e_2.j(500, 0, c2.z_2.c, 2), 2), null,
                p3.k_2.c(-1021715926, ImageContentLambda(20, onClearPlaceholder, image), composer), composer,
                ((dirty shr 3) and 0xe) or 0x30000, 18)
        // The overlay fills its space and draws the theme background with an alpha read from
        // overlayAlpha.d() on every pass, so it follows the animation's value.
        androidx.compose.foundation.layout.n_2.a(androidx.compose.foundation.q_2.g(
                androidx.compose.ui.draw.g_2.a(androidx.compose.foundation.layout.h2_2.c,
                        (overlayAlpha.d() as Number).toFloat()),
                (composer.j(ThemeLocals.LocalAppColors) as AppColors).background,
                androidx.compose.ui.graphics.d0_2.b), composer, 0)
    } else {
        composer.R()
    }
    val scope = composer.r()
    if (scope != null) {
        scope.d = e3.o4_2(image, visible, onClearPlaceholder, changed, 4)
    }
}

fun createViewModel(context: Context, entryPoint: Class<*>?): Any? {
    // The entry-point class is resolved against the application obtained from
    // context.applicationContext, not the passed context itself, and entryPoint may be null.
    return EntryPointLookup.get(entryPoint, AppContexts.application(context.applicationContext))
}
