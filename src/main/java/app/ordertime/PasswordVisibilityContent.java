/*
 * Content lambdas that draw a visibility toggle for a hidden or shown password. caseIndex 0 draws
 * ToggleIconKt's ToggleIcon, 1 hands off to ComposeRetainedHelper.renderToggle, and any other
 * index draws an icon whose content description follows passwordHidden. The three-argument
 * constructor takes the index as given; its byte only separates it from the two-int overload.
 */
package app.ordertime;

import app.compose2.ImageComposables;
import app.compose2.ToggleIconKt;
import app.graphql.ServiceUtilsKt;
import app.ui2.ComposeRetainedHelper;

import painter.PainterResource;

import runtime.Composer;
import runtime.ComposeUtils;

import theme.AppColorScheme;
import theme.AppThemeKt;

import app.ui.deals.IconKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PasswordVisibilityContent implements Function2 {
    public final int caseIndex;
    public final boolean passwordHidden;

    // The index argument is ignored; this form always renders case 1.
    public PasswordVisibilityContent(boolean z, int i) {
        this.caseIndex = 1;
        this.passwordHidden = z;
    }

    public PasswordVisibilityContent(boolean z, int i, byte b) {
        this.caseIndex = i;
        this.passwordHidden = z;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        switch (this.caseIndex) {
            case 0: {
                Composer composer = (Composer) o;
                int intValue = (Integer) o1;
                if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    ToggleIconKt.Default.ToggleIcon(this.passwordHidden, null, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                break;
            }
            case 1: {
                Composer composer1 = (Composer) o;
                ((Integer) o1).intValue();
                // This case ignores the boxed flags and passes changed flags built from 1.
                ComposeRetainedHelper.renderToggle(ComposeUtils.updateChangedFlags(1), composer1, this.passwordHidden);
                break;
            }
            default: {
                Composer composer2 = (Composer) o;
                int intValue2 = (Integer) o1;
                if (composer2.shouldExecute(intValue2 & 1, (intValue2 & 3) != 2)) {
                    boolean z = this.passwordHidden;
                    // passwordHidden true picks the visibility-off drawable; false picks the
                    // visibility-on drawable.
                    PainterResource painter = IconKt.painterResource(
                            z ? com.selnonex.dairyqueen.production.R.drawable.ic_visibility_off
                                    : com.selnonex.dairyqueen.production.R.drawable.ic_visibility_on,
                            0, composer2);
                    int key;
                    int stringRes;
                    // The same flag chooses the description: the hide-password string with one
                    // fixed key when the password is hidden, the show-password string with another
                    // when it is shown. Key and resource id both go to readStringField.
                    if (z) {
                        key = 1562652043;
                        stringRes = com.selnonex.dairyqueen.production.R.string.change_password_hide_password;
                    } else {
                        key = 1562653643;
                        stringRes = com.selnonex.dairyqueen.production.R.string.change_password_show_password;
                    }
                    // The description is read through the composer, and the tint is the theme's
                    // secondary text and icon color.
                    ImageComposables.ImageIconWithTint(painter, ServiceUtilsKt.readStringField(composer2, key, stringRes, composer2, false), null, ((AppColorScheme) composer2.consume(AppThemeKt.LocalColorScheme)).textIconNeutralSecondaryBase, composer2, PainterResource.$stable, 4);
                } else {
                    composer2.skipToGroupEnd();
                }
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
