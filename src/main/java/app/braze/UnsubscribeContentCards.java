/*
 * Callback that, when invoked, removes one content-cards subscriber from the Braze instance
 * obtained for the owning repository's context, and then returns Unit.
 */
package app.braze;

import com.braze.Braze;
import com.braze.events.ContentCardsUpdatedEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class UnsubscribeContentCards implements Function1 {
    public final BrazeContentCardsRepository owner;
    public final ContentCardsSubscriber subscriber;

    public UnsubscribeContentCards(BrazeContentCardsRepository brazeContentCardsRepository, ContentCardsSubscriber contentCardsSubscriber) {
        this.owner = brazeContentCardsRepository;
        this.subscriber = contentCardsSubscriber;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument must be a Throwable or null, or the cast throws ClassCastException.
        Throwable th = (Throwable) obj;
        // Only this subscriber's subscription to ContentCardsUpdatedEvent is removed; the Braze
        // instance comes from the owner's context each time this is invoked.
        Braze.Companion_2.getInstance(this.owner.context).removeSingleSubscription(this.subscriber, ContentCardsUpdatedEvent.class);
        return Unit.INSTANCE;
    }
}
