/*
 * Builds the customization header from a CustomizeHeaderModel. Component 0 draws HeaderBar with
 * the state's title and icon and passes CustomizationHeader(model, 1) as a composable lambda. That
 * lambda draws the action button: the action title in upper case, enabled per action.enabled,
 * calling action.onClick, and padded by Space2 through spacingPadding.
 */
package app.deal.sheet

import app.productoptions.CustomizeHeaderModel
import app.ui.deals.ActionButton
import app.ui.header.HeaderBar
import app.ui2.ModifierExt
import h3.s_2
import theme.Space2

/** Header content for [model], chosen by [componentIndex]: 0 draws the header bar; any other value draws its action button. */
class CustomizationHeader(val model: CustomizeHeaderModel, val componentIndex: Int) :
  Function2<s_2, Int, Unit> {
  override fun invoke(composer: s_2, changed: Int) {
    when (this.componentIndex) {
      // Each component draws only when composer.O returns true for the low two bits of changed,
      // and otherwise calls composer.R.
      0 -> if (composer.O(changed and 1, (changed and 3) != 2)) {
        val model = this.model
        HeaderBar(model.state.title, null, model.state.icon, 0L, 0.0f,
            p3.k_2.c(962677287, CustomizationHeader(model, 1), composer), null, composer,
            (f4.a_2.`$stable` shl 6) or 0x30000, 90)
      } else {
        composer.R()
      }

      else -> if (composer.O(changed and 1, (changed and 3) != 2)) {
        val model = this.model
        val title = model.state.action.title.uppercase()
        val onClick = model.state.action.onClick
        val bottomSpace = Space2
        ActionButton(title, onClick, ModifierExt.spacingPadding(w3.o_2.b, null, null, null, bottomSpace, 7), null, null,
            0L, model.state.action.enabled, composer, 384, 56)
      } else {
        composer.R()
      }
    }
  }
}
