package construct

/** Makes a new instance on each call. */
interface InstanceConstructor {
    fun construct(): Any
}
