/*
 * Builds the content of a TwoButtonBottomSheet in two layers selected by kind. Kind 0 calls
 * AppThemeKt.ThemeProvider with the sheet's theme and gives it a kind-1 SectionLambda for the same
 * sheet. Kind 1 shows DialogContent.AlertDialog with the sheet's title, subtitle and both button
 * labels. Its two buttons are wired to ActionLambda kinds 0 and 1, which call the listener's
 * onEdit and onDelete.
 */
package app.compose3;

import app.dialog.DialogContent;
import app.ui2.ModifierExt;
import h3.s_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import theme.AppThemeKt;
import theme.Space3;

public final class SectionLambda implements Function2 {
    public final int kind;
    public final TwoButtonBottomSheet sheet;

    public SectionLambda(TwoButtonBottomSheet twoButtonBottomSheet, int i) {
        this.kind = i;
        this.sheet = twoButtonBottomSheet;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                s_2 composer = (s_2) obj;
                int intValue = ((Integer) obj2).intValue();
                if (composer.O(intValue & 1, (intValue & 3) != 2)) {
                    TwoButtonBottomSheet twoButtonBottomSheet = this.sheet;
                    // The inner kind-1 lambda is passed through p3.k_2.c with a fixed key, and the
                    // result becomes ThemeProvider's content argument.
                    AppThemeKt.ThemeProvider(twoButtonBottomSheet.theme, p3.k_2.c(-1677705681, new SectionLambda(twoButtonBottomSheet, 1), composer), composer, 48);
                } else {
                    composer.R();
                }
                return Unit.INSTANCE;
            default:
                s_2 composer2 = (s_2) obj;
                int intValue2 = ((Integer) obj2).intValue();
                if (composer2.O(intValue2 & 1, (intValue2 & 3) != 2)) {
                    final TwoButtonBottomSheet twoButtonBottomSheet2 = this.sheet;
                    String title = twoButtonBottomSheet2.title;
                    String subTitle = twoButtonBottomSheet2.subTitle;
                    String primaryButton = twoButtonBottomSheet2.primaryButton;
                    String secondaryButton = twoButtonBottomSheet2.secondaryButton;
                    // The edit callback is read with composer.L. It is rebuilt and handed to
                    // composer.i0 only when composer.h(sheet) returns true or the value read is
                    // h3.o_2.a.
                    boolean changed = composer2.h(twoButtonBottomSheet2);
                    Object remembered = composer2.L();
                    h3.f_2 empty = h3.o_2.a;
                    if (changed || remembered == empty) {
                        remembered = new ActionLambda(twoButtonBottomSheet2, 0);
                        composer2.i0(remembered);
                    }
                    Function0 function0 = (Function0) remembered;
                    // The same check repeats for the delete callback, so the two callbacks are
                    // read and stored one after the other in this order.
                    boolean changed2 = composer2.h(twoButtonBottomSheet2);
                    Object remembered2 = composer2.L();
                    if (changed2 || remembered2 == empty) {
                        remembered2 = new ActionLambda(twoButtonBottomSheet2, 1);
                        composer2.i0(remembered2);
                    }
                    // The third argument is fixed at null and the eighth at false; the modifier
                    // comes from ModifierExt.withDefaults on w3.o_2.b with Space3.Instance.
                    DialogContent.AlertDialog(title, subTitle, null, primaryButton, secondaryButton, function0, (Function0) remembered2, false, ModifierExt.withDefaults(w3.o_2.b, null, Space3.Instance, 1), composer2, 100663296, 132);
                } else {
                    composer2.R();
                }
                return Unit.INSTANCE;
        }
    }
}
