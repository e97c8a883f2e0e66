package app.preferences

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner

/**
 * The view-model owner producers of the account screens' fragments, merged under one class: [kind]
 * picks what [fragment] (a fragment, or the producer another instance wraps) yields.
 */
class FragmentStoreProvider<out T>(
    private val fragment: Any,
    private val kind: Int
) : () -> T {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): T {
        return when (kind) {
            // Kinds 0 to 2 use the host activity, so view models outlive this fragment.
            // requireActivity throws if the fragment is detached.
            0 -> (fragment as Fragment).requireActivity().viewModelStore
            1 -> (fragment as Fragment).requireActivity().defaultViewModelCreationExtras
            2 -> (fragment as Fragment).requireActivity().defaultViewModelProviderFactory
            // The owner a wrapped producer gives (the lazy owner of help, legal, manage payments
            // and preference center).
            5, 10, 15, 23 -> (fragment as Function0<*>).invoke() as ViewModelStoreOwner
            // Kinds 4, 9 and 14 (and any other) are the fragment itself as the owner.
            else -> fragment
        } as T
    }
}
