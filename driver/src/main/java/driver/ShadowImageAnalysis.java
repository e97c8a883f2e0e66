// Plain stand-in for the camera device (none opens under Robolectric), written for this project: where the program hands CameraX its analyzer, the frames come from image files (stubs.device.FileCameraFrames, the device.camera.frames setting).
package driver;

import androidx.camera.core.ImageAnalysis;
import java.util.concurrent.Executor;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;
import stubs.device.FileCameraFrames;

import static org.robolectric.util.reflector.Reflector.reflector;

/**
 * CameraX's ImageAnalysis with the device's camera in place: no camera device opens under Robolectric, so once
 * the program sets its analyzer (as a LifecycleCameraController does when a scan screen binds it), the frames of
 * the device.camera.frames setting are handed to it on its executor, in order. The analyzer is set on the use case
 * as CameraX sets it. Needs androidx.camera.core among the instrumented packages.
 */
@Implements(ImageAnalysis.class)
public class ShadowImageAnalysis {

    @RealObject
    private ImageAnalysis realAnalysis;

    @Implementation
    protected void setAnalyzer(Executor executor, ImageAnalysis.Analyzer analyzer) {
        reflector(ImageAnalysisReflector.class, realAnalysis).setAnalyzer(executor, analyzer);
        FileCameraFrames.deliver(executor, analyzer);
    }

    @ForType(ImageAnalysis.class)
    interface ImageAnalysisReflector {
        @Direct
        void setAnalyzer(Executor executor, ImageAnalysis.Analyzer analyzer);
    }
}
