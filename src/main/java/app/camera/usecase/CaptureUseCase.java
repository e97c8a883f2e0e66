/*
 * Subclass of x0_2 that hands a format and size to its superclass and answers f() with one shared
 * default future rather than building a new one on each call.
 */
package app.camera.usecase;

import android.util.Size;

import com.google.common.util.concurrent.ListenableFuture;

import app.compat2.FutureCompleters;

import app.reflect.x0_2;

public final class CaptureUseCase extends x0_2 {

    @Override
    public final ListenableFuture f() {
      return FutureCompleters.defaultFuture;
    }

    public CaptureUseCase(int format, Size size) {
      super(format, size);
    }
}
