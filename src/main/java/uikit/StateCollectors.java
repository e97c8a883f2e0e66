package uikit;

import androidx.compose.runtime.State;

import app.ui.deals.LifecycleFlowKt;

import kotlinx.coroutines.flow.StateFlow;

/** collectAsStateWithLifecycle on a StateFlow under the app's names (see LifecycleFlowKt). */
public final class StateCollectors {
    private StateCollectors() {
    }

    public static <T> State<T> observe(StateFlow<? extends T> flow, Object composer) {
        return LifecycleFlowKt.collectAsState(flow, composer);
    }
}
