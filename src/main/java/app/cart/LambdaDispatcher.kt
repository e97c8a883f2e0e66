package app.cart

// One function object whose behaviour is selected by [kind]
class LambdaDispatcher(@JvmField val kind: Int) : Function1<Any?, Any?> {
    /**
     * Each kind casts p1 to the type it expects, and a wrong type throws ClassCastException. The kinds
     * nothing of the app builds are in LambdaDispatcherOtherKinds.kt (out of the build).
     */
    override fun invoke(p1: Any?): Any? {
      when (kind) {
          3 -> {
              (p1 as Unit)
              return true
          }
          4 -> return (p1 as Int)
          21 -> {
              // Arrays are rendered element by element, anything else through toString
              if (p1 is Array<*>) {
                  // Nested arrays recurse through this same kind. Each element's result must be a
                  // CharSequence.
                  return p1.joinToString(prefix = "[", postfix = "]", transform = { this.invoke(it) as CharSequence })
              }
              else {
                  return p1.toString()
              }
          }
          22 -> {
              (p1 as List<*>)
              return Unit
          }
          else -> throw IllegalArgumentException("Unknown kind: $kind")
      }
    }
}
