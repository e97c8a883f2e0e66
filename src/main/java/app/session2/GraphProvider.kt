/*
 * Builds the camera session objects, one per switchId, whenever get() is called. It draws on three
 * sources: module for the session config, provider for shared pieces such as threads, quirks and
 * controls, and cache for session-level providers and the graph module. Several constructors
 * receive Provider handles instead of instances, so those dependencies are fetched only when the
 * receiver calls get(). Every fetched value is cast to its expected type, and a mismatch throws
 * ClassCastException.
 */
package app.session2

import androidx.camera.camera2.compat.quirk.ConfigureSurfaceToSecondarySessionFailQuirk
import androidx.camera.camera2.compat.quirk.PreviewOrientationIncorrectQuirk
import androidx.camera.camera2.compat.quirk.TextureViewIsClosedQuirk
import androidx.camera.camera2.compat.quirk.UseTorchAsFlashQuirk
import app.camera.adapter.CameraCallbackAdapter
import app.camera.adapter.CameraProperties
import app.camera.adapter.CameraSession
import app.camera.adapter.CapturePipeline
import app.camera.adapter.CapturePipelineImpl
import app.camera.adapter.CaptureRequestFactory
import app.camera.adapter.CaptureStateTracker
import app.camera.adapter.FlashControl
import app.camera.adapter.FocusControl
import app.camera.adapter.SessionConfigurator
import app.camera.adapter.SessionProcessor
import app.camera.adapter.SessionState
import app.camera.adapter.Threads
import app.camera.adapter.TorchControl
import app.camera.compat.CapturePipelineTorchCorrection
import app.camera.compat.DefaultWorkarounds
import app.camera.compat.QuirkSurfaceCloser
import app.camera.compat.SurfaceCloser
import app.camera.compat.TorchAsFlash
import app.camera.config.SessionSettings
import app.camera.dynamicrange.IntrinsicZoomCalculator
import app.camera.flash.TorchAsFlashImpl
import app.camera.quirks.CameraQuirks
import app.logging.LogTag
import app.metadata2.CameraHandle
import app.metadata2.CameraMetadata
import app.ui2.Preconditions
import app.viewport.CameraStateAdapter
import app.viewport.GraphState
import app.viewport.RequestControl
import app.viewport.ZslControl
import dagger.internal.Provider

