/*
 * Bridges Braze's callback to a coroutine: when a content cards update event fires, the suspended
 * caller resumes with every card in that event.
 */
package app.braze

import com.braze.events.ContentCardsUpdatedEvent
import com.braze.events.IEventSubscriber
import com.braze.models.cards.Card
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

internal class ContentCardsSubscriber(private val continuation: CancellableContinuation<List<Card>>) : IEventSubscriber<ContentCardsUpdatedEvent> {
    override fun trigger(message: ContentCardsUpdatedEvent) {
        val cards = message.allCards
        continuation.resume(cards)
    }
}
