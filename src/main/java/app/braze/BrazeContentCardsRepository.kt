/*
 * Fetches Braze content cards through a suspending call and acts on them by card id. Each
 * operation asks for a fresh card list. It registers a subscriber that resumes a coroutine,
 * requests a refresh and waits at most 30 seconds. Captioned image cards become ContentCard
 * values, and click and impression calls log to the card matching the id.
 */
package app.braze

import android.content.Context
import android.os.Bundle
import app.netstate.Insights
import com.braze.Braze
import com.braze.enums.Channel
import com.braze.events.ContentCardsUpdatedEvent
import com.braze.models.cards.CaptionedImageCard
import com.braze.models.cards.Card
import com.braze.ui.BrazeDeeplinkHandler
import com.braze.ui.actions.UriAction
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeout
import kotlin.time.Duration.Companion.seconds

internal class BrazeContentCardsRepository(
    private val context: Context
) : BrazeDashboardPromoRepository {
    override suspend fun fetchCaptionedCards(): List<ContentCard> {
        return fetchContentCardsWithTimeout()
            .filterIsInstance<CaptionedImageCard>()
            .map { ContentCard(it) }
    }

    private suspend fun fetchContentCardsWithTimeout(): List<Card> {
        return withTimeout(30.seconds) {
            // If no update arrives within 30 seconds, withTimeout cancels this suspension and
            // throws, and the cancellation handler below removes the subscriber.
            suspendCancellableCoroutine { c: CancellableContinuation<List<Card>> ->
                val subscriber = ContentCardsSubscriber(c)

                // The subscriber is registered before the refresh is requested, so it is in place
                // to receive the update the refresh produces.
                Braze.getInstance(context).subscribeToContentCardsUpdates(subscriber)
                Braze.getInstance(context).requestContentCardsRefresh()

                c.invokeOnCancellation {
                    Braze.getInstance(context).removeSingleSubscription(
                        subscriber,
                        ContentCardsUpdatedEvent::class.java
                    )
                }
            }
        }
    }

    override suspend fun onCardClicked(cardId: String) {
        // The fallback warning runs whenever this chain ends in null: no card has the id, the card
        // has no URL, or its URI scheme is the one excluded below.
        fetchContentCardsWithTimeout().firstOrNull { it.id == cardId }?.let { card: Card ->
            card.logClick()

            (card.url)?.let { uriString: String ->
                val extras = Bundle()
                // The card's extras are copied as strings into the bundle, so the deeplink action
                // carries them.
                card.extras.keys.forEach { extras.putString(it, card.extras[it]) }

                BrazeDeeplinkHandler.getInstance().createUriActionFromUrlString(
                    uriString,
                    extras,
                    card.openUriInWebView,
                    Channel.CONTENT_CARD
                )
            }?.takeUnless { it.uri.scheme == "dairyqueen" }
                ?.let { uriAction: UriAction ->
                    BrazeDeeplinkHandler.getInstance().gotoUri(context, uriAction)
                }
        } ?: run {
            Insights.reportWarning(BrazePromoLogClickEvent.INSTANCE)
        }
    }

    override suspend fun onCardImpression(cardId: String) {
        // A warning is reported only when no card with this id is in the fetched list.
        fetchContentCardsWithTimeout().firstOrNull { it.id == cardId }
            ?.let {
                it.logImpression()
            } ?: run {
            Insights.reportWarning(BrazePromoLogImpressionEvent.INSTANCE)
        }
    }
}
