package app.components

import androidx.lifecycle.SavedStateHandle
import app.di2.AppComponent
import app.di2.DependencyFactory
import app.di2.ViewModelComponent
import dagger.hilt.android.ViewModelLifecycle
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder

/**
 * Builds a view-model component (DependencyFactory) over the app component and an activity's
 * retained component, for one view model's saved state.
 */
class ViewModelBuilder(
    private val appComponent: AppComponent,
    private val retainedComponent: ViewModelComponent
) : ViewModelComponentBuilder {
    private var savedStateHandle: SavedStateHandle? = null

    override fun savedStateHandle(handle: SavedStateHandle): ViewModelComponentBuilder {
        savedStateHandle = handle
        return this
    }

    override fun viewModelLifecycle(viewModelLifecycle: ViewModelLifecycle): ViewModelComponentBuilder = this

    override fun build(): dagger.hilt.android.components.ViewModelComponent =
        DependencyFactory(appComponent, retainedComponent, checkNotNull(savedStateHandle))
}
