package androidx.compose.foundation

import app.productdetail.coroutines.LocationDetailViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * A coroutine body the shrinker merged under this name, one kind per launch site. Kind 27 is the location detail
 * screen's start: it loads the amenity definitions the screen lists.
 */
class m0_2(
    val owner: Any?,
    val completion: Continuation<*>?,
    val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            27 -> (owner as LocationDetailViewModel).loadAmenities()
            else -> throw IllegalArgumentException("Unknown kind $kind")
        }
    }
}
