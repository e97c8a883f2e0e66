package app.favoritelocation

import app.listing.ListEntry
import app.listing.value

// Several single-argument lambdas, selected by kind. The kinds nothing of the app builds stand in
// MappingFunctionUnusedKinds.kt (out of the build).
class MappingFunction(val kind: Int) : Function1<Any?, Any?> {

    /**
     * Each kind is a separate function. p0 is cast to the type that kind expects, so a wrong
     * argument throws ClassCastException.
     */
    override fun invoke(p0: Any?): Any? {
        when (kind) {
            3 -> {
                val entry = p0 as ListEntry
                return entry.value
            }
            else -> throw IllegalArgumentException("No mapping for MappingFunction kind " + kind)
        }
    }
}

