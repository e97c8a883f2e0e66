/*
 * Holds two Braze content-card callbacks. onCardAction ignores its arguments and always returns
 * false; onCardEvent has an empty body.
 */
package contentcards

import android.content.Context
import com.braze.models.cards.Card
import com.braze.ui.actions.IAction
import com.braze.ui.contentcards.listeners.IContentCardsActionListener

object ContentCardActions {

    fun onCardAction(
        contentCardsActionListener: IContentCardsActionListener?,
        context: Context,
        card: Card,
        action: IAction?
    ): Boolean {
        return false
    }

    fun onCardEvent(
        contentCardsActionListener: IContentCardsActionListener?,
        context: Context,
        card: Card
    ) {
    }
}
