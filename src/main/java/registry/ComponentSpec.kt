package registry

/**
 * A component as a registrar declares it: name, the interfaces it provides, its dependencies,
 * how eagerly it is made, its type, the factory that makes it and the events it publishes.
 */
class ComponentSpec<T>(
    val name: String?,
    val providedInterfaces: Set<Class<in T>>,
    val dependencies: Set<Any>,
    val instantiation: Int,
    val type: Int,
    val factory: Any,
    val publishedEvents: Set<Class<*>>,
)
