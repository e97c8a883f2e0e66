/*
 * Text button slot chosen by kind, each showing the stored text with the stored click callback.
 * Kind 0 replays ComposeComponents.TextActionButton, kind 1 draws
 * ActionButtonList.ActionTextButton, and any other kind draws TextButtonKt.showTextButton.
 */
package app.compose3;

import app.ui.deals.ActionButtonList;
import app.ui.deals.TextButtonKt;
import h3.s_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class TextLambda implements Function2 {
    public final int kind;
    public final String text;
    public final Function0 onClick;

    /**
     * The three-argument constructor ignores its int and always sets kind 0; the four-argument one
     * keeps its int as kind.
     */
    public TextLambda(String str, Function0 function0, int i) {
        this.kind = 0;
        this.text = str;
        this.onClick = function0;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                s_2 composer = (s_2) obj;
                ((Integer) obj2).intValue();
                // The changed word is the constant 1 passed through h3.j_2.o rather than a stored
                // value.
                int changedFlags = h3.j_2.o(1);
                ComposeComponents.TextActionButton(this.text, this.onClick, composer, changedFlags);
                return Unit.INSTANCE;
            case 1:
                s_2 composer2 = (s_2) obj;
                int intValue = ((Integer) obj2).intValue();
                // Kinds 1 and 2 draw only when composer.O returns true; an Integer of 2, for
                // example, leads to O(0, false). When it returns false, composer.R is called
                // instead.
                if (composer2.O(intValue & 1, (intValue & 3) != 2)) {
                    ActionButtonList.ActionTextButton(this.text, this.onClick, null, composer2, 0, 4);
                } else {
                    composer2.R();
                }
                return Unit.INSTANCE;
            default:
                s_2 composer3 = (s_2) obj;
                int intValue2 = ((Integer) obj2).intValue();
                if (composer3.O(intValue2 & 1, (intValue2 & 3) != 2)) {
                    TextButtonKt.showTextButton(this.text, this.onClick, null, false, null, null, composer3, 0, 60);
                } else {
                    composer3.R();
                }
                return Unit.INSTANCE;
        }
    }

    public TextLambda(String str, Function0 function0, int i, byte b) {
        this.kind = i;
        this.text = str;
        this.onClick = function0;
    }
}
