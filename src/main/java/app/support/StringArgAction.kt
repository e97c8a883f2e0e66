package app.support

import app.netstate.NetworkInfoCollector

/* Action taking a single string argument; the operation is selected by opcode. */
class StringArgAction(private val argument: String, private val opcode: Int) : (Any?) -> Any? {
    /** The form UserTraitsBuilder builds it in: the birthday that failed to parse, stored under its key (opcode 0). */
    constructor(argument: String) : this(argument, 0)

    /**
     * p1 is cast to the type each opcode expects, so a wrong receiver throws ClassCastException.
     * Side-effect opcodes return Unit.
     */
    override fun invoke(p1: Any?): Any? {
        return when (opcode) {
            // Opcodes 0, 12 and 13 store the argument in the collector under a fixed key.
            0 -> {
                (p1 as NetworkInfoCollector).put(argument, "date_string")
                Unit
            }

            12 -> {
                (p1 as NetworkInfoCollector).put(argument, "product_type")
                Unit
            }

            13 -> {
                (p1 as NetworkInfoCollector).put(argument, "deal_id")
                Unit
            }

            else -> throw IllegalArgumentException("No action for opcode $opcode")
        }
    }
}
