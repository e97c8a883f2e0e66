/*
 * Lazily fetches a ComponentViewModel from the owner's view model store and hands out its
 * component, creating it on the first get and caching it after. Double-checked locking on a
 * private lock with a volatile field means concurrent first calls build it only once.
 */
package app.viewmodel

import app.di2.ViewModelComponent
import app.util.supplier.Supplier
import backnavigation.ViewModelOwner
import com.google.firebase.messaging.z_2
import viewmodel.ViewModelFactory

class LazyViewModel(private val storeOwner: ViewModelOwner) : Supplier {

    @Volatile
    private var value: ViewModelComponent? = null
    private val lock = Any()

    private val factoryOwner: ViewModelOwner = storeOwner

    override fun get(): Any? {
        if (value == null) {
            synchronized(lock) {
                if (value == null) {
                    val factory = ViewModelFactory(factoryOwner, 2)
                    val provider = z_2(
                        storeOwner.viewModelStore,
                        factory,
                        storeOwner.defaultViewModelCreationExtras
                    )
                    // Looked up under the default key built from the holder's class name.
                    val modelClass = ComponentViewModel::class
                    // qualifiedName is null for local or anonymous classes, which have no stable
                    // key.
                    val className = modelClass.qualifiedName
                        ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
                    value = (provider.t(
                        "androidx.lifecycle.ViewModelProvider.DefaultKey:$className",
                        modelClass
                    ) as ComponentViewModel).component
                }
            }
        }
        // Every later call returns the same cached component.
        return value
    }
}
