package app.tipselection

import app.support.ComposerConstants

/**
 * What the delivery details screen does with the status of saving its apt/suite and instructions
 * (TipSelectionUseCase.resolveDispatchTip): SOLO_EVENT, the save succeeded, closes the screen (SubscriptionInactive);
 * EMIT_CONFIRMED, it failed, shows the error (SubscriptionActive).
 */
object TipSelectionAction {
    val SOLO_EVENT: ComposerConstants = ComposerConstants.Success
    val EMIT_CONFIRMED: ComposerConstants = ComposerConstants.Error
}
