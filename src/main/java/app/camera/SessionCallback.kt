package app.camera

import android.util.Size
import app.collections.CollectionUtils
import app.core.Threads
import app.output.OutputUseCase
import app.output.ProcessorOutput
import app.output.ProcessorState
import app.pipeline.CaptureStateInfo
import app.pipeline.SessionHandlerState
import app.pipeline.SessionListener
import `j$`.util.DesugarCollections
import java.util.ArrayList

class SessionCallback(val owner: OutputUseCase, val value: Any, val kind: Int) : SessionListener {
    override fun onError(info: CaptureStateInfo) {
        when (kind) {
            0 -> {
                (owner as CameraProcessor).also {
                    it.updateSessionConfigs(
                        CollectionUtils.singletonList(
                            it.createSessionConfig(value as Size).build(),
                        ),
                    )
                    it.notifyReset()
                }
            }
            else -> {
                (owner as ProcessorState).also {
                    // Only rebuilt while attached to a camera.
                    if (it.getAttachedCamera() != null) {
                        Threads.checkMainThread()
                        it.errorListener?.let { handle ->
                            handle.close()
                            it.errorListener = null
                        }

                        it.surface?.let { surface ->
                            surface.close()
                            it.surface = null
                        }

                        (value as ProcessorOutput).release()
                        it.clearOutputs()
                        val pipeline = it.createPipeline(it.currentConfig as SessionHandlerState, it.streamSpec!!)
                        it.pipeline = pipeline
                        it.updateSessionConfigs(
                            DesugarCollections.unmodifiableList(
                                ArrayList<Any>().apply {
                                    add(pipeline.build())
                                },
                            ),
                        )
                        it.notifyReset()
                    }
                }
            }
        }
    }
}
