package z

/**
 * A two-part key under its shrunk name: a namespace and a name, both as given (toLocaleKey builds
 * one with the "sprd" namespace and a lowercased name).
 */
data class c_2(val namespace: String, val name: String)
