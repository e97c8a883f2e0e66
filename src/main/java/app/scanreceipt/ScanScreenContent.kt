/*
 * Composable lambda drawing either the camera scan bottom sheet or the scaffold body from one
 * screen state, chosen by kind.
 */
package app.scanreceipt

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import app.ui.deals.ScanReceiptComposables
import h3.s_2

// kind 0 renders the bottom sheet content, any other kind the scaffold body.
internal class ScanScreenContent(private val screenState: CameraScanScreenState, private val kind: Int) : Function3<Any?, s_2, Int, Unit> {
  override fun invoke(scope: Any?, composer: s_2, changed: Int) {
    when (kind) {
      0 -> {
        scope as ColumnScope
        // O receives the low bit of changed and whether its 0x11 bits differ from 16; changed 17
        // gives true, 16 gives false. Content is drawn when O returns true, else R runs.
        if (composer.O(changed and 1, (changed and 0x11) != 16)) {
          ScanReceiptComposables.sheetContent(screenState, composer, 0)
        } else {
          composer.R()
        }
      }
      else -> {
        scope as PaddingValues
        if (composer.O(changed and 1, (changed and 0x11) != 16)) {
          ScanReceiptComposables.screenContent(screenState, composer, 0)
        } else {
          composer.R()
        }
      }
    }
  }
}
