package app.recentorders

import com.selnonex.dairyqueen.features.recentorders.RecentOrdersFragment

/**
 * Returns the fragment it was created with
 */
class FragmentProvider(
  private val fragment: RecentOrdersFragment,
) : () -> RecentOrdersFragment {
  /**
   * Always returns the same instance and keeps it reachable while this provider lives.
   */
  override fun invoke(): RecentOrdersFragment {
    return fragment
  }
}
