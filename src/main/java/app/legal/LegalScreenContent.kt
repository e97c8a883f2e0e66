/*
 * Renders the legal screen as a composable function whose branch is chosen by type. Type 0 wraps
 * content in the fragment's selected theme, and that content is a remembered instance of this
 * class with type 1. Type 1 caches the fragment's four click handlers in the composer, packs them
 * into LegalScreenActions and draws LegalScreen.
 */
package app.legal

import com.selnonex.dairyqueen.features.mydq.legal.MyDqLegalFragment
import composition.ComposeLambdas
import runtime.Composer
import runtime.ComposerDefaults
import screens.LegalScreen
import theme.ThemeProvider

/**
 * Type 0 gives the theme wrapper; any other value gives the screen itself.
 */
public class LegalScreenContent(
    private val fragment: MyDqLegalFragment,
    private val type: Int,
) : Function2<Composer, Int, Unit> {

    override fun invoke(p0: Composer, p1: Int) {
        when (type) {
            0 -> {
                val composer: Composer? = p0
                // When shouldExecute returns false for the low flag bits, the group is skipped
                // rather than rebuilt.
                if (composer!!.shouldExecute(p1 and 1, p1 and 3 != 2)) {
                    // The themed content is this same class with type 1, so the nesting stops
                    // after one level.
                    ThemeProvider(
                        fragment.getSelectedTheme.theme,
                        ComposeLambdas.rememberLambda(
                            1641931906,
                            LegalScreenContent(fragment, 1), // Trampoline to type=1 branch
                            composer,
                        ),
                        composer, 48
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                val composer: Composer? = p0
                if (composer!!.shouldExecute(p1 and 1, p1 and 3 != 2)) {
                    // Each bound handler is remembered and only re-created when the fragment changes
                    val backChanged = composer.changed(fragment)
                    // rememberedValue takes no key, so the order of these four reads and updates
                    // ties each slot to its handler; reordering them would mix up the handlers.
                    var onClickBack = composer.rememberedValue()
                    val empty = ComposerDefaults.empty
                    // A slot equal to ComposerDefaults.empty has nothing cached yet, so the bound
                    // reference is created and stored.
                    if (backChanged || onClickBack === empty) {
                        onClickBack = fragment::onClickBack
                        composer.updateRememberedValue(onClickBack)
                    }
                    val termsChanged = composer.changed(fragment)
                    var onClickTermsConditions = composer.rememberedValue()
                    if (termsChanged || onClickTermsConditions === empty) {
                        onClickTermsConditions = fragment::onClickTermsConditions
                        composer.updateRememberedValue(onClickTermsConditions)
                    }
                    val privacyChanged = composer.changed(fragment)
                    var onClickPrivacy = composer.rememberedValue()
                    if (privacyChanged || onClickPrivacy === empty) {
                        onClickPrivacy = fragment::onClickPrivacy
                        composer.updateRememberedValue(onClickPrivacy)
                    }
                    val accessibilityChanged = composer.changed(fragment)
                    var onClickAccessibility = composer.rememberedValue()
                    if (accessibilityChanged || onClickAccessibility === empty) {
                        onClickAccessibility = fragment::onClickAccessibility
                        composer.updateRememberedValue(onClickAccessibility)
                    }
                    // Each slot is filled here only with a no-argument fragment method reference,
                    // and these casts rely on that.
                    val uiState = LegalScreenActions(
                        onClickTermsConditions = onClickTermsConditions as () -> Unit,
                        onClickPrivacy = onClickPrivacy as () -> Unit,
                        onClickAccessibility = onClickAccessibility as () -> Unit,
                        onClickBack = onClickBack as () -> Unit,
                    )
                    LegalScreen(uiState, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
    }
}
