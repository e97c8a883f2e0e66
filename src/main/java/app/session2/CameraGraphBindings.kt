// CameraX's internal graph, merged into the app's SwitchingProvider by the shrinker; nothing of the app builds
// these kinds (0: camera component, 1: pipe controller, 2: pipe graph); stays out of the build.
package app.session2

import adapter.CameraCallbackMap
import adapter.CameraConfigProvider
import adapter.CameraControlAdapter
import adapter.CameraInfoAdapter
import adapter.CameraInfoQuery
import adapter.CameraInternalAdapter
import adapter.CameraQuirksInfo
import adapter.CameraStateProvider
import adapter.ControlsBundle
import android.content.Context
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.params.StreamConfigurationMap
import android.os.Build
import android.os.SystemClock
import android.util.Log
import androidx.camera.camera2.compat.quirk.AfRegionFlipHorizontallyQuirk
import androidx.camera.camera2.compat.quirk.CrashWhenTakingPhotoWithAutoFlashAEModeQuirk
import androidx.camera.camera2.compat.quirk.ImageCaptureFailWithAutoFlashQuirk
import androidx.camera.camera2.compat.quirk.TorchFlashRequiredFor3aUpdateQuirk
import bundles.ConfigBundle
import camera2.AndroidPSessionFactory
import camera2.BackendImpl
import camera2.Camera2MetadataSource
import camera2.CameraOpener
import camera2.CaptureSessionFactory
import camera2.ControllerImpl
import camera2.ControllerStateListener
import camera2.DeviceErrorHandler
import camera2.ExtensionSessionFactory
import camera2.GraphDefaults
import camera2.HighSpeedSessionFactory
import camera2.LegacySessionFactory
import camera2.QuirkFlags
import camera2.SequenceProcessorFactory
import cameracore.CameraConfigAdapter
import cameracore.CameraStateMonitor
import cameracore.CameraThreadConfig
import cameracore.QuirkSet
import cameracore.SessionConfigAdapter
import camerastate.CameraStateRegistry
import capabilities.CameraCapabilities
import checks.ProvisionChecks
import collections.SetBuilder
import collectionutils.ListUtils
import com.google.protobuf.p0_2
import compat.QuirkMode
import compat.StreamSizeCompat
import compatlayer.ExposureCompat
import compatlayer.RequestCompat
import compatlayer.StreamConfigurationMapCompat
import config.ControllerConfig
import app.coroutines.CoroutineBuilders
import coroutines.NamedContextElement
import coroutines.ParentJob
import coroutines.ScopeFactory
import coroutines.ScopeHandle
import coroutines.SupervisedJob
import events.ManualFireQueue
import frames.BackendRegistry
import frames.FrameFanout
import frames.FrameListenerBridge
import frames.FrameQueue
import frames.GraphLoop
import frames.SessionListenerBridge
import graph.AutoControlController
import graph.AutoControlListener
import graph.AutoControlState
import graph.GraphProcessorImpl
import graph.GraphSessionImpl
import graph.OutputTracker
import graph.StreamLayoutImpl
import inject.CachedProvider
import dagger.internal.Provider
import `j$`.util.DesugarCollections
import logging.LogConfig
import outputs.OutputIds
import pipe.BackendHandle
import pipe.CameraMetadataSource
import pipe.ControllerHandle
import pipe.DeviceLister
import pipe.DoNotDisturbException
import pipe.GraphListener
import pipe.GraphSettings
import pipe.PipeContext
import pipe.StreamLayout
import pipe.StrictModeSettings
import pipe.SurfaceManager
import pipecomponents.CameraPipeComponent
import pipecomponents.ControllerComponent
import pipecomponents.GraphComponent
import pipecomponents.PipeCameraContext
import quirks.DeviceQuirkRegistry
import quirks.QuirkProvider
import requests.RequestProcessorAdapter
import threading.ClockOffsets
import threading.PipeThreads
import threading.TimeSource
import usecase.CameraPropertySet
import usecase.CaptureFlow
import usecase.ComboListener
import usecase.ControlStateHolder
import usecase.DisplayInfoSource
import usecase.EvCompensationHandler
import usecase.ExposureController
import usecase.FlashHandler
import usecase.FocusMeteringHandler
import usecase.RequestListenerHub
import usecase.State3AHandler
import usecase.TorchHandler
import usecase.TorchStateHandler
import usecase.UseCaseManager
import usecase.UseCaseThreads
import usecase.ZoomCompatControl
import java.util.Collections

/**
 * The bindings of CameraX's own component kinds 0-2, as they stood in [SwitchingProvider.provide]: [SwitchingProvider.kind]
 * selects the component family and [SwitchingProvider.index] the binding within it.
 */
