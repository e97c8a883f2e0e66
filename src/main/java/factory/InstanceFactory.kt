package factory

/** Makes a new instance for an object pool (Glide's FactoryPools.Factory, as the merged classes implement it). */
interface InstanceFactory {
    fun create(): Any
}
