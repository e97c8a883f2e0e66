package presentation

import javax.inject.Inject

/**
 * The order confirmation's presenter, as CheckoutConfirmationFragment has it injected. The
 * fragment only holds it: its screen is drawn from ManualFireViewModel's state
 * (CheckoutConfirmationContent), so no member of it is read.
 */
class CheckoutConfirmationPresenter @Inject constructor()
