/*
 * Supplies one of two composable blocks for a TileItem: kind 0 shows the item's label text, and
 * any other kind shows an action button bound to the item. Both skip their body when the
 * composer's changed bits allow it.
 */
package app.compose2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class TextStyleLambda implements Function2 {
    public final int kind;
    public final TileItem state;

    public TextStyleLambda(TileItem tileItem, int i) {
        this.kind = i;
        this.state = tileItem;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // kind is fixed at construction; 0 selects the label, and every other value selects the
        // button.
        switch (this.kind) {
            case 0:
                runtime.Composer composer = (runtime.Composer) obj;
                int changedInstance = ((Number) obj2).intValue();
                if (composer.shouldExecute(changedInstance & 1, (changedInstance & 3) != 2)) {
                    // Only the text is given; every other argument is a placeholder left to Text's
                    // defaults through the final mask argument.
                    TextComponent.Text(this.state.label.text(), null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                runtime.Composer composer2 = (runtime.Composer) obj;
                int changedInstance2 = ((Number) obj2).intValue();
                if (composer2.shouldExecute(changedInstance2 & 1, (changedInstance2 & 3) != 2)) {
                    TileItem tileItem = this.state;
                    // The click action is remembered and rebuilt only when tileItem changes, so
                    // recompositions with the same item pass ActionButton the same instance.
                    boolean zChanged = composer2.changed(tileItem);
                    Object objRememberedValue = composer2.rememberedValue();
                    if (zChanged || objRememberedValue == runtime.ComposerCompanion.Empty) {
                        objRememberedValue = new TileClickAction(tileItem, 2);
                        composer2.updateRememberedValue(objRememberedValue);
                    }
                    ButtonComponents.ActionButton((Function0) objRememberedValue, null, false, null, null, TileButtonContent.CONTENT, composer2, 1572864, 62);
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
