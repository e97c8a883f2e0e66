/*
 * Exposes the state provider given at construction as cameraStateProvider and, while initializing,
 * creates lazy holders around a FlagChecker over the camera properties and a CallableAdapter over
 * this controller, plus a ComposerConstants instance.
 */
package app.camera

import app.camera.capture.CallableAdapter
import app.camera.capture.DealsDetailViewState
import app.camera.capture.FlagChecker
import app.config.ConfigAdapter
import app.provider.LazyProvider
import app.session2.CameraGraphContext

class CameraController(
    configAdapter: ConfigAdapter,
    flashControl: FlashControl,
    torchControl: FavoriteOrdersResult,
    videoUsageControl: VideoUsageControl,
    threads: CameraExecutor,
    requestListener: RequestListener,
    detailState: DealsDetailViewState?,
    cameraProperties: ContactInfoUiState,
    useCaseCameraStateProvider: LazyProvider,
    useCaseGraphContext: CameraGraphContext,
) : AnimationListener {

    /**
     * This is the only constructor argument kept as a property; the rest are used in init or not
     * stored.
     */
    val cameraStateProvider: LazyProvider = useCaseCameraStateProvider

    init {
        // The lazy values are set up here but never read.
        lazy(FlagChecker(cameraProperties, 1))
        lazy(CallableAdapter(this, 16))
        ComposerConstants()
    }

    override fun onCameraEvent(i: Int) {
    }
}
