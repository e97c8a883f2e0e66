package app.session5

import com.selnonex.dairyqueen.common.moshi.AmenityTypeAdapter
import com.squareup.moshi.Moshi

/** The bindings of [SessionStoreProvider], called by the application component. */
object SessionStoreProviders {
    /**
     * The JSON serializer of the content client's converter; the response classes bring their adapters, the
     * amenity definitions' types (a sealed class) are read by AmenityTypeAdapter.
     */
    @JvmStatic
    fun provideSerializer(module: SessionStoreProvider): Moshi = Moshi.Builder().add(AmenityTypeAdapter()).build()
}
