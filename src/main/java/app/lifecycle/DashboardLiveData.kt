package app.lifecycle

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData as liveDataOf
import androidx.lifecycle.viewModelScope
import app.cart3.InProgressCart
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

/*
 * The lifecycle names the dashboard's view model is written with.
 */

/** The cart in progress with its restaurant and menu, as the cart repository publishes it. */
typealias CartFlow = LiveData<InProgressCart?>

/** A value the view model posts and the screen observes. */
typealias MutableLiveValue<T> = MutableLiveData<T>

/** The flow's values as live data, collected while observed. */
fun <T> Flow<T>.asLiveData(): LiveData<T> = liveDataOf()

/** The view model's own scope: its coroutines end when it is cleared. */
val ViewModel.lifecycleScope: CoroutineScope
    get() = viewModelScope
