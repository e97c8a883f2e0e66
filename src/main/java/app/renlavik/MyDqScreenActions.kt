/*
 * Bundles the sixteen no-argument callbacks that MyDqScreen receives. MyDqScreenContent fills each
 * one with a bound reference to a fragment method, in the positional order declared here.
 */
package app.renlavik

data class MyDqScreenActions(
    val onViewPoints: () -> Unit,
    val onViewFanReferral: () -> Unit,
    val onViewPrivacyChoices: () -> Unit,
    val onViewCommunicationsPrefs: () -> Unit,
    val onEditProfile: () -> Unit,
    val onChangePassword: () -> Unit,
    val onViewOrders: () -> Unit,
    val onScanReceipt: () -> Unit,
    val onManagePayments: () -> Unit,
    val onFindLocation: () -> Unit,
    val onLogout: () -> Unit,
    val onViewHelpAndFeedback: () -> Unit,
    val onViewLegal: () -> Unit,
    val onViewNutritionInfo: () -> Unit,
    val onViewAboutDq: () -> Unit,
    val onSignInSignUp: () -> Unit,
)
