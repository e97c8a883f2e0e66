package flowutil

import androidx.lifecycle.LiveData
import androidx.lifecycle.asFlow
import kotlinx.coroutines.flow.Flow

/**
 * The shrunk name of lifecycle's LiveData-to-flow conversion (FlowLiveDataConversions); hands on
 * to the library.
 */
object FlowConversions {

    /** A cold flow of the live data's values, observed on the main thread while collected. */
    @JvmStatic
    fun <T> asFlow(liveData: LiveData<T>): Flow<T> = liveData.asFlow()
}
