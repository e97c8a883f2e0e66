package u8

import android.os.Bundle

typealias NavDirections = androidx.navigation.NavDirections
typealias NavArgs = androidx.navigation.NavArgs
typealias NavController = androidx.navigation.NavController

/** NavDirections under its shrunk member names: a = actionId, b = arguments. */
interface b0_2 : androidx.navigation.NavDirections {
    fun a(): Int

    fun b(): Bundle

    override val actionId: Int
        get() = a()

    override val arguments: Bundle
        get() = b()
}
