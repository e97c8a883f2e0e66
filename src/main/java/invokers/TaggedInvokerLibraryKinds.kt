package invokers

import android.app.ActivityManager
import android.app.RemoteAction
import android.content.Context
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.params.StreamConfigurationMap
import android.os.Build
import android.util.Log

import androidx.camera.camera2.compat.quirk.AbnormalStreamWhenImageAnalysisBindWithTemplateRecordQuirk
import androidx.camera.camera2.compat.quirk.AeFpsRangeLegacyQuirk
import androidx.camera.camera2.compat.quirk.AfRegionFlipHorizontallyQuirk
import androidx.camera.camera2.compat.quirk.AspectRatioLegacyApi21Quirk
import androidx.camera.camera2.compat.quirk.CamcorderProfileResolutionQuirk
import androidx.camera.camera2.compat.quirk.CameraNoResponseWhenEnablingFlashQuirk
import androidx.camera.camera2.compat.quirk.CaptureSessionStuckQuirk
import androidx.camera.camera2.compat.quirk.CloseCaptureSessionOnVideoQuirk
import androidx.camera.camera2.compat.quirk.ConfigureSurfaceToSecondarySessionFailQuirk
import androidx.camera.camera2.compat.quirk.FinalizeSessionOnCloseQuirk
import androidx.camera.camera2.compat.quirk.FlashTooSlowQuirk
import androidx.camera.camera2.compat.quirk.ImageCaptureFailWithAutoFlashQuirk
import androidx.camera.camera2.compat.quirk.ImageCaptureFailedForVideoSnapshotQuirk
import androidx.camera.camera2.compat.quirk.ImageCaptureFailedWhenVideoCaptureIsBoundQuirk
import androidx.camera.camera2.compat.quirk.ImageCaptureFlashNotFireQuirk
import androidx.camera.camera2.compat.quirk.ImageCaptureWashedOutImageQuirk
import androidx.camera.camera2.compat.quirk.ImageCaptureWithFlashUnderexposureQuirk
import androidx.camera.camera2.compat.quirk.JpegCaptureDownsizingQuirk
import androidx.camera.camera2.compat.quirk.JpegHalCorruptImageQuirk
import androidx.camera.camera2.compat.quirk.PreviewDelayWhenVideoCaptureIsBoundQuirk
import androidx.camera.camera2.compat.quirk.PreviewOrientationIncorrectQuirk
import androidx.camera.camera2.compat.quirk.PreviewStretchWhenVideoCaptureIsBoundQuirk
import androidx.camera.camera2.compat.quirk.QuickSuccessiveImageCaptureFailsRepeatingRequestQuirk
import androidx.camera.camera2.compat.quirk.TemporalNoiseQuirk
import androidx.camera.camera2.compat.quirk.TextureViewIsClosedQuirk
import androidx.camera.camera2.compat.quirk.TorchFlashRequiredFor3aUpdateQuirk
import androidx.camera.camera2.compat.quirk.UltraWideFlashCaptureUnderexposureQuirk
import androidx.camera.camera2.compat.quirk.YuvImageOnePixelShiftQuirk
import androidx.camera.core.impl.Quirk
import androidx.compose.ui.platform.y1
import androidx.navigation.fragment.NavHostFragment

import com.braze.events.ContentCardsUpdatedEvent
import com.braze.managers.d1_2
import com.braze.managers.g0_2
import com.braze.managers.h1_2
import com.braze.managers.l0_2
import com.braze.managers.v0_2
import com.braze.ui.contentcards.ContentCardsFragment
import com.google.android.gms.common.api.internal.r0_2
import com.google.android.gms.tasks.Task
import com.google.protobuf.p0_2
import com.selnonex.dairyqueen.production.R

import actions.ActionIds

import appcontext.ContextHolder

import cameraaccess.ApiClient
import cameraaccess.CustomEventErrorType

import camerametadata.CameraProperties

import app.camera2.CameraMetadataAccessor

import cameraquirks.QuirkInputs

import camerastate.CameraStateHolder

