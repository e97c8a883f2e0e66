package app.recentorders

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.selnonex.dairyqueen.features.recentorders.RecentOrdersFragment

/**
 * Will return the owner's ViewModel factory if it implements [HasDefaultViewModelProviderFactory],
 * otherwise the fragment's default factory
 */
class ViewModelFactoryProvider(
  private val fragment: RecentOrdersFragment,
  private val viewModelLazy: Lazy<ViewModelStoreOwner>,
) : () -> ViewModelProvider.Factory {
  override fun invoke(): ViewModelProvider.Factory {
    // viewModelLazy is resolved on each call. An owner without its own default factory falls back
    // to the fragment's factory.
    return (
      (viewModelLazy.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
        ?: fragment.defaultViewModelProviderFactory
      )
  }
}
