package app.livedata

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The graph's one activity view-state holder (binding 191, a SingleEventLiveData) also serves the view
 * models that take SingleLiveEvent<ActivityViewState>: a state one view model sets reaches the activity once.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ActivityViewStateJoinTest {

    private class Owner : LifecycleOwner {
        val registry = LifecycleRegistry.createUnsafe(this)
        override val lifecycle: Lifecycle get() = registry
    }

    @Test
    fun typedViewModelsShareTheGraphsHolder() {
        val shared: Any = SingleEventLiveData()
        assertTrue(shared is sg.SingleLiveEvent<*>)

        @Suppress("UNCHECKED_CAST")
        val typed = shared as sg.SingleLiveEvent<qf.ActivityViewState>
        val untyped = shared as SingleEventLiveData

        val owner = Owner()
        owner.registry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME)
        val seen = ArrayList<Any?>()
        untyped.observe(owner, androidx.lifecycle.Observer<Any?> { seen.add(it) })

        typed.setValue(qf.ActivityViewState.Loading)
        untyped.setValue(qf.ActivityViewState.Ready)

        assertEquals(listOf<Any?>(qf.ActivityViewState.Loading, qf.ActivityViewState.Ready), seen)
    }
}
