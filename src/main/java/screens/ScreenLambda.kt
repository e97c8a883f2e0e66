package screens

import app.common.OverlayState
import app.common.OverlayVisible
import app.compose.modifier.Alignment
import app.compose.modifier.ComposedModifiers
import app.compose.modifier.ModifierCompanion
import app.compose3.ComposeComponents
import app.di2.MainNavContent
import app.login.ui.LoginScreenKt
import app.network.ComposableLambdaFactory
import app.node.NodeSetters
import app.runtime.Composer
import app.runtime.State
import app.runtime.Updater
import com.selnonex.dairyqueen.ComposeActivity

/**
 * The compose shell's screen host (kind 19 of app.location2.ScreenContentLambda, moved here so the
 * shell does not need the other kinds' areas): a box with the login host around the main
 * navigation, and the loading overlay over it while [second] (the overlay state) is visible.
 */
class ScreenLambda(
    @JvmField val kind: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?,
) : Function2<Any?, Any?, Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            19 -> {
                val activity = first as ComposeActivity
                val overlayState = second as State<*>
                val composer = p1 as Composer
                val changed = p2 as Int
                val activityStable = ComposeActivity.stable
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // Box layout node that hosts the app content
                    val measurePolicy = androidx.compose.foundation.layout.n_2.d(Alignment.topStart, false)
                    val keyHash = composer.compoundKeyHash
                    // Folds the Long hash into an Int by XOR of its high and low 32 bits. For
                    // example, 0x1_00000002 gives 3.
                    val hash = (keyHash xor (keyHash ushr 32)).toInt()
                    val localMap = composer.currentLocalMap()
                    val modifier = ComposedModifiers.materialize(composer, ModifierCompanion.instance)
                    val factory = NodeSetters.create
                    composer.startReusableNode()
                    // A node is created only while inserting. On recomposition the existing node
                    // is reused.
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    // These setters apply to the node started or reused just above, so they must
                    // stay between startReusableNode and the end call.
                    Updater.set(composer, measurePolicy, NodeSetters.setMeasurePolicy)
                    Updater.set(composer, localMap, NodeSetters.setLocalMap)
                    Updater.setKeyHash(composer, hash, NodeSetters.setKeyHash)
                    Updater.applyKeyHash(composer, NodeSetters.onKeyHash)
                    Updater.set(composer, modifier, NodeSetters.setModifier)
                    LoginScreenKt.LoginScreenHost(
                        activity.dqFirebaseAnalytics,
                        activity.logSignUpStartedEvent,
                        activity.logScanForDineInEvent,
                        activity.logRecentOrdersScreenViewEvent,
                        activity.facebookLoginWrapper,
                        activity.googleLoginWrapper,
                        activity.userErrorMessageProvider,
                        activity.deepLinkManager,
                        ComposableLambdaFactory.rememberLambda(-517530429, MainNavContent(activity, 1), composer),
                        composer,
                        100663296,
                    )
                    // A null overlay state counts as not visible. The overlay comes after
                    // LoginScreenHost, so it is emitted as the later child of the box.
                    if ((overlayState.value as OverlayState?) is OverlayVisible) {
                        // The two branches use distinct group keys, so showing or hiding the
                        // overlay replaces this group rather than misaligning its content.
                        composer.startReplaceGroup(864147734)
                        ComposeComponents.LoadingOverlay(6, composer, true)
                    } else {
                        composer.startReplaceGroup(859104003)
                    }
                    // Closes the replace group opened in either branch above.
                    composer.end(false)
                    // Closes the reusable node and must pair with startReusableNode.
                    composer.end(true)
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
        return Unit
    }
}
