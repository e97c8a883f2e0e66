/*
 * Composable callback that forwards three strings and a click callback to the dashboard popup
 * message in mode 0, or to the referral code section in any other mode. The Composer comes from
 * the first argument; the second must be an Integer and is only type-checked, and the changed
 * flags always come from updateChangedFlags(1).
 */
package app.dashboard;

import app.referral.FanReferralScreenKt;
import app.runtime.ComposeUtils;
import app.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class RequestTrackingFunction implements Function2 {
    public final String tag;
    public final int mode;
    public final String name;
    public final String extra;
    public final Function0 callback;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int o;
        Composer composer = (Composer) obj;
        switch (this.mode) {
            case 0:
                ((Integer) obj2).getClass();
                o = ComposeUtils.updateChangedFlags(1);
                DashboardComponents.renderPopupMessage(this.tag, this.name, this.extra, this.callback, composer, o);
                return Unit.INSTANCE;
            default:
                ((Integer) obj2).getClass();
                o = ComposeUtils.updateChangedFlags(1);
                FanReferralScreenKt.ReferralCodeSection(this.tag, this.name, this.extra, this.callback, composer, o);
                return Unit.INSTANCE;
        }
    }

    /**
     * Arguments map in order to tag, name and extra, and the final int picks the mode.
     */
    public RequestTrackingFunction(String str, String str2, String str3, Function0 function0, int i, int i2) {
        this.mode = i2;
        this.tag = str;
        this.name = str2;
        this.extra = str3;
        this.callback = function0;
    }
}
