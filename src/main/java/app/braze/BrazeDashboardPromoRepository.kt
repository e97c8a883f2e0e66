package app.braze

/**
 * The dashboard's promos from Braze content cards (BrazeContentCardsRepository): the captioned
 * cards, and a card's click or impression logged back to Braze.
 */
internal interface BrazeDashboardPromoRepository {

    /** The captioned-image content cards, flattened into [ContentCard]s. */
    suspend fun fetchCaptionedCards(): List<ContentCard>

    /** The cards the dashboard shows: the captioned cards under the name the promo loader uses. */
    suspend fun fetchContentCards(): List<ContentCard> = fetchCaptionedCards()

    /** Logs a click on the card [cardId] and opens its link. */
    suspend fun onCardClicked(cardId: String)

    /** Logs an impression of the card [cardId]. */
    suspend fun onCardImpression(cardId: String)
}
