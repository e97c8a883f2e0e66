package app.contentcard

import app.braze.DashboardPromoDependencies
import app.braze.DashboardPromoParams
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The dashboard's logs of a Braze content card back to Braze, one class for both; [taskIndex]
 * selects the body: 23 logs a click on [cardId] (the owner is the dashboard's DashboardPromoParams),
 * 24 an impression of it (the owner is its DashboardPromoDependencies).
 */
class ContentCardLogTask(
    private val owner: Any,
    private val cardId: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Any?>?,
    private val taskIndex: Int,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (taskIndex) {
            23 -> (owner as DashboardPromoParams).repository.onCardClicked(cardId)
            24 -> (owner as DashboardPromoDependencies).repository.onCardImpression(cardId)
            else -> throw IllegalStateException("No log task $taskIndex")
        }
    }
}
