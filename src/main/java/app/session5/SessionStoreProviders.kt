package app.session5

import com.squareup.moshi.Moshi

/** The bindings of [SessionStoreProvider], called by the application component. */
object SessionStoreProviders {
    /** The JSON serializer of the content client's converter; the response classes bring their adapters. */
    @JvmStatic
    fun provideSerializer(module: SessionStoreProvider): Moshi = Moshi.Builder().build()
}
