/*
 * Gets a ScreenModel of the given class from a ModelProvider chosen by precedence. An explicit
 * factory comes first, then the owner's default factory if the owner offers one, and otherwise a
 * provider built from the owner alone.
 */
package app.ui2

import extras.ModelExtras
import lifecycle.DefaultFactoryOwner
import lifecycle.ModelFactory
import lifecycle.ModelProvider
import lifecycle.ModelStoreOwner
import lifecycle.ScreenModel
import providers.ProviderBuilder
import runtime.UiComposer
import kotlin.reflect.KClass

object ViewModelHelpers {
    const val DEFAULT_FLAGS = 0

    @JvmStatic fun resolveViewModel(
        modelClass: KClass<*>,
        owner: ModelStoreOwner,
        factory: ModelFactory?,
        extras: ModelExtras,
        composer: UiComposer?
    ): ScreenModel {
        val provider =
            when {factory != null -> ModelProvider(owner.viewModelStore, factory, extras)
                owner is DefaultFactoryOwner -> ModelProvider(owner.viewModelStore, owner.defaultViewModelProviderFactory, extras)
                else -> ProviderBuilder.fromOwner(owner, null, 6)
            }
        return provider.obtain(modelClass)
    }
}
