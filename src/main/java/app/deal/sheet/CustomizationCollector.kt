package app.deal.sheet

import app.camera.work.EventCollectorCustomizationKind
import com.selnonex.dairyqueen.features.productdetail.customization.ProductCustomizationFragment
import kotlinx.coroutines.CoroutineScope
import l8.v0_2

/** Suspend blocks for [fragment], chosen by [componentIndex]: 0 collects the view model's item state; any other value runs block 0 through the lifecycle helper. */
class CustomizationCollector(
  val fragment: ProductCustomizationFragment,
  val componentIndex: Int,
) : suspend (CoroutineScope) -> Unit {
  /**
   * Any non-zero index hands the fragment and an index-0 instance to v0_2.m.
   */
  override suspend fun invoke(scope: CoroutineScope) {
    when (componentIndex) {
      // Item state is forwarded to an EventCollector built with index 11.
      0 -> fragment.productDetailViewModel.upsellItemsState.collect(EventCollectorCustomizationKind(fragment, 11))
      else -> v0_2.m(fragment, CustomizationCollector(fragment, 0))
    }
  }
}
