package nav

/** The library's navigator under the name the compose shell's decompiled host uses. */
typealias Navigator<T> = androidx.navigation.Navigator<T>
