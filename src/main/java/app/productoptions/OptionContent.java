/*
 * Composable lambda for a quantity picker button. Its mode is fixed by which constructor is used.
 * The one-argument form sets classId 0 and draws the button icon, tinted by the enabled flag. The
 * two-argument form sets classId 1 and hands the whole button to PreferenceItems.selectableButton.
 * invoke takes a composer session and a boxed int of change flags, and returns Unit.
 */
package app.productoptions;

import app.compose2.ImageComposables;

import app.ui.deals.IconKt;

import graphics.PainterResource;

import theme.BrandColorScheme;
import theme.BrandThemeKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import runtime.ComposeUtils;
import runtime.ComposerSession;

public final class OptionContent implements Function2 {
    public final int classId;
    public final QuantityPickerButtonState item;

    public OptionContent(QuantityPickerButtonState quantityPickerButtonState) {
        this.classId = 0;
        this.item = quantityPickerButtonState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.classId;
        QuantityPickerButtonState quantityPickerButtonState = this.item;
        ComposerSession composer = (ComposerSession) obj;
        int intValue = ((Integer) obj2).intValue();
        switch (i) {
            case 0:
                // The low two bits of the incoming flags go to shouldExecute. When it returns
                // false, the icon is not redrawn and the composer skips to the end of the group.
                boolean shouldRender = composer.shouldExecute(intValue & 1, (intValue & 3) != 2);
                if (!shouldRender) {
                    composer.skipToGroupEnd();
                } else {
                    PainterResource painter = IconKt.painterResource(quantityPickerButtonState.iconResId, 0, composer);
                    String str = quantityPickerButtonState.contentDescription;
                    long tint;
                    // Each branch opens a replace group with its own key, so the enabled and
                    // disabled paths stay apart. The single end call after the if closes whichever
                    // group was opened.
                    if (quantityPickerButtonState.isEnabled) {
                        composer.startReplaceGroup(1007435157);
                        // Enabled buttons take the brand primary text-icon colour from the local
                        // brand scheme. Disabled ones take the neutral secondary low colour.
                        tint = ((BrandColorScheme) composer.consume(BrandThemeKt.LocalBrandColorScheme)).textIconBrandPrimary;
                    } else {
                        composer.startReplaceGroup(1007436636);
                        tint = ((BrandColorScheme) composer.consume(BrandThemeKt.LocalBrandColorScheme)).textIconNeutralSecondaryLow;
                    }
                    composer.end(false);
                    ImageComposables.ImageIconWithTint(painter, str, null, tint, composer, PainterResource.$stable, 4);
                }
                break;
            default:
                // Fresh flags built from 1 are passed on, and the incoming flags are not used on
                // this path.
                int changedFlags = ComposeUtils.updateChangedFlags(1);
                PreferenceItems.INSTANCE.selectableButton(quantityPickerButtonState, composer, changedFlags);
                break;
        }
        return Unit.INSTANCE;
    }

    /**
     * The int argument is ignored. Only the choice of overload sets classId to 1.
     */
    public OptionContent(QuantityPickerButtonState quantityPickerButtonState, int i) {
        this.classId = 1;
        this.item = quantityPickerButtonState;
    }
}
