package media

import android.media.MediaMetadataRetriever

/** Points a [MediaMetadataRetriever] at its data source. */
interface RetrieverInitializer {
    fun initialize(retriever: MediaMetadataRetriever, o: Any)
}
