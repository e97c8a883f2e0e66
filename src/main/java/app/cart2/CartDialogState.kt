package app.cart2

/**
 * The dialog over the cart (the content's `dialogState`, the view model's [CartViewModel.dialogState]): checkout
 * could not go on because the cart did not pass its check before checkout; [message] is the server's reason when
 * it gave one (else the screen's generic error). Closed through CartActions.onDismissBottomSheet.
 */
data class CartDialogState(val message: String?)
