/*
 * Callback that opens location search from the dashboard fragment, passing FALSE in mode 0 and
 * TRUE in any other mode, then returns Unit.
 */
package app.dashboard;

import com.selnonex.dairyqueen.features.dashboard.DashboardFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DashboardVisibilityFunction implements Function0 {
    /**
     * Held as a strong reference, so the fragment stays reachable for as long as this callback is.
     */
    public final DashboardFragment fragment;
    public final int mode;

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                this.fragment.navigateToLocationSearch(Boolean.FALSE);
                return Unit.INSTANCE;
            default:
                this.fragment.navigateToLocationSearch(Boolean.TRUE);
                return Unit.INSTANCE;
        }
    }

    public DashboardVisibilityFunction(DashboardFragment dashboardFragment, int i) {
        this.mode = i;
        this.fragment = dashboardFragment;
    }
}