import app.ui.deals.AppLog
import common.ArrayConversions
import common.DeviceChecks

import deals.DealsList

import devicechecks.ModelChecks

import imagecache.LayeredMemoryCache

import java.io.File
import java.util.Locale
import java.util.Objects
import java.util.concurrent.ExecutionException

import modifiernodes.AttachableNode
import modifiernodes.NodeLookup

import navhost.HostController

import navigators.DialogDestinationNavigator
import navigators.FragmentDestinationNavigator

import okio.blackholeSink
import okio.buffer

import pairs.CollectionUtils

import quirksettings.DateFormatter
import quirksettings.QuirkConfig
import quirksettings.QuirkSettingsStore

import remoteactions.RemoteActions

import requestbody.CountingSink
import requestbody.UploadBody

import sqlitehelper.DatabaseOpenHelper
import sqlitehelper.DatabaseRefHolder
import sqlitehelper.OpenHelperSpec

import strongcache.BoundedMemoryCache

import uihandles.CloseableHandle
import uihandles.NodeFallback

import values.LazyValueSource

/*
 * Cut verbatim from TaggedInvoker.kt (hmerged): kinds that no app source constructs, library internals (Braze
 * dust/events/push/managers 0-7, content cards 8, GMS task 6, Room open helper 16, CameraX state and stream map
 * 18/19, Compose node lookup 20, Navigation host controller 22, ..., the else branch: Coil memory cache) and
 * 11-15/23-26, which nothing in the tree builds either. Stays out of the build (pending-new.txt).
 */
