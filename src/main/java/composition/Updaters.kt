package composition

/** The Updater steps of a node (see app.runtime.Updater) under the names the MFA screen's layout code uses. */
object Updaters {
    /** Updater.set: the setter runs on the node when inserting or when [value] changed. */
    @JvmStatic
    fun set(composer: Any, value: Any?, setter: Any?) = app.runtime.Updater.set(composer, value, setter)

    /** Updater.set of the compositeKeyHash (the node's key hash setter). */
    @JvmStatic
    fun setCompositeHash(composer: Any, hash: Int, setter: Any?) = com.google.protobuf.p0_2.N(hash, composer, setter, composer, null)

    /** Updater.reconcile: [block] runs on the node (the attach step after the key hash). */
    @JvmStatic
    fun attach(composer: Any, block: Any?) = app.runtime.Updater.applyKeyHash(composer, block)
}
