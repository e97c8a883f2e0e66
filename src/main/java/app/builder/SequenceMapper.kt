/*
 * Combines an intermediate by casting it to DealsDetailContent, building its first part as the id
 * and converting its second to the result.
 */
package app.builder

import app.parser.Intermediate
import app.result.ResultPair
import config.Layout2

class SequenceMapper(override val source: Layout2) : BaseMapper() {
    override val state: Intermediate
        get() = EmptyObject
    override fun combine(intermediate: Intermediate): ResultPair {
        // Any other intermediate type throws ClassCastException.
        val seq = intermediate as DealsDetailContent
        val id = seq.first.build()
        return ResultPair(id, seq.second.toResult())
    }
}
