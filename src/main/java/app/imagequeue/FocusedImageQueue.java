/*
 * Bounded frame queue that admits only frames whose capture metadata reports locked or passive
 * focus together with converged exposure and white balance; every other frame is closed at once.
 * Admitted frames go to the front of the deque under the shared `lock`. When the queue is full,
 * one frame is dequeued first and closed after the lock is released. Any Throwable is rethrown
 * unchecked through `sneakyThrow`.
 */
package app.imagequeue;

import app.compat.FunctionAdapter2;
import app.reflect.AeState;
import app.reflect.AwbState;
import app.reflect.CaptureState;
import app.reflect.FocusState;
import camera.core.CameraStateAdapter;
import imaging.Frame;
import imaging.FrameMetadata;
import java.util.ArrayDeque;
import queue.ImageQueue;

public final class FocusedImageQueue extends ImageQueue {
    public final void enqueueImage(Frame imageProxy) {
        try {
            FrameMetadata metadata = imageProxy.getFrameMetadata();
            // Metadata not wrapped in `CameraStateAdapter` gives no capture state, and such frames
            // are rejected below.
            boolean hasCaptureState = metadata instanceof CameraStateAdapter;
            Object removed = null;
            CaptureState captureState;
            if (hasCaptureState) {
                captureState = ((CameraStateAdapter) metadata).delegate;
            } else {
                captureState = null;
            }
            // Only frames with settled focus, exposure and white balance are queued
            if (captureState == null || (captureState.getFocusState() != FocusState.LOCKED_FOCUSED && captureState.getFocusState() != FocusState.PASSIVE_FOCUSED
                    || (captureState.getAeState() != AeState.CONVERGED || captureState.getAwbState() != AwbState.CONVERGED))) {
                // The queue does not take the rejected frame, so it is closed here.
                imageProxy.close();
                return;
            }
            synchronized (this.lock) {
                // The size is checked before adding. For example, with `maxImages` 3 and three
                // frames queued, `dequeue` is called before the fourth frame is added.
                if (((ArrayDeque) images).size() >= this.maxImages) {
                    removed = dequeue();
                }
                ((ArrayDeque) images).addFirst(imageProxy);
            }
            // The evicted frame is closed outside the lock.
            if (removed != null) {
                ((Frame) removed).close();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public FocusedImageQueue(int i, FunctionAdapter2 imageQueueCallback) {
        super(i, imageQueueCallback);
    }

    /**
     * The unchecked cast lets a checked Throwable leave without being declared; the return type
     * only lets callers write `throw`.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