// Dispatches on switchId to build one dependency per id.
class GraphProvider(
    private val module: SessionProvider,
    private val provider: ProviderRegistry,
    private val cache: ResponseState,
    private val switchId: Int
) : Provider<Any?> {
    override fun get(): Any? = when (switchId) {
        0 -> {
            // The graph context, threads and session state are resolved now. The listener, graph
            // state and configurator are passed on unresolved.
            val graphContext = (cache.graphContextProvider as Provider<*>).get() as CameraGraphContext
            val threads = provider.threadsProvider.get() as Threads
            // The optional binding has no implementation, so any value here is invalid.
            if ((cache.optionalProvider as Provider<*>).get() != null) {
                throw ClassCastException()
            }
            val sessionState = (cache.sessionStateProvider as Provider<*>).get() as SessionState
            CameraSession(
                graphContext,
                threads,
                sessionState,
                cache.sessionListenerProvider as Provider<*>,
                cache.graphStateProvider as Provider<*>,
                cache.sessionConfiguratorProvider as Provider<*>
            )
        }

        // Builds the graph context on the shared graph module.
        1 -> {
            val graphModule = cache.module as GraphModule
            val cameraStateAdapter = provider.cameraStateAdapterProvider.get() as CameraStateAdapter
            LogTag.check("CXCP")
            // Both sources wrap the same graphModule, with ids 0 and 1. CameraSupplier casts id
            // 0's value to SurfaceRequest and id 1's value to Map, so the sources must yield those
            // types.
            CameraGraphContext(
                stateAdapter = CameraSupplierSource(graphModule, 0),
                cameraStateAdapter = cameraStateAdapter,
                captureControl = graphModule.viewportState,
                zoomStateAdapter = CameraSupplierSource(graphModule, 1)
            )
        }

        // Only the module cast runs here, so this id throws when the module is not a GraphModule
        // and otherwise yields null.
        2 -> {
            cache.module as GraphModule
            null
        }

        3 -> {
            // The callback provider is handed over unresolved, and only threads are fetched now.
            val callbackProvider = cache.callbackProvider as Provider<*>
            val threads = provider.threadsProvider.get() as Threads
            CameraCallbackAdapter(callbackProvider, threads)
        }

        // Session settings come from the module's config. The configurator, pipeline and listener
        // stay as providers.
        4 -> CaptureRequestFactory(
            cache.sessionConfiguratorProvider as Provider<*>,
            cache.capturePipelineProvider as Provider<*>,
            (cache.graphContextProvider as Provider<*>).get() as CameraGraphContext,
            cache.sessionListenerProvider as Provider<*>,
            provider.threadsProvider.get() as Threads,
            module.config.sessionSettings as SessionSettings
        )

        // Picks the capture pipeline with CapturePipelineTorchCorrection.isEnabled.
        5 -> {
            val capturePipelineImplProvider = cache.capturePipelineImplProvider as Provider<*>
            val capturePipelineTorchCorrectionProvider = cache.capturePipelineTorchCorrectionProvider as Provider<*>
            // Only the chosen provider's get() is called, so the other pipeline is not built by
            // this call.
            if (CapturePipelineTorchCorrection.isEnabled) {
                capturePipelineTorchCorrectionProvider.get() as CapturePipeline
            } else {
                capturePipelineImplProvider.get() as CapturePipeline
            }
        }

        6 -> {
            val requestControl = (cache.requestControlProvider as Provider<*>).get() as RequestControl
            val flashControl = provider.flashControlProvider.get() as FlashControl
            val captureStateTracker = provider.captureStateTrackerProvider.get() as CaptureStateTracker
            val torchControl = provider.torchControlProvider.get() as TorchControl
            val threads = provider.threadsProvider.get() as Threads
            val focusControl = provider.focusControlProvider.get() as FocusControl
            val cameraQuirks = provider.cameraQuirksProvider.get() as CameraQuirks
            val cameraInfo = provider.cameraInfoHolder.snapshot()
            val intrinsicZoomCalculator = provider.intrinsicZoomCalculatorProvider.get() as IntrinsicZoomCalculator
            // A device whose quirk list contains UseTorchAsFlashQuirk gets a TorchAsFlashImpl
            // built from the quirks, the camera info snapshot and the zoom calculator. Every other
            // device shares the default from DefaultWorkarounds.
            val torchAsFlash: TorchAsFlash = if (cameraQuirks.quirks().contains(UseTorchAsFlashQuirk::class.java)) {
                TorchAsFlashImpl(cameraQuirks, cameraInfo, intrinsicZoomCalculator)
            } else {
                DefaultWorkarounds.torchAsFlash
            }
            val cameraProperties = provider.cameraPropertiesProvider.get() as CameraProperties
            val capturePipelineProvider = cache.capturePipelineProvider as Provider<*>
            val graphContext = (cache.graphContextProvider as Provider<*>).get() as CameraGraphContext
            // The pipeline gets its own pipeline provider unresolved, so that lookup waits until
            // the pipeline calls get().
            CapturePipelineImpl(
                requestControl,
                flashControl,
                captureStateTracker,
                torchControl,
                threads,
                focusControl,
                torchAsFlash,
                cameraProperties,
                capturePipelineProvider,
                graphContext
            )
        }

        7 -> {
            val cameraProperties = provider.cameraPropertiesProvider.get() as CameraProperties
            val graphContext = (cache.graphContextProvider as Provider<*>).get() as CameraGraphContext
            val zslControl = provider.zslControlProvider.get() as ZslControl
            val threads = provider.threadsProvider.get() as Threads
            provider.captureOptions()
            // The RequestControl is created with no arguments, and the metadata check runs before
            // it is returned.
            val requestControl = RequestControl()
            CameraMetadata.validate(cameraProperties.metadata)
            requestControl
        }

        8 -> {
            // The session processor pairs the graph context with the registry's capture options.
            val graphContext = (cache.graphContextProvider as Provider<*>).get() as CameraGraphContext
            val captureOptions = provider.captureOptions()
            SessionProcessor(graphContext, captureOptions)
        }

        // Takes the plain implementation's provider unresolved, alongside resolved properties,
        // threads and capture state tracker.
        9 -> CapturePipelineTorchCorrection(
            provider.cameraPropertiesProvider.get() as CameraProperties,
            cache.capturePipelineImplProvider as Provider<*>,
            provider.threadsProvider.get() as Threads,
            provider.captureStateTrackerProvider.get() as CaptureStateTracker
        )

        10 -> {
            val threads = provider.threadsProvider.get() as Threads
            // The handle comes from the module's config and must be non-null before the
            // configurator is built.
            val cameraHandle = module.config.cameraHandle as CameraHandle
            Preconditions.checkNotNull(cameraHandle)
            val cameraQuirks = provider.cameraQuirksProvider.get() as CameraQuirks
            val quirks = cameraQuirks.quirks()
            // Any one of the three quirks selects QuirkSurfaceCloser. For example, a device that
            // reports only TextureViewIsClosedQuirk gets the quirk closer. Only a device with none
            // of the three shares the default closer.
            val surfaceCloser: SurfaceCloser =
                if (!quirks.contains(ConfigureSurfaceToSecondarySessionFailQuirk::class.java) &&
                    !quirks.contains(PreviewOrientationIncorrectQuirk::class.java) &&
                    !quirks.contains(TextureViewIsClosedQuirk::class.java)
                ) {
                    DefaultWorkarounds.surfaceCloser
                } else {
                    QuirkSurfaceCloser()
                }
            val graphState = (cache.graphStateProvider as Provider<*>).get() as GraphState
            SessionConfigurator(threads, cameraHandle, surfaceCloser, graphState)
        }

        // Returns the graph module's own graph state rather than building a new one.
        11 -> (cache.module as GraphModule).graphState

        else -> throw AssertionError(switchId)
    }
}
