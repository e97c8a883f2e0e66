/*
 * Turns the Geocoder's asynchronous listener into a coroutine result. A lookup with matches
 * resumes the waiting call with the first address as a SearchLocation, an empty lookup resumes it
 * with null, and an error resumes it with an IOException.
 */
package app.support

import android.location.Address
import android.location.Geocoder
import app.storetime.AddressMapper
import java.io.IOException
import com.selnonex.dairyqueen.common.domain.restaurants.SearchLocation
import kotlinx.coroutines.CancellableContinuation

class GeocodeResultCallback(private val continuation: CancellableContinuation<SearchLocation?>) : Geocoder.GeocodeListener {
    override fun onGeocode(results: MutableList<Address>) {
        if (results.isEmpty()) {
            continuation.resumeWith(Result.success(null))
        } else {
            // Only the first address is used; any later results are ignored.
            val first = results[0]
            continuation.resumeWith(Result.success(AddressMapper.toSearchLocation(first)))
        }
    }

    override fun onError(errorMessage: String?) {
        // As the blocking form below Android 13 throws IOException, a failed lookup fails the call.
        continuation.resumeWith(Result.failure(IOException(errorMessage)))
    }
}
