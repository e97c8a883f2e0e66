/*
 * Holds an ElvetroDetails value and draws it in one of two ways when invoked with p1 cast to
 * h3.s_2 and an Integer p2. Kind 0 builds a spaced column inline, showing the arrival text in
 * body2Bold and an action button for the phone number with its click handler. Kind 1 delegates to
 * OrderStatusComposablesKt.renderProgressBar.
 */
package app.checkout2;

import app.ui.deals.ActionButton;
import app.ui2.ModifierExt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import theme.AppColorScheme;
import theme.AppThemeKt;
import theme.AppTypography;
import theme.Space2;

public final class ContentLambda implements Function2 {

    public final ElvetroDetails elvetroDetails;
    public final int kind;

    public ContentLambda(ElvetroDetails elvetroDetails) {
        this.kind = 0;
        this.elvetroDetails = elvetroDetails;
    }

    /**
     * The int argument is ignored. This constructor always sets kind 1, so the choice of
     * constructor is what selects the branch.
     */
    public ContentLambda(ElvetroDetails elvetroDetails, int i) {
        this.kind = 1;
        this.elvetroDetails = elvetroDetails;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        var kind = this.kind;
        var elvetroDetails = this.elvetroDetails;
        var composer = (h3.s_2)p1;
        int intValue = ((Integer)p2).intValue();
        switch (kind) {
            case 0:  {
                // The second argument is false only when the low two bits of p2 equal 2, for
                // example p2 = 2 or 6; for p2 = 3 it is true. When the call returns false nothing
                // is drawn and composer.R is called instead.
                if (composer.O(intValue & 1, (intValue & 3) != 2)) {
                    // Column layout node with the arrival text and the phone action
                    var spacing = Space2.instance;
                    var modifier = ModifierExt.applySpace(w3.o_2.b, spacing, null, null, null, 14);
                    var measurePolicy = androidx.compose.foundation.layout.v_2.a(androidx.compose.foundation.layout.g_2.c,
                            w3.c_2.n, composer, 48);
                    long keyHash = composer.T;
                    // Folds the 64-bit value into an int by XORing its high half into its low
                    // half. For 0x0000000100000002 the low half 2 XOR the high half 1 gives 3.
                    int id = (int)(keyHash ^ keyHash >>> 32);
                    var localMap = composer.l();
                    var materializedModifier = w3.a_2.c(composer, modifier);
                    t4.i_2.R0.getClass();
                    Function0 constructor = t4.h_2.b;
                    composer.b0();
                    // composer.S decides whether the node is made through the constructor function
                    // or composer.l0 is called instead. The five h3.j_2 calls below run on either
                    // path.
                    if (composer.S) {
                        composer.k(constructor);
                    } else {
                        composer.l0();
                    }
                    h3.j_2.l(composer, measurePolicy, t4.h_2.f);
                    h3.j_2.l(composer, localMap, t4.h_2.e);
                    h3.j_2.g(composer, id, t4.h_2.g);
                    h3.j_2.j(composer, t4.h_2.h);
                    h3.j_2.l(composer, materializedModifier, t4.h_2.d);
                    // Kind 0 reads fields of elvetroDetails directly, so it must be non-null for
                    // this branch.
                    String arrivalText = elvetroDetails.arrivalText;
                    var textStyle = ((AppTypography)composer.j(AppThemeKt.LocalTypography)).body2Bold;
                    e3.sa_2.b(arrivalText, null, ((AppColorScheme)composer.j(AppThemeKt.LocalColorScheme)).textIconNeutralSecondaryBase,
                            0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, textStyle, composer, 0, 0, 131066);
                    ActionButton.showActionButton(elvetroDetails.phoneNumber, elvetroDetails.onPhoneNumberClicked, null, null, null,
                            0L, false, composer, 0, 124);
                    composer.p(true);
                } else {
                    composer.R();
                }
                return Unit.INSTANCE;
            }
            default:  {
                int changed = h3.j_2.o(1);
                OrderStatusComposablesKt.renderProgressBar(elvetroDetails, composer, changed);
                return Unit.INSTANCE;
            }
        }
    }
}
