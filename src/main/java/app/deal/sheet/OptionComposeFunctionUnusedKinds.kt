package app.deal.sheet

// The ids of OptionComposeFunction that nothing in the build builds, moved here verbatim: the option sheet's
// deselect/select copies and composables, Compose text and pager savers (id 25, which the listed
// app/scroll/ObservableScrollState.java builds) and other compiled lambdas. Id 15, the save half of
// BooleanStateHolder's saver, stays in OptionComposeFunction.kt. Stays out of the build.

import android.os.CancellationSignal
import androidx.compose.foundation.layout.h2_2
import androidx.compose.ui.node.LayoutNode
import androidx.credentials.playservices.controllers.ResponseUtils
import app.common.CommonComposables
import app.common.CommonIndicators
import app.graphics.ImagePainter
import app.grid.GridScrollState
import app.lazy.ItemSpan
import app.lazy.ListScrollState
import app.listing.ListingComposables
import app.material.IconComposables
import app.pager.PagerScrollState
import app.panel.PanelComposables
import app.registry.StateRegistry
import app.resources.PainterResources
import app.resources.StringResources
import app.runtime.RecomposeScopes
import app.runtime.UiComposer
import app.saveable.SaveScope
import app.sheet.SheetComposables
import app.state.SavableState
import app.text.SelectionRange
import app.text.TextSavers
import app.text.input.InputValue
import app.theme.AppColors
import app.theme.IconStyle
import app.theme.Palette
import app.theme.ThemeLocals
import app.ui.modifier.Modifiers
import app.ui2.ModifierExtensions
import com.selnonex.dairyqueen.common.domain.productdetail.ProductOption
import com.selnonex.dairyqueen.common.domain.productdetail.ProductOptionGroup
import com.selnonex.dairyqueen.production.R

class OptionComposeFunctionUnusedKinds(val id: Int) : (Any?, Any?) -> Any? {

    /**
     * The first argument is discarded, so this behaves exactly like the primary constructor.
     */
    constructor(unused: Int, id: Int) : this(id)

