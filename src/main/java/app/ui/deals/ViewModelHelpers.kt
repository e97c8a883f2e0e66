/*
 * Scopes a screen's view model and saved state to a navigation back-stack entry.
 * ProvideViewModelStores exposes the entry as the view model store, lifecycle and saved-state
 * owner. ViewModelScope then gets or creates the w8.a_2 view model and hands it the saveable state
 * holder. It renders content under that model's key.
 */
package app.ui.deals

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.saveable.SaveableStateHolder
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.InitializerViewModelFactoryBuilder
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavBackStackEntry
import androidx.savedstate.compose.LocalSavedStateRegistryOwner
import app.delegate.DelegateAdapter
import java.math.BigDecimal
import java.text.DecimalFormat

object ViewModelHelpers {

    @Composable
    fun ProvideViewModelStores(
        navEntry: NavBackStackEntry,
        registry: SaveableStateHolder,
        content: @Composable () -> Unit
    ) {
        CompositionLocalProvider(
            LocalViewModelStoreOwner provides navEntry,
            LocalLifecycleOwner provides navEntry,
            LocalSavedStateRegistryOwner provides navEntry
        ) {
            ViewModelScope(registry, content)
        }
    }

    @Composable
    fun ViewModelScope(
        registry: SaveableStateHolder,
        content: @Composable () -> Unit
    ) {
        val owner = LocalViewModelStoreOwner.current
        // This must run inside ProvideViewModelStores or another provider of the owner, or it
        // throws.
        if (owner == null) { throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner") }
        val ktClass = w8.a_2::class
        val builder = InitializerViewModelFactoryBuilder()
        builder.addInitializer(w8.a_2::class) { w8.a_2(createSavedStateHandle()) }
        val extras = if (owner is HasDefaultViewModelProviderFactory) {
            owner.defaultViewModelCreationExtras
        } else {
            CreationExtras.Empty
        }
        // The factory is rebuilt on each composition, but it runs only when the owner's store has
        // no w8.a_2 yet.
        val vm = viewModel(ktClass, owner, factory = builder.build(), extras = extras)
        // This is reassigned on every recomposition, so the view model wraps the current holder.
        vm.b = DelegateAdapter(registry)
        registry.SaveableStateProvider(vm.a, content)
    }

    fun BigDecimal.formatDecimal(): String {
        // The pattern keeps up to 13 fraction digits, drops trailing zeros and uses the default
        // locale's separator: 12.50 gives "12.5%", and 3 gives "3%".
        val pattern = "0.#############"
        val formatter = DecimalFormat(pattern)
        val formatted = formatter.format(this)
        return "$formatted%"
    }
}
