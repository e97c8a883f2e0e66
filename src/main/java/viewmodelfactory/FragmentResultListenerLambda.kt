package viewmodelfactory

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider

/**
 * A fragment's viewModels() factory producer written out: the owner's default factory, or the
 * fragment's own when the owner has none. The owner is resolved lazily on each invoke; [kind]
 * names the fragment it serves.
 */
class FragmentResultListenerLambda(
    @JvmField val kind: Int,
    private val fragment: Fragment,
    private val owner: Lazy<*>,
) : () -> ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory =
        (owner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: fragment.defaultViewModelProviderFactory
}
