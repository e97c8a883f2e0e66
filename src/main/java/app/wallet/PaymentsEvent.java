package app.wallet;

/**
 * Empty abstract base type that ClickLambda receives and casts to a card-options type.
 */
public abstract class PaymentsEvent {
}
