package app.deal.sheet

import app.state.SavableState

// Several two-argument lambdas sharing one class; [id] selects the body to run.
class OptionComposeFunction(val id: Int) : (Any?, Any?) -> Any? {

    /**
     * The first argument is discarded, so this behaves exactly like the primary constructor.
     */
    constructor(unused: Int, id: Int) : this(id)

    /**
     * Each branch casts its arguments to the types it expects. A mismatched call throws
     * ClassCastException instead of returning null.
     */
    override fun invoke(first: Any?, second: Any?): Any? {
        when (id) {
            15 -> {
                val state = second as SavableState
                // Delegates entirely to the state's own saveable form.
                return state.toSaveable()
            }
            else -> throw IllegalArgumentException("No body for OptionComposeFunction id $id")
        }
    }
}
