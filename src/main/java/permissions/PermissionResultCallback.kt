package permissions

import app.cart2.CartActions

/**
 * What the cart does with the answer to its location sheet's permission request (kind 5): it goes on to checkout,
 * whatever the answer, as the sheet's other button does. The view model's checkout step then finds the sheet
 * already seen and the permission as the user left it.
 */
class PermissionResultCallback(
    private val actions: CartActions,
    private val kind: Int,
) : (Map<String, Boolean>) -> Unit {
    override fun invoke(grants: Map<String, Boolean>) {
        actions.onCheckout.invoke()
    }
}
