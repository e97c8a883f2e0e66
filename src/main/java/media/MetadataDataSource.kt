package media

import android.media.MediaMetadataRetriever

/** Points a [MediaMetadataRetriever] at a video's data (Glide's video decoder initializer). */
interface MetadataDataSource {
    fun initialize(retriever: MediaMetadataRetriever, source: Any?)
}
