/*
 * Returns the DispatchLocationSearchFragment it was built with each time it is invoked, as a
 * zero-argument function.
 */
package app.navigation

import com.selnonex.dairyqueen.features.findalocation.DispatchLocationSearchFragment
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class FragmentLambda(
    private val fragment: DispatchLocationSearchFragment,
    private val kind: Int,
) : Lambda<DispatchLocationSearchFragment>(0), Function0<DispatchLocationSearchFragment> {

    override fun invoke() =
        when (kind) {
            0 -> fragment
            1 -> fragment
            else -> fragment
        }
}
