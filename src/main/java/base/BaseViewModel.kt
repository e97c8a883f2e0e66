package base

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.netstate.Insights
import kotlinx.coroutines.flow.SharingStarted
import qf.ActivityViewState

/**
 * The base of the screens' view models. Each gets the activity's view-state holder (the graph
 * hands the view models a shared live event), so a screen's loading and errors reach the hosting
 * activity whichever screen raised them. Any live data that takes ActivityViewState values will
 * do: the typed SingleLiveEvent or the untyped SingleEventLiveData.
 */
abstract class BaseViewModel(val activityViewState: MutableLiveData<in ActivityViewState>) : ViewModel() {

    private val loading = MutableLiveData(false)

    /** True while a screen works; the hosting activity shows its loading overlay meanwhile. */
    val showLoading: LiveData<Boolean>
        get() = loading

    open fun showLoading() {
        loading.value = true
        activityViewState.value = ActivityViewState.Loading
    }

    open fun hideLoading() {
        loading.value = false
        activityViewState.value = ActivityViewState.Ready
    }

    /** Ends the loading state and hands the error to the activity, without reporting it. */
    open fun showError(throwable: Throwable) {
        loading.value = false
        activityViewState.value = ActivityViewState.Error(throwable)
    }

    /**
     * Before a new attempt at a load or action: drops an error the activity shows and shows loading
     * instead, until hideLoading or showError ends it.
     */
    open fun clearError() {
        showLoading()
    }

    /** A failed load or action: reported, then shown as for showError. */
    open fun handleError(throwable: Throwable) {
        Insights.reportThrowable(throwable, this::class.java.simpleName)
        showError(throwable)
    }

    companion object {
        /**
         * How the screens share their state flows: kept running for 5 seconds after the last
         * collector leaves, so a configuration change does not restart the upstream work.
         */
        @JvmField
        val sharingStarted: SharingStarted = SharingStarted.WhileSubscribed(5_000)

        @JvmField
        val defaultSharingStarted: SharingStarted = sharingStarted

        @JvmField
        val sharingStrategy: SharingStarted = sharingStarted

        /** The same sharing for the screens that name it started. */
        @JvmField
        val started: SharingStarted = sharingStarted
    }
}
