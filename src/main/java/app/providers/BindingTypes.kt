package app.providers

/**
 * Dagger's provider and delegate factory for Kotlin bindings declared with a nullable type
 * argument: dagger's own types only take non-null ones.
 */
typealias BindingProvider<T> = dagger.internal.Provider<T & Any>

typealias BindingDelegate<T> = dagger.internal.DelegateFactory<T & Any>