class TaggedInvoker(@JvmField val payload: Any?, @JvmField val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        0 -> g0_2.b(payload as com.braze.models.dust.g_2)
        1 -> g0_2.a(payload as com.braze.models.dust.f_2)
        2 -> g0_2.a(payload as com.braze.events.internal.h_2)
        3 -> h1_2.a(payload as d1_2)
        4 -> h1_2.a(payload as com.braze.events.internal.t_2)
        5 -> com.braze.managers.j_2.a(payload as com.braze.managers.j_2)
        6 -> l0_2.a(payload as Task<*>)
        7 -> v0_2.a(payload as com.braze.models.push.a_2)
        8 -> ContentCardsFragment.p(payload as ContentCardsUpdatedEvent)
        11 -> (payload as DealsList).size()
        12 -> (payload as ActionIds).state.read()
        13 -> (payload as LazyValueSource).produce()
        14 -> {
            (payload as CloseableHandle).close()
            kotlin.Unit
        }
        15 -> RemoteActions.unwrap(payload as RemoteAction)
        16 -> {
            // The database goes to the no-backup directory only when a name exists and that option
            // is set. Otherwise the raw name, possibly null, is passed through.
            val helper = payload as OpenHelperSpec
            val dbName = helper.name
            val delegate = if (dbName != null && helper.useNoBackupDirectory) {
                val file = File(helper.context.getNoBackupFilesDir(), dbName)
                DatabaseOpenHelper(helper.context, file.absolutePath, DatabaseRefHolder(0), helper.callback, helper.allowDataLoss)
            }
            else {
                DatabaseOpenHelper(helper.context, helper.name, DatabaseRefHolder(0), helper.callback, helper.allowDataLoss)
            }
            // Write-ahead logging is applied after construction, so it holds for both branches.
            delegate.setWriteAheadLoggingEnabled(helper.writeAheadLoggingEnabled)
            delegate
        }
        18 -> {
            val cameraContext = (payload as ApiClient).cameraContext
            val state = CameraStateHolder()
            val cameraId = cameraContext.properties.id
            state
        }
        19 -> {
            val meta0 = payload as CustomEventErrorType
            val c = meta0.metadata
            val mk = CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP
            // A camera without a stream configuration map fails here with IllegalStateException
            // rather than returning null.
            val value = (c as CameraMetadataAccessor).get(mk) ?: throw IllegalStateException("Required value was null.")
            value as StreamConfigurationMap
        }
        // Only when z0() is true is the node resolved; otherwise the shared fallback is returned.
        20 -> (payload as AttachableNode).let { if (it.z0()) NodeLookup.resolve(it) else NodeFallback.DEFAULT }
        22 -> {
            val owner = payload as NavHostFragment
            // The controller needs a Context, so calling this before the fragment is attached
            // throws instead of building a half-wired controller.
            val context = owner.context
                ?: throw IllegalStateException("NavController cannot be created before the fragment is attached")
            val navController = HostController(context)
            // Lifecycle owner and view-model store are attached before any navigator is added or
            // state is restored.
            navController.attachLifecycleOwner(owner)
            val owner_s = owner.viewModelStore
            navController.attachViewModelStore(owner_s)
            val navigatorProvider = navController.impl.navigatorProvider
            navigatorProvider.addNavigator(DialogDestinationNavigator(owner.requireContext(), owner.childFragmentManager))
            val navigatorProvider2 = navController.impl.navigatorProvider
            val id = owner.id
            // A fragment id of 0 or -1 is not usable as a container, so fragment destinations fall
            // back to R.id.nav_host_fragment_container.
            navigatorProvider2.addNavigator(FragmentDestinationNavigator(owner.requireContext(), owner.childFragmentManager, if (id == 0 || id == -1) R.id.nav_host_fragment_container else id))

            // Saved controller state is consumed before the provider under the same key is
            // registered, so a restored back stack is applied first and later saves overwrite it.
            // These key strings must match exactly between save and restore.
            owner.savedStateRegistry.consumeRestoredStateForKey("android-support-nav:fragment:navControllerState")?.let(navController::restoreState)
            owner.savedStateRegistry.registerSavedStateProvider("android-support-nav:fragment:navControllerState", y1(navController, 3))

            // A graph id from saved state is written to owner.c before the branch below, so after
            // recreation it takes priority over the graph id in the fragment arguments.
            owner.savedStateRegistry.consumeRestoredStateForKey("android-support-nav:fragment:graphId")?.let { owner.c = it.getInt("android-support-nav:fragment:graphId") }
            owner.savedStateRegistry.registerSavedStateProvider("android-support-nav:fragment:graphId", y1(owner, 4))

            val navGraph = navController.graphInflater
            // If neither saved state nor arguments supply a nonzero graph id, no graph is set and
            // the controller is returned without one.
            if (owner.c != 0) {
                val graph = navGraph.value.inflate(owner.c)
                navController.impl.setGraph(graph, null)
            } else {
                val graphId = owner.arguments?.getInt("android-support-nav:fragment:graphId") ?: 0
                val bundle = owner.arguments?.getBundle("android-support-nav:fragment:startDestinationArgs")
                if (graphId != 0) {
                    navController.impl.setGraph(navGraph.value.inflate(graphId), bundle)
                }
            }

            navController
        }
        23 -> {
            val serializer = payload as UploadBody
            // The body is written into a sink that discards bytes and only counts them. The flush
            // is needed so buffered bytes reach the counter before byteCount is read.
            val counter = CountingSink(blackholeSink())
            val sink = counter.buffer()
            serializer.writeTo(sink)
            sink.flush()
            val size = counter.byteCount
            val iterator = serializer.parts.values.iterator()
            if (iterator.hasNext()) {
                throw p0_2.D(iterator)
            }
            size
        }
        24 -> {
            // A null result from the lookup becomes an empty list, never null.
            val sizesArray = (payload as CamcorderProfileResolutionQuirk).a.a(34)
            val list = if (sizesArray != null) ArrayConversions.toList(sizesArray) else emptyList()
            if (AppLog.isDebugEnabled("CXCP")) {
                Objects.toString(list)
            }
            list
        }
        25 -> {
            val source0 = payload as QuirkInputs
            val p = QuirkSettingsStore.instance.observable
            val res = try {
                // This blocks until the settings are available. Failures surface as
                // AssertionError, so a settings failure crashes instead of silently returning no
                // quirks.
                p.fetchData().get()
            } catch (e: ExecutionException) {
                throw AssertionError("Unexpected error in QuirkSettings StateObservable", e)
            } catch (e: InterruptedException) {
                throw AssertionError("Unexpected error in QuirkSettings StateObservable", e)
            }
            val settings = res as QuirkConfig
            val builder = ArrayList<Quirk>()
            val optCharacteristics = source0.metadata
            if (optCharacteristics != null) {
                // Each quirk follows the same pattern: the device test gives only the default, and
                // isEnabled lets the stored settings force a quirk on or off regardless of it.
                if (settings.isEnabled(AeFpsRangeLegacyQuirk::class.java, CameraProperties.isLegacyHardware(optCharacteristics))) {
                    builder.add(AeFpsRangeLegacyQuirk(optCharacteristics))
                }
                val flip = ("Samsung".equals(Build.MANUFACTURER, ignoreCase = true) || "Samsung".equals(Build.BRAND, ignoreCase = true))
                    && Build.VERSION.SDK_INT < 33
                    && (optCharacteristics as CameraMetadataAccessor).get(CameraCharacteristics.LENS_FACING) == 0
                if (settings.isEnabled(AfRegionFlipHorizontallyQuirk::class.java, flip)) {
                    builder.add(AfRegionFlipHorizontallyQuirk())
                }
                CameraProperties.isLegacyHardware(optCharacteristics)
                // The default here is false, so this quirk appears only when the settings enable
                // it.
                if (settings.isEnabled(AspectRatioLegacyApi21Quirk::class.java, false)) {
                    builder.add(AspectRatioLegacyApi21Quirk())
                }
                if (settings.isEnabled(CamcorderProfileResolutionQuirk::class.java, CameraProperties.isLegacyHardware(optCharacteristics))) {
                    val profiles = source0.profilesProvider
                    builder.add(CamcorderProfileResolutionQuirk(profiles))
                }
                // Model names are case-folded with Locale.ROOT so that locale-specific case rules
                // cannot break the match. Whether upper or lower case is used must match how each
                // list stores its entries.
                val needsQuirk = if (CameraNoResponseWhenEnablingFlashQuirk.a.contains(Build.MODEL.uppercase(Locale.ROOT))) {
                    (optCharacteristics as CameraMetadataAccessor).get(CameraCharacteristics.LENS_FACING) == 1
                } else false
                if (settings.isEnabled(CameraNoResponseWhenEnablingFlashQuirk::class.java, needsQuirk)) {
                    builder.add(CameraNoResponseWhenEnablingFlashQuirk())
                }
                if (settings.isEnabled(CaptureSessionStuckQuirk::class.java, false)) {
                    builder.add(CaptureSessionStuckQuirk())
                }
                // These two quirks default to true on every device; only the settings can turn
                // them off.
                if (settings.isEnabled(CloseCaptureSessionOnVideoQuirk::class.java, true)) {
                    builder.add(CloseCaptureSessionOnVideoQuirk())
                }
                val sfPrivateNeedsQuirk = CameraProperties.isLegacyHardware(optCharacteristics)
                if (settings.isEnabled(ConfigureSurfaceToSecondarySessionFailQuirk::class.java, sfPrivateNeedsQuirk)) {
                    builder.add(ConfigureSurfaceToSecondarySessionFailQuirk())
                }
                if (settings.isEnabled(FinalizeSessionOnCloseQuirk::class.java, true)) {
                    builder.add(FinalizeSessionOnCloseQuirk())
                }
                // This is a substring match, so any model containing a listed entry qualifies,
                // unlike the exact contains() lookups used elsewhere.
                val flashTooSlow = FlashTooSlowQuirk.a.any { m -> Build.MODEL.uppercase(Locale.ROOT).contains(m) && (optCharacteristics as CameraMetadataAccessor).get(CameraCharacteristics.LENS_FACING) == 1 }
                if (settings.isEnabled(FlashTooSlowQuirk::class.java, flashTooSlow)) {
                    builder.add(FlashTooSlowQuirk())
                }
                val autoFlash = if (ImageCaptureFailWithAutoFlashQuirk.a.contains(Build.MODEL.lowercase(Locale.ROOT))) {
                    (optCharacteristics as CameraMetadataAccessor).get(CameraCharacteristics.LENS_FACING) == 0
                } else false
                if (settings.isEnabled(ImageCaptureFailWithAutoFlashQuirk::class.java, autoFlash)) {
                    builder.add(ImageCaptureFailWithAutoFlashQuirk())
                }
                val modelLower = Build.MODEL.lowercase(Locale.ROOT)
                val flashNotFire = (if (ImageCaptureFlashNotFireQuirk.b.contains(modelLower)) (optCharacteristics as CameraMetadataAccessor).get(CameraCharacteristics.LENS_FACING) == 0 else false)
                    || ImageCaptureFlashNotFireQuirk.a.contains(modelLower)
                if (settings.isEnabled(ImageCaptureFlashNotFireQuirk::class.java, flashNotFire)) {
                    builder.add(ImageCaptureFlashNotFireQuirk())
                }
                val washed = if (ImageCaptureWashedOutImageQuirk.a.contains(Build.MODEL.uppercase(Locale.ROOT))) {
                    (optCharacteristics as CameraMetadataAccessor).get(CameraCharacteristics.LENS_FACING) == 1
                } else false
                if (settings.isEnabled(ImageCaptureWashedOutImageQuirk::class.java, washed)) {
                    builder.add(ImageCaptureWashedOutImageQuirk())
                }
                val underExpose = if (ImageCaptureWithFlashUnderexposureQuirk.a.contains(Build.MODEL.lowercase(Locale.ROOT))) {
                    (optCharacteristics as CameraMetadataAccessor).get(CameraCharacteristics.LENS_FACING) == 1
                } else false
                if (settings.isEnabled(ImageCaptureWithFlashUnderexposureQuirk::class.java, underExpose)) {
                    builder.add(ImageCaptureWithFlashUnderexposureQuirk())
                }
                val jpegCorrupt = JpegHalCorruptImageQuirk.a.contains(Build.DEVICE.lowercase(Locale.ROOT))
                if (settings.isEnabled(JpegHalCorruptImageQuirk::class.java, jpegCorrupt)) {
                    builder.add(JpegHalCorruptImageQuirk())
                }
                // The quirk's shared instance is added rather than a new one.
                val jpegQuirk = JpegCaptureDownsizingQuirk.a
                val modelOk = JpegCaptureDownsizingQuirk.b.contains(Build.MODEL.lowercase(Locale.ROOT))
                val jpegDownsize = if (modelOk) (optCharacteristics as CameraMetadataAccessor).get(CameraCharacteristics.LENS_FACING) == 0 else false
                if (settings.isEnabled(JpegCaptureDownsizingQuirk::class.java, jpegDownsize)) {
                    builder.add(jpegQuirk)
                }
                if (settings.isEnabled(PreviewOrientationIncorrectQuirk::class.java, CameraProperties.isLegacyHardware(optCharacteristics))) {
                    builder.add(PreviewOrientationIncorrectQuirk())
                }
                // This is true on SDK 23 and below.
                val tvClosed = Build.VERSION.SDK_INT <= 23
                if (settings.isEnabled(TextureViewIsClosedQuirk::class.java, tvClosed)) {
                    builder.add(TextureViewIsClosedQuirk())
                }
                val torch3A = TorchFlashRequiredFor3aUpdateQuirk.a.any { m -> Build.MODEL.uppercase(Locale.ROOT) == m && (optCharacteristics as CameraMetadataAccessor).get(CameraCharacteristics.LENS_FACING) == 0 }
                if (settings.isEnabled(TorchFlashRequiredFor3aUpdateQuirk::class.java, torch3A)) {
                    builder.add(TorchFlashRequiredFor3aUpdateQuirk())
                }
                // && binds tighter than ||, so each manufacturer or brand check applies only to
                // its own group of models.
                val yuvShift = (Build.MANUFACTURER.equals("Motorola", ignoreCase = true) || Build.BRAND.equals("Motorola", ignoreCase = true)) && Build.MODEL.equals("MotoG3", ignoreCase = true)
                    || (Build.MANUFACTURER.equals("Samsung", ignoreCase = true) || Build.BRAND.equals("Samsung", ignoreCase = true)) && (Build.MODEL.equals("SM-G532F", ignoreCase = true) || Build.MODEL.equals("SM-J700F", ignoreCase = true)
                    || Build.MODEL.equals("SM-A920F", ignoreCase = true) || Build.MODEL.equals("SM-J415F", ignoreCase = true))
                    || (Build.MANUFACTURER.equals("Xiaomi", ignoreCase = true) || Build.BRAND.equals("Xiaomi", ignoreCase = true)) && Build.MODEL.equals("Mi A1", ignoreCase = true)
                if (settings.isEnabled(YuvImageOnePixelShiftQuirk::class.java, yuvShift)) {
                    builder.add(YuvImageOnePixelShiftQuirk())
                }
                val previewStretch =
                    (Build.MANUFACTURER.equals("Huawei", ignoreCase = true) || Build.BRAND.equals("Huawei", ignoreCase = true)) &&
                        Build.MODEL.equals("HUAWEI ALE-L04", ignoreCase = true) ||
                        ((Build.MANUFACTURER.equals("Samsung", ignoreCase = true) || Build.BRAND.equals("Samsung", ignoreCase = true)) &&
                            (Build.MODEL.equals("sm-j320f", ignoreCase = true) || Build.MODEL.equals("sm-j700f", ignoreCase = true) ||
                                Build.MODEL.equals("sm-j111f", ignoreCase = true))) ||
                        ((Build.MANUFACTURER.equals("Oppo", ignoreCase = true) || Build.BRAND.equals("Oppo", ignoreCase = true)) &&
                            Build.MODEL.equals("A37F", ignoreCase = true)) ||
                        ((Build.MANUFACTURER.equals("Samsung", ignoreCase = true) || Build.BRAND.equals("Samsung", ignoreCase = true)) &&
                            Build.MODEL.equals("sm-j510fn", ignoreCase = true))
                if (settings.isEnabled(PreviewStretchWhenVideoCaptureIsBoundQuirk::class.java, previewStretch)) {
                    builder.add(PreviewStretchWhenVideoCaptureIsBoundQuirk())
                }
                val previewDelay = Build.MANUFACTURER.equals("Huawei", ignoreCase = true) || Build.BRAND.equals("Huawei", ignoreCase = true)
                if (settings.isEnabled(PreviewDelayWhenVideoCaptureIsBoundQuirk::class.java, previewDelay)) {
                    builder.add(PreviewDelayWhenVideoCaptureIsBoundQuirk())
                }
                val repeatSuccesses = (Build.MANUFACTURER.equals("Samsung", ignoreCase = true) || Build.BRAND.equals("Samsung", ignoreCase = true)) &&
                    CameraProperties.isLegacyHardware(optCharacteristics)
                if (settings.isEnabled(QuickSuccessiveImageCaptureFailsRepeatingRequestQuirk::class.java, repeatSuccesses)) {
                    builder.add(QuickSuccessiveImageCaptureFailsRepeatingRequestQuirk())
                }
                // The Pixel 4 XL case counts only on SDK 29; the other checks do not depend on SDK
                // level.
                val needsBound = DeviceChecks.isFirstAffectedModel() || DeviceChecks.isSecondAffectedModel() || DeviceChecks.isThirdAffectedModel() || DeviceChecks.isFourthAffectedModel() || "pixel 4 xl".equals(Build.MODEL, ignoreCase = true) && Build.VERSION.SDK_INT == 29 || DeviceChecks.isFifthAffectedModel() || DeviceChecks.isSixthAffectedModel() || DeviceChecks.isSeventhAffectedModel() || ModelChecks.isVideoCaptureAffectedModel()
                if (settings.isEnabled(ImageCaptureFailedWhenVideoCaptureIsBoundQuirk::class.java, needsBound)) {
                    builder.add(ImageCaptureFailedWhenVideoCaptureIsBoundQuirk())
                }
                val needsHdrk = "Pixel 8".equals(Build.MODEL, ignoreCase = true) && (optCharacteristics as CameraMetadataAccessor).get(CameraCharacteristics.LENS_FACING) == 0
                if (settings.isEnabled(TemporalNoiseQuirk::class.java, needsHdrk)) {
                    builder.add(TemporalNoiseQuirk())
                }
                val needsVideo = ImageCaptureFailedForVideoSnapshotQuirk.a.contains(Build.MODEL.lowercase(Locale.ROOT)) || ModelChecks.isVideoCaptureAffectedModel()
                    || ("Huawei".equals(Build.MANUFACTURER, ignoreCase = true) || Build.BRAND.equals("Huawei", ignoreCase = true)) && "FIG-LX1".equals(Build.MODEL, ignoreCase = true)
                if (settings.isEnabled(ImageCaptureFailedForVideoSnapshotQuirk::class.java, needsVideo)) {
                    builder.add(ImageCaptureFailedForVideoSnapshotQuirk())
                }
                val needsM55xq = ("Samsung".equals(Build.MANUFACTURER, ignoreCase = true) || Build.BRAND.equals("Samsung", ignoreCase = true)) &&
                    Build.DEVICE.equals("m55xq", ignoreCase = true)
                if (settings.isEnabled(AbnormalStreamWhenImageAnalysisBindWithTemplateRecordQuirk::class.java, needsM55xq)) {
                    builder.add(AbnormalStreamWhenImageAnalysisBindWithTemplateRecordQuirk())
                }
                val needsUltra = UltraWideFlashCaptureUnderexposureQuirk.a.any { Build.MODEL.lowercase(Locale.ROOT).contains(it) && (optCharacteristics as CameraMetadataAccessor).get(CameraCharacteristics.LENS_FACING) == 1 }
                if (settings.isEnabled(UltraWideFlashCaptureUnderexposureQuirk::class.java, needsUltra)) {
                    builder.add(UltraWideFlashCaptureUnderexposureQuirk())
                }
                val quirks = DateFormatter(builder)
                DateFormatter.describe(quirks)
                AppLog.debug("CameraQuirks")
                quirks
            } else {
                if (AppLog.isErrorEnabled()) Log.e("CXCP", "Failed to enable quirks: camera metadata injection failed")
                DateFormatter(builder)
            }
        }
        26 -> (payload as Pair<*, *>).let { CollectionUtils.fromPair(it) }
        else -> {
            val resourceStore = payload as ContextHolder
            val ctx = resourceStore.context as Context
            var frac = 0.2
            // Any exception here is swallowed on purpose, so frac keeps its 0.2 default rather
            // than aborting cache creation.
            try {
                val actManager = ctx.getSystemService(ActivityManager::class.java)!!
                if (actManager.isLowRamDevice) frac = 0.15
            } catch (e: Exception) {
            }
            // frac can only be 0.2 or 0.15 here, so this range check passes on every path shown.
            if (!(0.0 <= frac) || !(frac <= 1.0)) {
                throw IllegalArgumentException("percent must be in the range [0.0, 1.0].")
            }
            val pool = r0_2(6, 0.toShort())
            var heapMax = 256
            try {
                val am = ctx.getSystemService(ActivityManager::class.java)!!
                // The larger memory class is used only when this application-flag bit is set; any
                // failure, including a null service tripping `!!`, leaves heapMax at 256.
                heapMax = if (ctx.applicationInfo.flags and 0x100000 != 0) am.largeMemoryClass else am.memoryClass
            } catch (e: Exception) {
            }
            // heapMax is in MB and multiplying by 1048576L makes the product a Long, so large
            // memory classes cannot overflow Int. With the defaults, 0.2 × 256 × 1048576 =
            // 53687091.2, truncated to a 53687091-byte cap; a low-RAM device reporting 128 gets
            // 0.15 × 134217728 → 20132659.
            val targetSize = BoundedMemoryCache((frac * (heapMax * 1048576L)).toLong(), pool)
            LayeredMemoryCache(targetSize, pool)
        }
    }
}
