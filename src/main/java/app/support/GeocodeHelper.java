package app.support;

import android.content.Context;
import android.location.Geocoder;
import android.location.Location;

import kotlin.ResultKt;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import app.camera.work.CoroutineBlock;

public final class GeocodeHelper
{
    public final Context context;

    public GeocodeHelper(Context context) {
        super();
        this.context = context;
    }

    // Suspends until the geocoder callback resumes the continuation with the first result.
    public static final Object reverseGeocode(final GeocodeHelper obj, final Geocoder geocoder, final Location location, final CoroutineBlock coroutineBlock) {
        final a40.m cancellableContinuation = new a40.m(1, IntrinsicsKt.intercepted(coroutineBlock));
        cancellableContinuation.q();
        try {
            // Asks for at most one result. This listener form of getFromLocation needs Android API
            // level 33 or later.
            geocoder.getFromLocation(location.getLatitude(), location.getLongitude(), 1, new GeocodeResultCallback(cancellableContinuation));
        }
        catch (Throwable t) {
            // A synchronous throw resumes the continuation with that failure, so the caller gets
            // the exception instead of waiting for a callback.
            cancellableContinuation.resumeWith(ResultKt.createFailure(t));
        }
        final Object result = cancellableContinuation.p();
        return result;
    }
}