internal fun SwitchingProvider<*>.provideCameraGraph(): Any? {
    return when (kind) {
      0 -> {
        val cameraApp = component as CameraAppComponent
        val cameraComponent = module as CameraComponentImpl
        when (index) {
          0 -> {
            val idConfig = cameraComponent.cameraIdConfig
            val useCaseManager = cameraComponent.useCaseManagerProvider.get() as UseCaseManager
            val configAdapter = cameraComponent.configAdapterProvider.get() as CameraConfigAdapter
            val sessionConfigAdapter = cameraComponent.sessionConfigAdapterProvider.get() as SessionConfigAdapter
            val threads = cameraComponent.threadsProvider.get() as UseCaseThreads
            val callbackMap = cameraComponent.callbackMapProvider.get() as CameraCallbackMap
            CameraControlAdapter(idConfig, useCaseManager, configAdapter, sessionConfigAdapter, threads, callbackMap)
          }
          1 -> {
            val config = cameraApp.config
            val deviceConfig = cameraApp.config
            val devices = config.devices as DeviceLister
            ProvisionChecks.checkProvided(devices)
            val stateProvider = deviceConfig.tracker as CameraStateProvider
            ProvisionChecks.checkProvided(stateProvider)
            val manualFireQueue = ManualFireQueue(13, cameraApp, cameraComponent)
            val cameraConfig = cameraComponent.configProvider.get() as CameraConfigProvider
            val exposureController = cameraComponent.exposureControllerProvider.get() as ExposureController
            val setBuilder = SetBuilder(1)
            setBuilder.add(cameraComponent.evCompensationProvider.get())
            setBuilder.add(cameraComponent.torchProvider.get())
            setBuilder.add(cameraComponent.focusMeteringProvider.get())
            setBuilder.add(cameraComponent.flashHandlerProvider.get())
            setBuilder.add(cameraComponent.torchStateProvider.get())
            setBuilder.add(cameraComponent.state3AProvider.get())
            setBuilder.add(cameraComponent.exposureControllerProvider.get())
            setBuilder.add(cameraComponent.controlStateProvider.get())
            setBuilder.add(cameraComponent.zoomControlProvider.get())
            val items = setBuilder.items
            val controls: Set<*> = if (items.isEmpty()) Collections.EMPTY_SET
                else if (items.size == 1) Collections.singleton(items[0])
                else DesugarCollections.unmodifiableSet(HashSet(items))
            val requestProcessor = cameraComponent.requestProcessorProvider.get() as RequestProcessorAdapter
            val callbackMap = cameraComponent.callbackMapProvider.get() as CameraCallbackMap
            val cameraControlLazy = cameraComponent.cameraControlLazy
            val threadsProvider = cameraComponent.threadsProvider
            val configAdapterProvider = cameraComponent.configAdapterProvider
            val stateMonitor = cameraComponent.stateMonitorProvider.get() as CameraStateMonitor
            val properties = cameraComponent.propertiesProvider.get() as CameraPropertySet
            val stateRegistry = deviceConfig.registry as CameraStateRegistry
            val captureFlow = cameraComponent.captureFlowProvider.get() as CaptureFlow
            val context = deviceConfig.context as Context
            val displayInfo = DisplayInfoSource.from(context)
            UseCaseManager(devices, stateProvider, manualFireQueue, cameraConfig, exposureController, controls,
                requestProcessor, callbackMap, cameraControlLazy, threadsProvider, configAdapterProvider, stateMonitor,
                properties, stateRegistry, captureFlow, context, displayInfo)
          }
          2 -> {
            val properties = cameraComponent.propertiesProvider.get() as CameraPropertySet
            CameraInfoQuery(properties)
          }
          3 -> {
            val idConfig = cameraComponent.cameraIdConfig
            val metadata = cameraComponent.metadataProvider.get() as CameraMetadataSource?
            CameraPropertySet(idConfig, metadata)
          }
          4 -> {
            val devices = cameraApp.config.devices as DeviceLister
            ProvisionChecks.checkProvided(devices)
            val idConfig = cameraComponent.cameraIdConfig
            try {
              val cameraIds = devices.cameraIds()
              p0_2.p(idConfig.cameraId, cameraIds)
            } catch (e: DoNotDisturbException) {
              if (LogConfig.isErrorLoggable()) {
                Log.e("CXCP", "Failed to inject camera metadata: Do Not Disturb mode is on.")
              }
              null
            }
          }
          5 -> {
            val metadata = cameraComponent.metadataProvider.get() as CameraMetadataSource?
            val flashHandler = cameraComponent.flashHandlerProvider.get() as FlashHandler
            val threads = cameraComponent.threadsProvider.get() as UseCaseThreads
            val requestListener = cameraComponent.requestListenerProvider.get() as RequestListenerHub
            ExposureController(metadata, flashHandler, threads, requestListener)
          }
          6 -> {
            val properties = cameraComponent.propertiesProvider.get() as CameraPropertySet
            val quirkProvider = cameraComponent.quirksProvider.get() as QuirkProvider
            val failsWithAutoFlash = quirkProvider.quirks().contains(ImageCaptureFailWithAutoFlashQuirk::class.java)
            val flashMode = if (DeviceQuirkRegistry.get(CrashWhenTakingPhotoWithAutoFlashAEModeQuirk::class.java) != null || failsWithAutoFlash)
                QuirkMode.FLASH_WORKAROUND else QuirkMode.FLASH_DEFAULT
            val threads = cameraComponent.threadsProvider.get() as UseCaseThreads
            FlashHandler(properties, flashMode, threads)
          }
          7 -> {
            val metadata = cameraComponent.metadataProvider.get() as CameraMetadataSource?
            val streamMapCompat = cameraComponent.streamMapCompatProvider.get() as StreamConfigurationMapCompat
            QuirkProvider(metadata, streamMapCompat)
          }
          8 -> {
            val map = cameraComponent.streamConfigurationMapProvider.get() as StreamConfigurationMap?
            val sizeCompat = cameraComponent.streamSizeCompatProvider.get() as StreamSizeCompat
            StreamConfigurationMapCompat(map, sizeCompat)
          }
          9 -> {
            val metadata = cameraComponent.metadataProvider.get() as CameraMetadataSource?
            if (metadata != null) {
              val key = CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP
              (metadata as Camera2MetadataSource).get(key) as StreamConfigurationMap?
            } else {
              null
            }
          }
          10 -> {
            val metadata = cameraComponent.metadataProvider.get() as CameraMetadataSource?
            // Resolved for its side effects only; the map itself is not needed here.
            val map = cameraComponent.streamConfigurationMapProvider.get() as StreamConfigurationMap?
            StreamSizeCompat(metadata)
          }
          11 -> {
            val idConfig = cameraComponent.cameraIdConfig
            val executor = (cameraApp.config.settings as CameraThreadConfig).cameraExecutor
            val dispatcher = CoroutineBuilders.asDispatcher(executor)
            val context = CoroutineBuilders.newSupervisorJob().plus(dispatcher)
            val scopeName = "CXCP-UseCase-" + idConfig.cameraId
            val scope = ScopeFactory.scopeOf(context.plus(NamedContextElement(scopeName)))
            UseCaseThreads(scope, executor, dispatcher)
          }
          12 -> RequestListenerHub()
          13 -> {
            val exposureCompat = cameraComponent.exposureCompatProvider.get() as ExposureCompat
            EvCompensationHandler(exposureCompat)
          }
          14 -> {
            val properties = cameraComponent.propertiesProvider.get() as CameraPropertySet
            val threads = cameraComponent.threadsProvider.get() as UseCaseThreads
            val requestListener = cameraComponent.requestListenerProvider.get() as RequestListenerHub
            ExposureCompat(properties, threads, requestListener)
          }
          15 -> {
            val properties = cameraComponent.propertiesProvider.get() as CameraPropertySet
            val flashHandler = cameraComponent.flashHandlerProvider.get() as FlashHandler
            val threads = cameraComponent.threadsProvider.get() as UseCaseThreads
            val state3A = cameraComponent.state3AProvider.get() as State3AHandler
            val quirkProvider = cameraComponent.quirksProvider.get() as QuirkProvider
            val torchMode = if (quirkProvider.quirks().contains(TorchFlashRequiredFor3aUpdateQuirk::class.java))
                QuirkMode.TORCH_REQUIRED else QuirkMode.TORCH_DEFAULT
            TorchHandler(properties, flashHandler, threads, state3A, torchMode)
          }
          16 -> {
            val properties = cameraComponent.propertiesProvider.get() as CameraPropertySet
            val flashHandler = cameraComponent.flashHandlerProvider.get() as FlashHandler
            val threads = cameraComponent.threadsProvider.get() as UseCaseThreads
            State3AHandler(properties, flashHandler, threads)
          }
          17 -> {
            val properties = cameraComponent.propertiesProvider.get() as CameraPropertySet
            val quirkProvider = cameraComponent.quirksProvider.get() as QuirkProvider
            val focusMode = if (quirkProvider.quirks().contains(AfRegionFlipHorizontallyQuirk::class.java))
                QuirkMode.AF_FLIPPED else QuirkMode.AF_DEFAULT
            val flashHandler = cameraComponent.flashHandlerProvider.get() as FlashHandler
            val threads = cameraComponent.threadsProvider.get() as UseCaseThreads
            val zoomCompat = cameraComponent.zoomCompat()
            FocusMeteringHandler(properties, focusMode, flashHandler, threads, zoomCompat)
          }
          18 -> {
            val torchHandler = cameraComponent.torchProvider.get() as TorchHandler
            val threads = cameraComponent.threadsProvider.get() as UseCaseThreads
            TorchStateHandler(torchHandler, threads)
          }
          19 -> ControlStateHolder()
          20 -> {
            val zoomCompat = cameraComponent.zoomCompat()
            ZoomCompatControl(zoomCompat)
          }
          21 -> {
            val requestCompat = cameraComponent.requestCompatProvider.get() as RequestCompat
            val threads = cameraComponent.threadsProvider.get() as UseCaseThreads
            val requestListener = cameraComponent.requestListenerProvider.get() as RequestListenerHub
            RequestProcessorAdapter(requestCompat, threads, requestListener)
          }
          22 -> RequestCompat()
          23 -> CameraCallbackMap()
          24 -> {
            val properties = cameraComponent.propertiesProvider.get() as CameraPropertySet
            val idConfig = cameraComponent.cameraIdConfig
            val callbackMap = cameraComponent.callbackMapProvider.get() as CameraCallbackMap
            val controlsBundle = cameraComponent.controlsBundleProvider.get() as ControlsBundle
            val comboListener = cameraComponent.comboListenerProvider.get() as ComboListener
            val focusMetering = cameraComponent.focusMeteringProvider.get() as FocusMeteringHandler
            val quirkProvider = cameraComponent.quirksProvider.get() as QuirkProvider
            val stateMonitor = cameraComponent.stateMonitorProvider.get() as CameraStateMonitor
            val streamMapCompat = cameraComponent.streamMapCompatProvider.get() as StreamConfigurationMapCompat
            val capabilities = cameraComponent.capabilitiesProvider.get() as CameraCapabilities
            val dispatchHolder = cameraComponent.dispatchHolder
            CameraInfoAdapter(properties, idConfig, callbackMap, controlsBundle, comboListener, focusMetering,
                quirkProvider, stateMonitor, streamMapCompat, capabilities, dispatchHolder)
          }
          25 -> {
            val zoomControl = cameraComponent.zoomControlProvider.get() as ZoomCompatControl
            val evCompensation = cameraComponent.evCompensationProvider.get() as EvCompensationHandler
            val state3A = cameraComponent.state3AProvider.get() as State3AHandler
            val exposureController = cameraComponent.exposureControllerProvider.get() as ExposureController
            ControlsBundle(zoomControl, evCompensation, state3A, exposureController)
          }
          26 -> ComboListener()
          27 -> {
            val cameraIdString = cameraComponent.cameraIdStringProvider.get() as String
            val quirkProvider = cameraComponent.quirksProvider.get() as QuirkProvider
            val quirkSet: QuirkSet = quirkProvider.quirks()
            CameraQuirksInfo(cameraIdString, quirkSet)
          }
          28 -> {
            val idConfig = cameraComponent.cameraIdConfig
            val cameraId = idConfig.cameraId
            ProvisionChecks.checkProvided(cameraId)
            cameraId
          }
          29 -> {
            cameraApp.ensureInitialized()
            CameraCapabilities()
          }
          30 -> {
            val comboListener = cameraComponent.comboListenerProvider.get() as ComboListener
            val requestListener = cameraComponent.requestListenerProvider.get() as RequestListenerHub
            val idConfig = cameraComponent.cameraIdConfig
            val quirkProvider = cameraComponent.quirksProvider.get() as QuirkProvider
            val cameraConfig = cameraComponent.configProvider.get() as CameraConfigProvider
            val compatConfig = cameraComponent.compatConfig()
            val metadata = cameraComponent.metadataProvider.get() as CameraMetadataSource?
            val config = cameraApp.config
            val stateRegistry = config.registry as CameraStateRegistry
            val manualFireQueue = config.layout as ManualFireQueue
            ProvisionChecks.checkProvided(manualFireQueue)
            CaptureFlow(comboListener, requestListener, idConfig, quirkProvider, cameraConfig, compatConfig, metadata,
                stateRegistry, manualFireQueue)
          }
          31 -> {
            val properties = cameraComponent.propertiesProvider.get() as CameraPropertySet
            val evCompensation = cameraComponent.evCompensationProvider.get() as EvCompensationHandler
            val torchHandler = cameraComponent.torchProvider.get() as TorchHandler
            val focusMetering = cameraComponent.focusMeteringProvider.get() as FocusMeteringHandler
            val torchState = cameraComponent.torchStateProvider.get() as TorchStateHandler
            val state3A = cameraComponent.state3AProvider.get() as State3AHandler
            val exposureController = cameraComponent.exposureControllerProvider.get() as ExposureController
            val zoomControl = cameraComponent.zoomControlProvider.get() as ZoomCompatControl
            val cameraConfig = cameraComponent.configProvider.get() as CameraConfigProvider
            val requestProcessor = cameraComponent.requestProcessorProvider.get() as RequestProcessorAdapter
            val useCaseManager = cameraComponent.useCaseManagerProvider.get() as UseCaseManager
            val threads = cameraComponent.threadsProvider.get() as UseCaseThreads
            val controlState = cameraComponent.controlStateProvider.get() as ControlStateHolder
            CameraInternalAdapter(properties, evCompensation, torchHandler, focusMetering, torchState, state3A,
                exposureController, zoomControl, cameraConfig, requestProcessor, useCaseManager, threads, controlState)
          }
          else -> throw AssertionError(index)
        }
      }
      1 -> {
        val pipeComponent = component as CameraPipeComponent
        val controller = module as ControllerComponent
        val bundle = controller.config as ConfigBundle
        when (index) {
          0 -> {
            val scope = (controller.scopeProvider as Provider<*>).get() as ScopeHandle
            val threads = pipeComponent.threadsProvider.get() as PipeThreads
            val strictMode = pipeComponent.strictModeProvider.get() as StrictModeSettings
            val graphSettings = bundle.settings as GraphSettings
            ProvisionChecks.checkProvided(graphSettings)
            val processor = bundle.devices as GraphProcessorImpl
            val tracker = bundle.tracker as OutputTracker
            val cameraOpener = (controller.cameraOpenerProvider as Provider<*>).get() as CameraOpener
            val sessionFactory = (controller.sessionFactoryProvider as Provider<*>).get() as CaptureSessionFactory
            val ownerComponent = controller.pipeComponent as CameraPipeComponent
            val configThreads = ownerComponent.threadsProvider.get() as PipeThreads
            val configGraphSettings = bundle.settings as GraphSettings
            ProvisionChecks.checkProvided(configGraphSettings)
            val configLayout = bundle.layout as StreamLayoutImpl
            val configQuirks = ownerComponent.quirksProvider.get() as QuirkFlags
            val configStrictMode = ownerComponent.strictModeProvider.get() as StrictModeSettings
            val controllerConfig = ControllerConfig()
            controllerConfig.threads = configThreads
            controllerConfig.graphSettings = configGraphSettings
            controllerConfig.streamLayout = configLayout
            controllerConfig.quirks = configQuirks
            controllerConfig.strictMode = configStrictMode
            val sequenceFactory = pipeComponent.sequenceProcessorFactoryProvider.get() as SequenceProcessorFactory
            val surfaceManager = pipeComponent.surfaceManagerProvider.get() as SurfaceManager
            val quirks = pipeComponent.quirksProvider.get() as QuirkFlags
            val timeSource = pipeComponent.timeSourceProvider.get() as TimeSource
            val pipeContext = bundle.context as PipeContext
            val backend = bundle.registry as BackendImpl
            val layout = bundle.layout as StreamLayoutImpl
            val stateListener = pipeComponent.controllerStateListenerProvider.get() as ControllerStateListener
            ControllerImpl(scope, threads, strictMode, graphSettings, processor, tracker, cameraOpener, sessionFactory,
                controllerConfig, sequenceFactory, surfaceManager, quirks, timeSource, pipeContext, backend, layout,
                stateListener)
          }
          1 -> {
            val threads = pipeComponent.threadsProvider.get() as PipeThreads
            val pipeJob = pipeComponent.pipeJobProvider.get() as ParentJob
            ScopeFactory.scopeOf(SupervisedJob(pipeJob)
                .plus(threads.lightweightContext.plus(NamedContextElement("CXCP-Camera2Controller"))))
          }
          2 -> {
            val cameraManagerProvider = pipeComponent.cameraManagerProvider
            val threads = pipeComponent.threadsProvider.get() as PipeThreads
            val graphSettings = bundle.settings as GraphSettings
            ProvisionChecks.checkProvided(graphSettings)
            val pipeJob = pipeComponent.pipeJobProvider.get() as ParentJob
            val cameraId = graphSettings.cameraId
            CameraOpener(cameraManagerProvider, threads, cameraId, pipeJob)
          }
          3 -> {
            val androidMProvider = controller.androidMProvider as SwitchingProvider
            val androidMHighSpeedProvider = controller.androidMHighSpeedProvider as SwitchingProvider
            val androidNProvider = controller.androidNProvider as SwitchingProvider
            val androidPProvider = controller.androidPProvider as SwitchingProvider
            val androidExtensionProvider = controller.androidExtensionProvider as SwitchingProvider
            val graphSettings = bundle.settings as GraphSettings
            ProvisionChecks.checkProvided(graphSettings)
            val sessionMode = graphSettings.sessionMode
            // Session mode 2 is an extension session, 1 a high-speed session.
            if (sessionMode == 2) {
              if (Build.VERSION.SDK_INT < 31) {
                throw IllegalStateException("Cannot use Extension sessions below Android S")
              }
              androidExtensionProvider.get() as CaptureSessionFactory
            } else {
              val sdkInt = Build.VERSION.SDK_INT
              if (sdkInt >= 28) {
                androidPProvider.get() as CaptureSessionFactory
              } else if (sessionMode == 1) {
                androidMHighSpeedProvider.get() as CaptureSessionFactory
              } else if (sdkInt >= 24) {
                androidNProvider.get() as CaptureSessionFactory
              } else {
                if (graphSettings.input != null) {
                  throw IllegalStateException("Reprocessing is not supported on Android M")
                }
                androidMProvider.get() as CaptureSessionFactory
              }
            }
          }
          4 -> {
            val threads = pipeComponent.threadsProvider.get() as PipeThreads
            val layout = bundle.layout as StreamLayoutImpl
            val graphSettings = bundle.settings as GraphSettings
            ProvisionChecks.checkProvided(graphSettings)
            LegacySessionFactory(threads, layout, graphSettings, 0)
          }
          5 -> {
            val layout = bundle.layout as StreamLayoutImpl
            val threads = pipeComponent.threadsProvider.get() as PipeThreads
            HighSpeedSessionFactory(layout, threads)
          }
          6 -> {
            val threads = pipeComponent.threadsProvider.get() as PipeThreads
            val layout = bundle.layout as StreamLayoutImpl
            val graphSettings = bundle.settings as GraphSettings
            ProvisionChecks.checkProvided(graphSettings)
            LegacySessionFactory(threads, layout, graphSettings, 1)
          }
          7 -> {
            val threads = pipeComponent.threadsProvider.get() as PipeThreads
            val graphSettings = bundle.settings as GraphSettings
            ProvisionChecks.checkProvided(graphSettings)
            val layout = bundle.layout as StreamLayoutImpl
            AndroidPSessionFactory(threads, graphSettings, layout)
          }
          8 -> {
            val threads = pipeComponent.threadsProvider.get() as PipeThreads
            val graphSettings = bundle.settings as GraphSettings
            ProvisionChecks.checkProvided(graphSettings)
            val layout = bundle.layout as StreamLayoutImpl
            val errorHandler = pipeComponent.errorHandlerProvider.get() as DeviceErrorHandler
            val strictMode = pipeComponent.strictModeProvider.get() as StrictModeSettings
            ExtensionSessionFactory(threads, graphSettings, layout, errorHandler, strictMode)
          }
          else -> throw AssertionError(index)
        }
      }
      2 -> {
        val pipeComponent = component as CameraPipeComponent
        val graph = module as GraphComponent
        when (index) {
          0 -> {
            val graphSettings = graph.config.graphSettings as GraphSettings
            ProvisionChecks.checkProvided(graphSettings)
            val metadata = graph.metadataProvider.get() as CameraMetadataSource?
            val processor = graph.processorProvider.get() as GraphProcessorImpl
            val sessionProcessor = graph.processorProvider.get() as GraphProcessorImpl
            val layout = graph.layoutProvider.get() as StreamLayoutImpl
            val tracker = graph.trackerProvider.get() as OutputTracker
            val controllerHandle = graph.controllerLazy.get() as ControllerHandle
            val frameFanout = graph.frameFanoutProvider.get() as FrameFanout
            val frameQueue = graph.frameQueueProvider.get() as FrameQueue
            val graphDefaults = pipeComponent.graphDefaultsProvider.get() as GraphDefaults
            val pipeContext = graph.config.pipeContext as PipeContext
            val frameListenerBridge = graph.frameListenerBridgeProvider.get() as FrameListenerBridge
            val sessionListenerBridge = graph.sessionListenerBridgeProvider.get() as SessionListenerBridge
            val graphLoop = graph.graphLoopProvider.get() as GraphLoop
            val scope = graph.scopeProvider.get() as ScopeHandle
            val autoController = graph.autoControllerProvider.get() as AutoControlController
            GraphSessionImpl(graphSettings, metadata, processor, sessionProcessor, layout, tracker, controllerHandle,
                frameFanout, frameQueue, graphDefaults, pipeContext, frameListenerBridge, sessionListenerBridge,
                graphLoop, scope, autoController)
          }
          1 -> {
            val graphSettings = graph.config.graphSettings as GraphSettings
            ProvisionChecks.checkProvided(graphSettings)
            val backendHandle = graph.backendProvider.get() as BackendHandle
            val cameraId = graphSettings.cameraId
            val backend = backendHandle as BackendImpl
            backend.metadataCache.awaitMetadata(cameraId)
          }
          2 -> {
            val backends = pipeComponent.backendsProvider.get() as BackendRegistry
            ProvisionChecks.checkProvided(graph.config.graphSettings as GraphSettings)
            val cameraContext = pipeComponent.cameraContextProvider.get() as PipeCameraContext
            val backend = backends.defaultBackend
            ProvisionChecks.checkProvided(backend)
            backend
          }
          3 -> {
            val threads = pipeComponent.threadsProvider.get() as PipeThreads
            val taskDispatcher = graph.config
            val pipeContext = taskDispatcher.pipeContext as PipeContext
            val graphSettings = taskDispatcher.graphSettings as GraphSettings
            ProvisionChecks.checkProvided(graphSettings)
            val autoControlListener = graph.listenerProvider.get() as AutoControlListener
            val listeners = graph.listenersProvider.get() as List<*>
            val quirks = pipeComponent.quirksProvider.get() as QuirkFlags
            GraphProcessorImpl(threads, pipeContext, graphSettings, autoControlListener, listeners, quirks)
          }
          4 -> AutoControlListener()
          5 -> {
            val graphSettings = graph.config.graphSettings as GraphSettings
            ProvisionChecks.checkProvided(graphSettings)
            val autoControlListener = graph.listenerProvider.get() as AutoControlListener
            val frameFanout = graph.frameFanoutProvider.get() as FrameFanout
            val listeners = ListUtils.listOfElements(arrayOf<GraphListener>(autoControlListener))
            listeners.add(autoControlListener)
            listeners.add(frameFanout)
            listeners.addAll(graphSettings.defaultListeners)
            listeners
          }
          6 -> {
            val layout = graph.layoutProvider.get() as StreamLayoutImpl
            val frameQueue = graph.frameQueueProvider.get() as FrameQueue
            val metadata = graph.metadataProvider.get() as CameraMetadataSource
            val clockOffsets = graph.clockOffsetsProvider.get() as ClockOffsets
            val key = CameraCharacteristics.SENSOR_INFO_TIMESTAMP_SOURCE
            val timestampSource = (metadata as Camera2MetadataSource).get(key) as Int?
            // Timestamp source 1 means sensor timestamps are realtime-based.
            FrameFanout(layout, frameQueue, timestampSource != null && timestampSource == 1)
          }
          7 -> {
            // Touches the companion so the class is initialized first.
            StreamLayoutImpl.Companion
            val metadata = graph.metadataProvider.get() as CameraMetadataSource?
            val graphSettings = graph.config.graphSettings as GraphSettings
            ProvisionChecks.checkProvided(graphSettings)
            pipeComponent.threadsProvider.get() as PipeThreads
            val outputIds = OutputIds()
            val controllerLazy = graph.controllerLazy
            StreamLayoutImpl(metadata, graphSettings, outputIds, controllerLazy)
          }
          8 -> {
            val taskDispatcher = graph.config
            val pipeContext = taskDispatcher.pipeContext as PipeContext
            val graphSettings = taskDispatcher.graphSettings as GraphSettings
            ProvisionChecks.checkProvided(graphSettings)
            val backendHandle = graph.backendProvider.get() as BackendHandle
            val cameraContext = pipeComponent.cameraContextProvider.get() as PipeCameraContext
            val processor = graph.processorProvider.get() as GraphProcessorImpl
            val streamLayout = graph.layoutProvider.get() as StreamLayout
            val tracker = graph.trackerProvider.get() as OutputTracker
            val backend = backendHandle as BackendImpl
            val componentHolder = backend.componentHolder
            // Touches the companion so the class is initialized first.
            ConfigBundle.Companion
            val layout = streamLayout as StreamLayoutImpl
            val controllerBundle = ConfigBundle()
            controllerBundle.context = pipeContext
            controllerBundle.settings = graphSettings
            controllerBundle.devices = processor
            controllerBundle.layout = layout
            controllerBundle.tracker = tracker
            controllerBundle.registry = backend
            val ownerComponent = componentHolder.target as CameraPipeComponent
            val controller = ControllerComponent(0)
            controller.pipeComponent = ownerComponent
            controller.config = controllerBundle
            controller.scopeProvider = CachedProvider.of(SwitchingProvider(ownerComponent, 1, 1, controller))
            controller.cameraOpenerProvider = CachedProvider.of(SwitchingProvider(ownerComponent, 2, 1, controller))
            controller.androidMProvider = SwitchingProvider(ownerComponent, 4, 1, controller)
            controller.androidMHighSpeedProvider = SwitchingProvider(ownerComponent, 5, 1, controller)
            controller.androidNProvider = SwitchingProvider(ownerComponent, 6, 1, controller)
            controller.androidPProvider = SwitchingProvider(ownerComponent, 7, 1, controller)
            controller.androidExtensionProvider = SwitchingProvider(ownerComponent, 8, 1, controller)
            controller.sessionFactoryProvider = CachedProvider.of(SwitchingProvider(ownerComponent, 3, 1, controller))
            controller.controllerProvider = CachedProvider.of(SwitchingProvider(ownerComponent, 0, 1, controller))
            val controllerHandle = (controller.controllerProvider as Provider<*>).get() as ControllerHandle
            synchronized(backend.lock) {
              backend.controllers.add(controllerHandle)
            }
            ProvisionChecks.checkProvided(controllerHandle)
            controllerHandle
          }
          9 -> {
            val layout = graph.layoutProvider.get() as StreamLayoutImpl
            val controllerLazy = graph.controllerLazy
            val surfaceManager = pipeComponent.surfaceManagerProvider.get() as SurfaceManager
            val streamMap = layout.streamMap
            OutputTracker(layout, controllerLazy, surfaceManager, streamMap)
          }
          10 -> FrameQueue()
          11 -> {
            // Samples clock pairs to find the tightest readings; the measured values are not used further.
            var minNanoDelta = Long.MAX_VALUE
            var minRealtimeDelta = Long.MAX_VALUE
            for (attempt in 0 until 3) {
              val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
              System.currentTimeMillis()
              val delta = SystemClock.elapsedRealtimeNanos() - elapsedRealtimeNanos
              if (delta < minRealtimeDelta) {
                minRealtimeDelta = delta
              }
            }
            for (attempt in 0 until 3) {
              val nanoTime = System.nanoTime()
              SystemClock.elapsedRealtimeNanos()
              val nanoTimeAfter = System.nanoTime()
              val delta = nanoTimeAfter - nanoTime
              if (delta < minNanoDelta) {
                val midpoint = (nanoTime + nanoTimeAfter) / 2
                minNanoDelta = delta
              }
            }
            ClockOffsets()
          }
          12 -> {
            val graphLoop = graph.graphLoopProvider.get() as GraphLoop
            val processor = graph.processorProvider.get() as GraphProcessorImpl
            val scope = graph.scopeProvider.get() as ScopeHandle
            FrameListenerBridge(graphLoop, processor, scope)
          }
          13 -> GraphLoop()
          14 -> {
            val threads = pipeComponent.threadsProvider.get() as PipeThreads
            val pipeJob = pipeComponent.pipeJobProvider.get() as ParentJob
            ScopeFactory.scopeOf(SupervisedJob(pipeJob)
                .plus(threads.lightweightContext.plus(NamedContextElement("CXCP-Graph"))))
          }
          15 -> {
            val graphLoop = graph.graphLoopProvider.get() as GraphLoop
            val processor = graph.processorProvider.get() as GraphProcessorImpl
            val scope = graph.scopeProvider.get() as ScopeHandle
            SessionListenerBridge(graphLoop, processor, scope)
          }
          16 -> {
            // Touches the companion so the class is initialized first.
            AutoControlController.Companion
            val processor = graph.processorProvider.get() as GraphProcessorImpl
            val metadata = graph.metadataProvider.get() as CameraMetadataSource?
            val autoControlState = graph.autoControlStateProvider.get() as AutoControlState
            val autoControlListener = graph.listenerProvider.get() as AutoControlListener
            AutoControlController(processor, metadata, autoControlState, autoControlListener)
          }
          17 -> AutoControlState()
          else -> throw AssertionError(index)
        }
      }
      else -> throw AssertionError(kind)
    }
}
