/*
 * Collects owner1 through a fresh OnceCollector, so collector gets START at most once per invoke.
 */
package app.flow

import app.flow.base.SourceFlow
import kotlin.jvm.internal.Ref

class CollectLambda(
    val owner1: SourceFlow
) {
    suspend operator fun invoke(collector: CollectionState) {
        val startEmitted = Ref.BooleanRef()

        owner1.collect(OnceCollector(startEmitted, collector))
    }
}
