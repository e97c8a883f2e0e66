package app.renlavik

import com.selnonex.dairyqueen.features.mydq.MyDqFragment
import kotlin.jvm.internal.Lambda

/**
 * Supplies the activity's view-model store, creation extras or factory, or the fragment itself,
 * depending on [kind].
 */
class MyDqActivityLambda(
    private val fragment: MyDqFragment,
    private val kind: Int,
) : Lambda<Any>(0), () -> Any {
    /**
     * Kinds 0 to 2 call requireActivity, which throws IllegalStateException when the fragment is
     * detached. Any other kind returns the fragment.
     */
    override fun invoke(): Any {
        return when (kind) {
            0 -> fragment.requireActivity().viewModelStore
            1 -> fragment.requireActivity().defaultViewModelCreationExtras
            2 -> fragment.requireActivity().defaultViewModelProviderFactory
            else -> fragment
        }
    }
}
