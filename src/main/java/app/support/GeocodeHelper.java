package app.support;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.os.Build;

import java.io.IOException;
import java.util.List;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import app.storetime.AddressMapper;
import com.selnonex.dairyqueen.common.domain.restaurants.SearchLocation;
import kotlinx.coroutines.CancellableContinuationImpl;

public final class GeocodeHelper implements SuspendGeocoder
{
    public final Context context;

    public GeocodeHelper(Context context) {
        super();
        this.context = context;
    }

    /**
     * Reverse-geocodes the location to its first address (null when there is none). Below Android 13 the blocking
     * geocoder call runs on the calling thread; from 13 on it waits for the listener form.
     */
    @Override
    public final Object reverseGeocode(final Location location, final Continuation<? super SearchLocation> continuation) {
        final Geocoder geocoder = new Geocoder(context);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            try {
                final List<Address> addresses = geocoder.getFromLocation(location.getLatitude(), location.getLongitude(), 1);
                // At most one result is requested. A null or empty list gives null.
                return addresses == null || addresses.isEmpty() ? null : AddressMapper.toSearchLocation(addresses.get(0));
            }
            catch (IOException e) {
                // Thrown on to the caller as Kotlin would, unchecked.
                ResultKt.throwOnFailure(ResultKt.createFailure(e));
                return null;
            }
        }
        return reverseGeocode(this, geocoder, location, continuation);
    }

    // Suspends until the geocoder callback resumes the continuation with the first result.
    public static final Object reverseGeocode(final GeocodeHelper obj, final Geocoder geocoder, final Location location, final Continuation coroutineBlock) {
        final CancellableContinuationImpl cancellableContinuation = new CancellableContinuationImpl(IntrinsicsKt.intercepted(coroutineBlock), 1);
        cancellableContinuation.initCancellability();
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
        final Object result = cancellableContinuation.getResult();
        return result;
    }
}
