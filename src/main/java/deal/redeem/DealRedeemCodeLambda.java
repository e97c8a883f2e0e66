/*
 * Function2 that renders the redeem details section from six values captured at construction. It
 * ignores its second argument and passes flags rebuilt from 1.
 */
package deal.redeem;

import typography.TextStyle2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import runtime.ComposeUtils;
import runtime.Composer;

public final class DealRedeemCodeLambda implements Function2 {
    public final String title;
    public final String subtitle;
    public final TextStyle2 textStyle;
    public final String label;
    public final String value;
    public final long color;
    
    /**
     * The trailing int is not stored and does not affect behavior.
     */
    public DealRedeemCodeLambda(String str, String str2, TextStyle2 textStyle2, String str3, String str4, long j, int i) {
        this.title = str;
        this.subtitle = str2;
        this.textStyle = textStyle2;
        this.label = str3;
        this.value = str4;
        this.color = j;
    }
    
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // obj2 is unused; the flags always come from updateChangedFlags(1).
        int updatedFlags = ComposeUtils.updateChangedFlags(1);
        RedeemCodeScreen.RedeemDetailsSection(this.title, this.subtitle, this.textStyle, this.label, this.value, this.color, composer, updatedFlags);
        Unit unit = Unit.INSTANCE;
        return unit;
    }
}
