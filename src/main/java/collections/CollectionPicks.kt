package collections

import kotlin.random.Random

/** The standard library's pick of a random element of a collection. */
object CollectionPicks {
    @JvmStatic
    fun randomElement(collection: Collection<*>, random: Random): Any? = collection.random(random)
}