    /**
     * Each branch casts its arguments to the types it expects. A mismatched call throws
     * ClassCastException instead of returning null.
     */
    override fun invoke(first: Any?, second: Any?): Any? {
        when (id) {
            // Ignores the first argument and returns a deselected copy of the option.
            0 -> {
                val option = second as ProductOption
                return option.copy(isSelected = false)
            }
            1 -> {
                val option = second as ProductOption
                return option.copy(isSelected = true)
            }
            // The selection limit applies only when maxSelections is above 1. For example, with a
            // limit of 3 and 2 already selected, the option is selected; with 3 already selected,
            // an unselected option comes back unchanged. A null limit or a limit of 1 always
            // selects.
            2 -> {
                val group = first as ProductOptionGroup
                var option = second as ProductOption
                val maxSelections = group.maxSelections
                if (maxSelections != null && maxSelections > 1) {
                    // A group with null options counts as 0 selected.
                    val selectedCount = group.options?.count { it.isSelected } ?: 0
                    // Only select when already selected or the group's limit is not yet reached
                    if (option.isSelected || selectedCount < maxSelections) {
                        option = option.copy(isSelected = true)
                    }
                } else {
                    option = option.copy(isSelected = true)
                }
                return option
            }
            // Nested groups are reset through withDefaults. A null optionGroups stays null because
            // of the safe call.
            3 -> {
                val option = second as ProductOption
                val groups = option.optionGroups?.map { it.withDefaults() }
                return option.copy(optionGroups = groups, isSelected = true)
            }
            // Same reset as branch 3, but the option comes back deselected.
            4 -> {
                val option = second as ProductOption
                val groups = option.optionGroups?.map { it.withDefaults() }
                return option.copy(optionGroups = groups, isSelected = false)
            }
            5 -> {
                // Identity branch: the option is returned as given.
                return second as ProductOption
            }
            6 -> {
                // The change flags are rebuilt from 1, so the incoming second argument is ignored
                // here.
                SheetComposables.SheetContent(RecomposeScopes.updateChangedFlags(1), first as UiComposer)
                return Unit
            }
            7 -> {
                SheetComposables.SheetPlaceholder(RecomposeScopes.updateChangedFlags(1), first as UiComposer)
                return Unit
            }
            8 -> {
                val composer = first as UiComposer
                val changed = second as Int
                // Only bit 0 and whether the low two bits equal 2 reach the composer. For example,
                // changed = 2 passes 0 and false. When the composer declines, the group is
                // skipped.
                if (!composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            9 -> {
                val composer = first as UiComposer
                val changed = second as Int
                if (!composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            10 -> {
                (first as LayoutNode).canMultiMeasure = true
                return Unit
            }
            11 -> {
                PanelComposables.PanelContent(RecomposeScopes.updateChangedFlags(1), first as UiComposer)
                return Unit
            }
            12 -> {
                val composer = first as UiComposer
                val changed = second as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    val painter = PainterResources.painterResource(R.drawable.ic_envelope, 0, composer)
                    val style = IconStyle.Default
                    IconComposables.Icon(
                        painter,
                        null,
                        ModifierExtensions.styled(Modifiers.Empty, null, null, null, style, 7),
                        0L,
                        composer,
                        ImagePainter.`$stable` or 0x1b0,
                        8
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            13 -> {
                val composer = first as UiComposer
                val changed = second as Int
                if (!composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            14 -> {
                val scope = first as SaveScope
                val value = second as InputValue
                // The result is a two-element list: the saved text at index 0 and the saved
                // selection at index 1.
                val savedText = TextSavers.save(value.text, TextSavers.AnnotatedTextSaver, scope)
                val selection = value.selection
                return arrayListOf(
                    savedText,
                    TextSavers.save(SelectionRange(selection), TextSavers.RangeSaver, scope)
                )
            }
            16 -> {
                val composer = first as UiComposer
                val changed = second as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    IconComposables.Icon(
                        PainterResources.painterResource(R.drawable.ic_menu_default, 0, composer),
                        null,
                        h2_2.m(Modifiers.Empty, 150),
                        Palette.Neutral,
                        composer,
                        ImagePainter.`$stable` or 0xdb0,
                        0
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            17 -> {
                val state = second as GridScrollState
                // The saved form is [index, offset], in that order.
                return listOf(state.position.index(), state.position.offset())
            }
            18 -> {
                ListingComposables.ListingContent(RecomposeScopes.updateChangedFlags(1), first as UiComposer)
                return Unit
            }
            19 -> {
                val composer = first as UiComposer
                val changed = second as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    IconComposables.Icon(
                        PainterResources.painterResource(R.drawable.ic_close, 0, composer),
                        StringResources.stringResource(R.string.widget_close, composer),
                        null,
                        (composer.consume(ThemeLocals.LocalAppColors) as AppColors).iconTint,
                        composer,
                        ImagePainter.`$stable`,
                        4
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            20 -> {
                // Every item gets a span of 1, whatever arguments are passed.
                return ItemSpan(1)
            }
            21 -> {
                val state = second as ListScrollState
                // Same [index, offset] layout as the grid branch, but for a list.
                return listOf(state.position.index(), state.position.offset())
            }
            22 -> {
                val saved = (second as StateRegistry).performSave()
                // An empty save result becomes null, so an empty map is never returned.
                return if (saved.isNotEmpty()) saved else null
            }
            23 -> {
                @Suppress("UNCHECKED_CAST")
                return ResponseUtils.Companion.`$r8$lambda$4xDG5tuFzF9vPvJ3Fz0XD1ZPNoc`(
                    first as CancellationSignal,
                    second as () -> Unit
                )
            }
            24 -> {
                val composer = first as UiComposer
                val changed = second as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    IconComposables.ThemedIcon(
                        PainterResources.painterResource(R.drawable.ic_info_rebrand, 0, composer),
                        StringResources.stringResource(R.string.app_feedback_more_information, composer),
                        null,
                        composer,
                        ImagePainter.`$stable` or 0x30
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            25 -> {
                val pager = second as PagerScrollState
                return listOf(
                    pager.position.currentPage(),
                    pager.position.pageOffsetFraction().coerceIn(-0.5f, 0.5f),
                    pager.pageCount()
                )
            }
            26 -> {
                val composer = first as UiComposer
                val changed = second as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    CommonComposables.CommonContent(0, composer)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            27 -> {
                val composer = first as UiComposer
                val changed = second as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    IconComposables.Icon(
                        PainterResources.painterResource(R.drawable.ic_clear, 0, composer),
                        StringResources.stringResource(R.string.widget_clear, composer),
                        null,
                        0L,
                        composer,
                        ImagePainter.`$stable`,
                        12
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            28 -> {
                val composer = first as UiComposer
                val changed = second as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    IconComposables.Icon(
                        PainterResources.painterResource(R.drawable.ic_back, 0, composer),
                        null,
                        null,
                        (composer.consume(ThemeLocals.LocalAppColors) as AppColors).navigationIconTint,
                        composer,
                        ImagePainter.`$stable` or 0x30,
                        4
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            else -> {
                // Catches every id above 28 as well as any negative id, so an unexpected id still
                // renders the indicator instead of failing.
                val composer = first as UiComposer
                val changed = second as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    CommonIndicators.Indicator(0, 1, composer, null)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}
