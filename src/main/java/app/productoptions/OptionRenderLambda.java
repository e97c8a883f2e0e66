/*
 * Composable lambda that draws one part of an option row from the stored OptionItemState. classId
 * 0 draws the icon through PreferenceItems.optionIcon, and any other value draws the description
 * section. The incoming flags are unboxed and discarded, and fresh flags built from 1 are passed
 * on.
 */
package app.productoptions;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import runtime.ComposeUtils;
import runtime.ComposerSession;

public final class OptionRenderLambda implements Function2 {
    public final int classId;
    public final OptionItemState state;

    /**
     * The middle int is ignored, and i2 is stored as the branch selector.
     */
    public OptionRenderLambda(OptionItemState optionItemState, int i, int i2) {
        this.classId = i2;
        this.state = optionItemState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.classId;
        OptionItemState optionItemState = this.state;
        ComposerSession composer = (ComposerSession) obj;
        ((Integer) obj2).intValue();
        switch (i) {
            case 0:
                int changedFlags = ComposeUtils.updateChangedFlags(1);
                PreferenceItems.INSTANCE.optionIcon(optionItemState, composer, changedFlags);
                return Unit.INSTANCE;
            default:
                int changedFlags2 = ComposeUtils.updateChangedFlags(1);
                PreferenceItems.INSTANCE.descriptionSection(optionItemState, composer, changedFlags2);
                return Unit.INSTANCE;
        }
    }
}
