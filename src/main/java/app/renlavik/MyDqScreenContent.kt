/*
 * Acts as a two-argument callback whose meaning is picked by kind. Kind 0 builds a second instance
 * with kind 2 and hands it, with the fragment's selected theme, to ThemeProvider.ProvideTheme, so
 * the rendering branch runs inside that theme. Kind 1 turns a (String, Bundle) pair into a
 * MyDqResultEvent carrying a fresh id from the view model's generator and adds it to the view
 * model's events. The rendering branch gathers sixteen fragment callbacks into MyDqScreenActions
 * and passes them, with the view model, to MyDqScreens.MyDqScreen.
 */
package app.renlavik

import android.os.Bundle
import app.compose.ThemeProvider
import com.selnonex.dairyqueen.features.mydq.MyDqFragment

/**
 * Kind 0 wraps the screen in the selected theme, kind 1 handles a fragment result,
 * any other kind renders the screen with the fragment's actions.
 */
class MyDqScreenContent(
    private val fragment: MyDqFragment,
    private val kind: Int,
) : Function2<Any?, Any?, Unit> {

    /**
     * The casts to () -> Unit at the end can only be checked as far as Function0 at run time,
     * which is why the warning is suppressed.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(first: Any?, second: Any?) {
        // Each branch casts first and second itself, so a pair of the wrong types for the kind
        // throws ClassCastException before any other work is done.
        when (kind) {
            0 -> {
                val composer = first as h3.s_2
                val changed = second as Int
                // The first argument is the low bit of changed, and the second is false only when
                // the two low bits equal 2. For example, changed = 2 gives O(0, false), changed =
                // 3 gives O(1, true) and changed = 0 gives O(0, true).
                if (composer.O(changed and 1, (changed and 3) != 2)) {
                    // The content is a new instance with kind 2, so it ends up in the else branch
                    // below. The fixed number and 48 are passed as they stand.
                    ThemeProvider.ProvideTheme(
                        fragment.getSelectedTheme.theme,
                        p3.k_2.c(-1060684517, MyDqScreenContent(fragment, 2), composer),
                        composer,
                        48,
                    )
                } else {
                    // Runs in place of ProvideTheme, so the theme is not read on this pass.
                    composer.R()
                }
            }
            1 -> {
                // The key and bundle are only cast and never read, so a result under any key whose
                // value is a Bundle adds one event.
                first as String
                second as Bundle
                val viewModel = fragment.viewModel
                // The id and event are made before the loop, so every retry appends the same event
                // with the same id.
                val generated = viewModel.idGenerator.generate()
                val event = MyDqResultEvent()
                event.id = generated
                val events = viewModel.events
                // Retry until the event is appended atomically
                while (true) {
                    // compareAndSet succeeds only if events still holds current. If another writer
                    // replaced the value between the read and the set, the loop reads the newer
                    // list and rebuilds from it, so neither write is dropped.
                    val current = events.value
                    if (events.compareAndSet(current, m10.e_2.Z(current as List<*>, event))) break
                }
            }
            else -> {
                val composer = first as h3.s_2
                val changed = second as Int
                // This is the same flag test as in the theme branch, and R runs when it fails.
                if (composer.O(changed and 1, (changed and 3) != 2)) {
                    val viewModel = fragment.viewModel
                    // In every block below, the value from L is compared with this object by
                    // identity (===).
                    val empty = h3.o_2.a

                    // This pattern repeats for all sixteen callbacks. h(fragment) and L() are both
                    // called every time. A new bound reference is created and stored through i0
                    // only when h returns true or L returned the empty marker; otherwise the value
                    // L returned is passed on unchanged.
                    val pointsChanged = composer.h(fragment)
                    var onViewPoints: Any? = composer.L()
                    if (pointsChanged || onViewPoints === empty) {
                        onViewPoints = fragment::onViewPoints
                        composer.i0(onViewPoints)
                    }

                    val fanReferralChanged = composer.h(fragment)
                    var onViewFanReferral: Any? = composer.L()
                    if (fanReferralChanged || onViewFanReferral === empty) {
                        onViewFanReferral = fragment::onViewFanReferral
                        composer.i0(onViewFanReferral)
                    }

                    val communicationChanged = composer.h(fragment)
                    var onViewCommunicationPreferences: Any? = composer.L()
                    if (communicationChanged || onViewCommunicationPreferences === empty) {
                        onViewCommunicationPreferences = fragment::onViewCommunicationPreferences
                        composer.i0(onViewCommunicationPreferences)
                    }

                    val privacyChanged = composer.h(fragment)
                    var onViewPrivacyChoices: Any? = composer.L()
                    if (privacyChanged || onViewPrivacyChoices === empty) {
                        onViewPrivacyChoices = fragment::onViewPrivacyChoices
                        composer.i0(onViewPrivacyChoices)
                    }

                    val editProfileChanged = composer.h(fragment)
                    var onEditProfile: Any? = composer.L()
                    if (editProfileChanged || onEditProfile === empty) {
                        onEditProfile = fragment::onEditProfile
                        composer.i0(onEditProfile)
                    }

                    val changePasswordChanged = composer.h(fragment)
                    var onChangePassword: Any? = composer.L()
                    if (changePasswordChanged || onChangePassword === empty) {
                        onChangePassword = fragment::onChangePassword
                        composer.i0(onChangePassword)
                    }

                    val ordersChanged = composer.h(fragment)
                    var onViewOrders: Any? = composer.L()
                    if (ordersChanged || onViewOrders === empty) {
                        onViewOrders = fragment::onViewOrders
                        composer.i0(onViewOrders)
                    }

                    val scanReceiptChanged = composer.h(fragment)
                    var onScanReceipt: Any? = composer.L()
                    if (scanReceiptChanged || onScanReceipt === empty) {
                        onScanReceipt = fragment::onScanReceipt
                        composer.i0(onScanReceipt)
                    }

                    val paymentsChanged = composer.h(fragment)
                    var onManagePayments: Any? = composer.L()
                    if (paymentsChanged || onManagePayments === empty) {
                        onManagePayments = fragment::onManagePayments
                        composer.i0(onManagePayments)
                    }

                    val findLocationChanged = composer.h(fragment)
                    var onFindLocation: Any? = composer.L()
                    if (findLocationChanged || onFindLocation === empty) {
                        onFindLocation = fragment::onFindLocation
                        composer.i0(onFindLocation)
                    }

                    val logoutChanged = composer.h(fragment)
                    var onLogout: Any? = composer.L()
                    if (logoutChanged || onLogout === empty) {
                        onLogout = fragment::onLogout
                        composer.i0(onLogout)
                    }

                    val helpChanged = composer.h(fragment)
                    var onViewHelpAndFeedback: Any? = composer.L()
                    if (helpChanged || onViewHelpAndFeedback === empty) {
                        onViewHelpAndFeedback = fragment::onViewHelpAndFeedback
                        composer.i0(onViewHelpAndFeedback)
                    }

                    val legalChanged = composer.h(fragment)
                    var onViewLegal: Any? = composer.L()
                    if (legalChanged || onViewLegal === empty) {
                        onViewLegal = fragment::onViewLegal
                        composer.i0(onViewLegal)
                    }

                    val nutritionChanged = composer.h(fragment)
                    var onViewNutritionInfo: Any? = composer.L()
                    if (nutritionChanged || onViewNutritionInfo === empty) {
                        onViewNutritionInfo = fragment::onViewNutritionInfo
                        composer.i0(onViewNutritionInfo)
                    }

                    val aboutChanged = composer.h(fragment)
                    var onViewAboutDq: Any? = composer.L()
                    if (aboutChanged || onViewAboutDq === empty) {
                        onViewAboutDq = fragment::onViewAboutDq
                        composer.i0(onViewAboutDq)
                    }

                    val signInChanged = composer.h(fragment)
                    var onSignInSignUp: Any? = composer.L()
                    if (signInChanged || onSignInSignUp === empty) {
                        onSignInSignUp = fragment::onSignInSignUp
                        composer.i0(onSignInSignUp)
                    }

                    // Arguments are positional and follow the parameter order of
                    // MyDqScreenActions, which puts privacy choices before communication
                    // preferences, the reverse of the order the blocks above build them in. All
                    // the parameters share the type () -> Unit, so swapping two would compile but
                    // wire a button to the wrong fragment method.
                    MyDqScreens.MyDqScreen(
                        viewModel,
                        MyDqScreenActions(
                            onViewPoints as () -> Unit,
                            onViewFanReferral as () -> Unit,
                            onViewPrivacyChoices as () -> Unit,
                            onViewCommunicationPreferences as () -> Unit,
                            onEditProfile as () -> Unit,
                            onChangePassword as () -> Unit,
                            onViewOrders as () -> Unit,
                            onScanReceipt as () -> Unit,
                            onManagePayments as () -> Unit,
                            onFindLocation as () -> Unit,
                            onLogout as () -> Unit,
                            onViewHelpAndFeedback as () -> Unit,
                            onViewLegal as () -> Unit,
                            onViewNutritionInfo as () -> Unit,
                            onViewAboutDq as () -> Unit,
                            onSignInSignUp as () -> Unit,
                        ),
                        composer,
                        0,
                    )
                } else {
                    // Reached when the flag test fails: no callback is read or stored, and
                    // MyDqScreen is not called on this pass.
                    composer.R()
                }
            }
        }
    }
}
